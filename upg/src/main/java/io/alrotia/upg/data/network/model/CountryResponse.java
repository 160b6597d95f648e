/*
 * Status envelope plus a CountryList array, which Gson maps into CountryList objects; the list is
 * null when the key is absent.
 */
package io.alrotia.upg.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountryResponse extends BaseResponse {

    @SerializedName("CountryList")
    List<CountryList> countryLists;

    public List<CountryList> getCountryLists() {
        return countryLists;
    }

    public void setCountryLists(List<CountryList> countryLists) {
        this.countryLists = countryLists;
    }
}
