/*
 * Holds the body of a refund: transaction ID and system reference, card holder and card details,
 * location, a token flag, the amount and a reason. The JSON keys come from @SerializedName, so
 * they need not match the Java names.
 */
package io.alrotia.upg.data.network.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RefundRequest extends BaseRequest {

    @SerializedName("TxnId")
    @Expose
    private String TxnId;
    /**
     * Sent under the key "SystemReference", not "AuthTransactionId", so the getter and setter
     * names do not show the wire name.
     */
    @SerializedName("SystemReference")
    @Expose
    private String AuthTransactionId;
    @SerializedName("CardHolderName")
    @Expose
    private String CardHolderName;
    @SerializedName("Latitude")
    @Expose
    private String Latitude;
    @SerializedName("Longitude")
    @Expose
    private String Longitude;
    /**
     * A primitive, so the body always carries HasToken, as false when setHasToken was never
     * called.
     */
    @SerializedName("HasToken")
    @Expose
    private boolean HasToken;
    /**
     * Boxed Double, so an unset amount stays null and, with Gson's default settings, drops out of
     * the JSON instead of being sent as 0; a caller unboxing getAmount() into a double gets a
     * NullPointerException in that case.
     */
    @SerializedName("Amount")
    @Expose
    private Double Amount;
    @SerializedName("RefundReason")
    @Expose
    private String RefundReason;
    @SerializedName("CVV2")
    @Expose
    private String CVV2;
    @SerializedName("DateExpiration")
    @Expose
    private String DateExpiration;
    @SerializedName("PAN")
    @Expose
    private String PAN;

    /**
     * Latitude and Longitude have setters only; once set they are written into the JSON but cannot
     * be read back from this class.
     */
    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getAuthTransactionId() {
        return AuthTransactionId;
    }

    public void setAuthTransactionId(String authTransactionId) {
        AuthTransactionId = authTransactionId;
    }

    public String getCardHolderName() {
        return CardHolderName;
    }

    public void setCardHolderName(String cardHolderName) {
        CardHolderName = cardHolderName;
    }

    public boolean isHasToken() {
        return HasToken;
    }

    public void setHasToken(boolean hasToken) {
        HasToken = hasToken;
    }

    public String getCVV2() {
        return CVV2;
    }

    public void setCVV2(String CVV2) {
        this.CVV2 = CVV2;
    }

    public String getDateExpiration() {
        return DateExpiration;
    }

    public void setDateExpiration(String dateExpiration) {
        DateExpiration = dateExpiration;
    }

    public String getPAN() {
        return PAN;
    }

    public void setPAN(String PAN) {
        this.PAN = PAN;
    }

    public String getTxnId() {
        return TxnId;
    }

    public void setTxnId(String txnId) {
        TxnId = txnId;
    }

    public Double getAmount() {
        return Amount;
    }

    public void setAmount(Double amount) {
        Amount = amount;
    }

    public String getRefundReason() {
        return RefundReason;
    }

    public void setRefundReason(String refundReason) {
        RefundReason = refundReason;
    }
}
