/*
 * Open base for banner models, holding an advert image path and URL read by Gson.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

open class Banner {
    @SerializedName("advert_img_path")
    var advertImg: String = ""
    @SerializedName("advert_url")
    var advertUrl: String = ""
}
