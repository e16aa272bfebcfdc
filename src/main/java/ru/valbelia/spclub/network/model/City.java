/*
 * Gson-mapped city record whose getters and setters only read and write the fields. The ids are
 * boxed, so an id that is absent or null in the JSON stays null instead of becoming 0. It
 * implements Serializable, so it can be put into a Bundle or Intent extra.
 */
package ru.valbelia.spclub.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A city of the delivery regions, as the region autocomplete and by-location calls return it.
 */
public class City implements Serializable {
    /**
     * The SerializedName keys fix the JSON names, so renaming a Java field leaves the mapping
     * intact.
     */
    @SerializedName("id")
    Integer id;
    @SerializedName("label")
    String label;
    @SerializedName("region")
    String region;
    /**
     * A boxed Integer that may be null; callers must check before unboxing to int.
     */
    @SerializedName("region_id")
    Integer regionId;
    @SerializedName("country")
    String country;
    @SerializedName("country_id")
    Integer countryId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public Integer getRegionId() {
        return regionId;
    }

    public void setRegionId(Integer regionId) {
        this.regionId = regionId;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }
}
