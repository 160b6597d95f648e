/*
 * Serializable description of one input field, read from server JSON. It holds an id, a name,
 * English and Arabic placeholders, a data type and subtype, images and length limits. It also
 * holds required, scan, display and disabled flags and a current value. Every member is a plain
 * getter or setter except getPlaceholder, which picks the Arabic or English placeholder through
 * SessionManager on each call. Missing keys leave numbers at 0, flags false and strings null.
 */
package io.alrotia.upg.data.network.model;

import com.google.gson.annotations.SerializedName;

import io.alrotia.upg.util.SessionManager;

import java.io.Serializable;

public class Fields implements Serializable {
    @SerializedName("Id")
    private int id;
    @SerializedName("Name")
    private String name;
    @SerializedName("PlaceHolder")
    private String placeholder;
    @SerializedName("PlaceHolderAr")
    private String placeholderar;
    @SerializedName("DataType")
    private String datatype;
    @SerializedName("Img")
    private String Img;
    @SerializedName("ImgUri")
    private String ImgUri;
    /**
     * IsDisplay and IsDisabled are package-private, unlike the other fields, so code in this
     * package can read them directly.
     */
    @SerializedName("IsDisplay")
    boolean IsDisplay;
    @SerializedName("SubType")
    private String subType;
    @SerializedName("ServiceId")
    private int serviceid;
    /**
     * Stays 0 when the server sends no MaxLength.
     */
    @SerializedName("MaxLength")
    private int MaxLength;
    /**
     * Nothing here keeps MinLength at or below MaxLength; both are stored as received.
     */
    @SerializedName("MinLength")
    private int MinLength;

    @SerializedName("IsRequired")
    private boolean IsRequired;
    @SerializedName("IsScan")
    private boolean IsScan;
    @SerializedName("Value")
    private String value;
    @SerializedName("IsDisabled")
    boolean IsDisabled;

    public boolean isDisplay() {
        return IsDisplay;
    }

    public void setDisplay(boolean display) {
        IsDisplay = display;
    }


    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    /**
     * Both branches return the stored value, so a 0 comes back as 0.
     */
    public int getMaxLength() {
        if (MaxLength != 0) {
            return MaxLength;
        } else {
            return MaxLength;
        }

    }

    public void setMaxLength(int maxLength) {
        MaxLength = maxLength;
    }

    public int getMinLength() {
        return MinLength;
    }

    public void setMinLength(int minLength) {
        MinLength = minLength;
    }


    public String getImgUri() {
        return ImgUri;
    }

    public void setImgUri(String imgUri) {
        ImgUri = imgUri;
    }

    public boolean isRequired() {
        return IsRequired;
    }

    public void setRequired(boolean required) {
        IsRequired = required;
    }

    public boolean isScan() {
        return IsScan;
    }

    public void setScan(boolean scan) {
        IsScan = scan;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isDisabled() {
        return IsDisabled;
    }

    public void setDisabled(boolean disabled) {
        IsDisabled = disabled;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }

    public String getDatatype() {
        return datatype;
    }

    public void setDatatype(String datatype) {
        this.datatype = datatype;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlaceholder() {

        // Only the exact code "ar" selects Arabic; in Arabic mode a missing placeholderar returns
        // null, with no fallback to English.
        if (SessionManager.getInstance().getLang().equals("ar")) {
            return placeholderar;
        } else {
            return placeholder;
        }
    }

    /**
     * Changes only the English text. After setPlaceholder("Amount") in Arabic mode, getPlaceholder
     * still returns placeholderar.
     */
    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    /**
     * The raw Arabic placeholder, whatever the session language.
     */
    public String getPlaceholderar() {
        return placeholderar;
    }

    public void setPlaceholderar(String placeholderar) {
        this.placeholderar = placeholderar;
    }

    public int getServiceid() {
        return serviceid;
    }

    public void setServiceid(int serviceid) {
        this.serviceid = serviceid;
    }
}
