/*
 * Gson request body for a card payment. Most fields are public and set directly, while the invoice
 * number and location go through setters. On the first call the 3-D Secure fields stay null. By
 * Gson's default, null fields are left out of the JSON unless it is set to write nulls.
 */
package io.alrotia.upg.data.network.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * A typed-in card payment, first without and then, when the gateway asks for 3-D Secure, with the
 * verification values. Amount, terminal, trace number, return URL and reference are BaseRequest's.
 */
public class PayByCardRequest extends BaseRequest {

    @SerializedName("CardAcceptorIDcode")
    public String cardAcceptorIDcode;
    @SerializedName("CardAcceptorTerminalID")
    public String cardAcceptorTerminalID;
    @SerializedName("CurrencyCodeTrxn")
    public String currencyCodeTrxn;
    @SerializedName("CVV2")
    public String cvv2;
    @SerializedName("DateExpiration")
    public String dateExpiration;
    /**
     * A primitive, so it is always written and goes out as false when unset.
     */
    @SerializedName("ISFromPOS")
    public boolean iSFromPOS;
    @SerializedName("PAN")
    public String pAN;
    @SerializedName("CardHolderName")
    public String CardHolderName;
    @SerializedName("CyberSourceFingerPrintReference")
    public String CyberSourceFingerPrintReference;
    /**
     * Also a primitive, so the flag is always present in the body, false by default.
     */
    @SerializedName("IsICNotify")
    public boolean IsICNotify;
    @SerializedName("Email")
    public String email;
    @SerializedName("MobileNo")
    public String mobileNo;
    /**
     * From here through verType the names match Process3dTransactionResponse field for field, so
     * its values copy straight across for the verified call.
     */
    @SerializedName("VerToken")
    public String verToken;
    @SerializedName("ThreeDSECI")
    public String threeDSECI;
    @SerializedName("ThreeDSenrolled")
    public String threeDSenrolled;
    @SerializedName("ThreeDSstatus")
    public String threeDSstatus;
    @SerializedName("ThreeDSXID")
    public String threeDSXID;
    @SerializedName("VerType")
    public String verType;
    @SerializedName("InvoiceNo")
    private String invoiceNo;
    /**
     * Coordinates are kept as strings, so their precision is whatever the caller formats.
     */
    @SerializedName("Latitude")
    private String latitude;
    @SerializedName("Longitude")
    private String longitude;

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
