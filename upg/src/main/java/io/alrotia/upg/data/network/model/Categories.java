/*
 * Serializable biller category read from server JSON, with id, logos, English and Arabic names and
 * titles, and a list of Billers. getName and getBillersTitle choose the language through
 * SessionManager at call time, so the same object reads differently after a language switch.
 */
package io.alrotia.upg.data.network.model;

import com.google.gson.annotations.SerializedName;

import io.alrotia.upg.util.SessionManager;

import java.io.Serializable;
import java.util.List;

public class Categories implements Serializable {
    @SerializedName("Id")
    private int id;
    @SerializedName("LogoUri")
    private String LogoUri;
    @SerializedName("Logo")
    private String logo;
    @SerializedName("Name")
    private String name;
    @SerializedName("NameAr")
    private String namear;

    @SerializedName("BillersTitle")
    private String BillersTitle;

    public String getLogoUri() {
        return LogoUri;
    }

    public String getBillersTitleAr() {
        return BillersTitleAr;
    }

    public void setBillersTitleAr(String billersTitleAr) {
        BillersTitleAr = billersTitleAr;
    }

    @SerializedName("BillersTitleAr")
    private String BillersTitleAr;

    public String getBillersTitle() {
        // Only the exact code "ar" selects Arabic; any other value gives English. An absent Arabic
        // title returns null, with no fallback.
        if (SessionManager.getInstance().getLang().equals("ar")) {
            return BillersTitleAr;
        } else {
            return BillersTitle;
        }
    }

    public List<Billers> getBillers() {
        return billers;
    }

    @SerializedName("Billers")
    private List<Billers> billers;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        if (SessionManager.getInstance().getLang().equals("ar")) {
            return namear;
        } else {
            return name;
        }
    }

    /**
     * Writes only the English name, so in Arabic mode getName still returns namear.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * The raw Arabic name, whatever the session language, unlike getName.
     */
    public String getNamear() {
        return namear;
    }


}
