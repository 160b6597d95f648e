/*
 * Maps a lookup entry of a display name and a Value string, read by Gson from the DisplayName and
 * Value keys and null when absent. The accessors only read and write them.
 */
package io.alrotia.upg.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MerchantrequestTypesLookupBean {

    @SerializedName("DisplayName")
    @Expose
    private String DisplayName;
    @SerializedName("Value")
    @Expose
    private String Value;


    public String getDisplayName() {
        return DisplayName;
    }

    public void setDisplayName(String DisplayName) {
        this.DisplayName = DisplayName;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }

}
