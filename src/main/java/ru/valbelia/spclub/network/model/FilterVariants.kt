/*
 * BaseResponse carrying the available filters split by kind. The string, checkbox, sliderrange and
 * checkboxgroup keys each map to a list of the matching filter model.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

class FilterVariants : BaseResponse() {

    /**
     * Every list starts empty, so a kind missing from the payload yields no filters instead of
     * null.
     */
    @SerializedName("string")
    var filterString: List<FilterString> = ArrayList()
    @SerializedName("checkbox")
    var filterCheckBox: List<FilterCheckBox> = ArrayList()
    @SerializedName("sliderrange")
    var sliderrange: List<FilterSlide> = ArrayList()
    @SerializedName("checkboxgroup")
    var checkboxgroup: List<FilterCheckBoxGroup> = ArrayList()
}
