/*
 * A main product-category group shown as a header row: its id, order, name, image and the
 * sub-categories under it. As a ListItem, it reports its row kind to the list code.
 */
package ru.valbelia.spclub.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupCategory extends ListItem{
    @SerializedName("productcat_maingroup_id")
    Integer productcatMaingroupId;
    @SerializedName("productcat_maingroup_order")
    Integer productcatMaingroupOrder;
    @SerializedName("productcat_maingroup_name")
    String productcatMaingroupName;

    /**
     * The key category holds a list of SubCategory objects.
     */
    @SerializedName("category")
    List<SubCategory> categoryes;

    @SerializedName("productcat_img")
    String productcatImg;

    /**
     * Always returns TYPE_HEADER, which is 0, whatever the data.
     */
    @Override
    public int getType() {
        return TYPE_HEADER;
    }

    public Integer getProductcatMaingroupId() {
        return productcatMaingroupId;
    }

    public Integer getProductcatMaingroupOrder() {
        return productcatMaingroupOrder;
    }

    public String getProductcatMaingroupName() {
        return productcatMaingroupName;
    }

    public List<SubCategory> getCategoryes() {
        return categoryes;
    }

    public String getProductcatImg() {
        return productcatImg;
    }
}
