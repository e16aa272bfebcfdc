/*
 * Gson model of a product subcategory shown as a ListItem: the productcat_* keys fill the fields,
 * getters expose each of them, and getType reports a fixed type number. Declaration order does not
 * matter to Gson, so productcatDesc being declared below the getters still maps normally.
 */
package ru.valbelia.spclub.network.model;

import com.google.gson.annotations.SerializedName;

public class SubCategory extends ListItem {

    /**
     * Identifier of this subcategory, taken from productcat_id.
     */
    @SerializedName("productcat_id")
    Integer productcatId;

    public SubCategory() {
    }

    public Integer getProductcatId() {
        return productcatId;
    }

    @SerializedName("productcat_subcat")
    Integer productcatSubcat;
    @SerializedName("productcat_label")
    String productcatLabel;
    @SerializedName("productcat_label_menu")
    String productcatLabelMenu;
    @SerializedName("productcat_forum")
    Integer productcatForum;
    @SerializedName("productcat_forum_archive")
    Integer productcatForumArchive;
    /**
     * Hide and order values are kept as raw Integer codes and are null when their key is absent.
     */
    @SerializedName("productcat_sale_hide")
    Integer productcatSaleHide;
    @SerializedName("productcat_sale_cat")
    Integer productcatSaleCat;
    @SerializedName("productcat_search_hide")
    Integer productcatSearchHide;
    @SerializedName("productcat_order")
    Integer productcatOrder;
    @SerializedName("productcat_img")
    String productcatImg;

    public Integer getProductcatSubcat() {
        return productcatSubcat;
    }

    public String getProductcatLabel() {
        return productcatLabel;
    }

    public String getProductcatLabelMenu() {
        return productcatLabelMenu;
    }

    public Integer getProductcatForum() {
        return productcatForum;
    }

    public Integer getProductcatForumArchive() {
        return productcatForumArchive;
    }

    public Integer getProductcatSaleHide() {
        return productcatSaleHide;
    }

    public Integer getProductcatSaleCat() {
        return productcatSaleCat;
    }

    public Integer getProductcatSearchHide() {
        return productcatSearchHide;
    }

    public Integer getProductcatOrder() {
        return productcatOrder;
    }

    public String getProductcatImg() {
        return productcatImg;
    }

    public String getProductcatDesc() {
        return productcatDesc;
    }

    /**
     * Read by getProductcatDesc above; null if productcat_desc is missing.
     */
    @SerializedName("productcat_desc")
    String productcatDesc;

    /**
     * Returns 1 for every SubCategory, whatever its fields hold, overriding the ListItem type.
     */
    @Override
    public int getType() {
        return 1;
    }
}
