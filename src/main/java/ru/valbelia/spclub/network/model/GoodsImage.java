/*
 * Holds one goods image at three sizes, thumb, normal and hires, each a string from the JSON key
 * of the same name. The constructor sets all three at once, and setters let each one be replaced
 * later.
 */
package ru.valbelia.spclub.network.model;

import com.google.gson.annotations.SerializedName;

public class GoodsImage extends BaseResponse{

    @SerializedName("thumb")
    String thumb;
    @SerializedName("normal")
    String normal;
    @SerializedName("hires")
    String hires;

    public GoodsImage(String thumb, String normal, String hires) {
        this.thumb = thumb;
        this.normal = normal;
        this.hires = hires;
    }

    public String getThumb() {
        return thumb;
    }

    public String getNormal() {
        return normal;
    }

    public String getHires() {
        return hires;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setNormal(String normal) {
        this.normal = normal;
    }

    public void setHires(String hires) {
        this.hires = hires;
    }
}
