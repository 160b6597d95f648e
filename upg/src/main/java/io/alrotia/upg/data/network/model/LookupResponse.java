/*
 * Holds lookup data read by Gson (an about text plus country and gender lists) and offers static
 * helpers that map between descriptions, ids and list positions. The helpers share one static
 * cached instance. The first call loads it from SessionManager, and it stays until
 * setLookupResponse replaces it.
 */
package io.alrotia.upg.data.network.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import io.alrotia.upg.util.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class LookupResponse extends BaseResponse {

    @SerializedName("About")
    public String about;
    @SerializedName("Countries")
    public List<Countries> countries;
    @SerializedName("Genders")
    public List<Genders> genders;

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setCountries(List<Countries> countries) {
        this.countries = countries;
    }

    public void setGenders(List<Genders> genders) {
        this.genders = genders;
    }

    public static class Countries {

        @SerializedName("Id")
        public String id;
        @SerializedName("Description")
        public String description;
        /**
         * Gson keeps these initializers when NIDLength or Code is absent. A Countries built with
         * new, as in getCountryPositionById, carries them too. MNLength has no initializer and
         * reads 0.
         */
        @SerializedName("NIDLength")
        public int NIDlength = 14;
        @SerializedName("Code")
        public String code = "+2";
        @SerializedName("CurrCode")
        public String CurrCode;
        @SerializedName("CurrCodeAr")
        public String CurrCodeAr;
        @SerializedName("ImgName")
        public String image;
        @SerializedName("MPlaceHolder")
        public String MPlaceHolder;
        @SerializedName("MNLength")
        public int MNLength;

    }

    public static class Genders {
        @SerializedName("Id")
        public String id;
        @SerializedName("Description")
        public String description;
    }

    public List<Countries> getCountries() {
        return countries;
    }

    public List<Genders> getGenders() {
        return genders;
    }

    /**
     * Shared by every static helper. While both it and the session data are null, each call asks
     * SessionManager again.
     */
    private static LookupResponse lookupResponse = null;

    private static LookupResponse getLookupResponse(Context context) {
        if (lookupResponse == null) {
            lookupResponse = SessionManager.getInstance().getLookupResponseData();
        }
        return lookupResponse;
    }


    /**
     * Passing null clears the cache, so the next helper call reloads from SessionManager.
     */
    public static void setLookupResponse(LookupResponse lookupResponse) {
        LookupResponse.lookupResponse = lookupResponse;
    }

    /**
     * Returns the id of the last gender whose description equals name, or "" when none does.
     * Unlike getStringGenders it does not check for a null lookup or list, so both must be
     * present. getCountryId works the same way on countries.
     */
    public static String getGendersid(Context context, String name) {
        String strings = "";
        for (Genders gender : getLookupResponse(context).genders) {
            if (gender.description.equals(name)) {
                strings = gender.id;
            }
        }
        return strings;
    }

    public static String getCountryId(Context context, String name) {
        String strings = "";
        for (Countries countries : getLookupResponse(context).countries) {
            if (countries.description.equals(name)) {
                strings = countries.id;
            }
        }
        return strings;
    }

    public static ArrayList<String> getStringCountries(Context context) {
        ArrayList<String> strings = new ArrayList<>();
        LookupResponse lookupResponse = getLookupResponse(context);
        if (lookupResponse != null && lookupResponse.countries != null && lookupResponse.countries.size() != 0) {
            for (Countries countries : lookupResponse.countries) {
                strings.add(countries.description);
            }
        }
        return strings;
    }

    public static ArrayList<String> getStringGenders(Context context) {
        ArrayList<String> strings = new ArrayList<>();
        LookupResponse lookupResponse = getLookupResponse(context);
        if (lookupResponse != null && lookupResponse.genders != null && lookupResponse.genders.size() != 0) {
            for (Genders gender : lookupResponse.genders) {
                strings.add(gender.description);
            }
        }
        return strings;
    }

    /**
     * Returns the last country whose id matches. With no match it returns a fresh Countries with a
     * null id, not null.
     */
    public static Countries getCountryPositionById(Context context, String id) {
        Countries Selectedindex = new Countries();
        for (Countries countries : getLookupResponse(context).countries) {
            if (countries.id.equals(id)) {
                Selectedindex = countries;
            }
        }
        return Selectedindex;
    }

    /**
     * Gives the zero-based index of the last country whose id matches, and 0 when none does, so 0
     * alone cannot tell a first-place match from a miss. For ids "1", "5", "9": "9" gives 2 and
     * "7" gives 0.
     */
    public static int getCountryPositionNumberById(Context context, String id) {

        int Selectedindex = 0;
        int index = 0;
        for (Countries countries : getLookupResponse(context).countries) {
            if (countries.id.equals(id)) {
                Selectedindex = index;
            }
            index++;
        }
        return Selectedindex;
    }
}
