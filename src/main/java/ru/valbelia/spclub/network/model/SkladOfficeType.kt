/*
 * Office type model extending BaseResponse with a name, an id and image strings, including a
 * separate map image for the fridge case; every field stays null unless its key is present.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

class SkladOfficeType(): BaseResponse() {
    @SerializedName("image_map") var imageMap: String? = null
    @SerializedName("image_map_fridge") var imageMapFridge: String? = null
    @SerializedName("sklad_offices_type_name") var skladOfficeTypeName: String? = null
    @SerializedName("sklad_offices_type_id") var skladOfficesTypeId: Int? = null
    @SerializedName("sklad_offices_type_image") var skladOfficesTypeImage: String? = null
}
