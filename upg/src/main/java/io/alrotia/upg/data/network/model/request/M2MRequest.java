/*
 * Extends BaseRequest with an amount and currency, a converted amount, fees, a receiver number,
 * order and transaction ids, a client id, extra Fields and a QR string. IsQR starts as true, so a
 * request built without calling setIsQR(false) is sent with IsQR true.
 */
package io.alrotia.upg.data.network.model.request;

import com.google.gson.annotations.SerializedName;

import io.alrotia.upg.data.network.model.Fields;

import java.util.List;

public class M2MRequest extends BaseRequest {

    /**
     * Amount is a String, so the caller formats it. ConvertedAmount and both fee fields are
     * doubles, which Gson writes as JSON numbers such as 12.5.
     */
    @SerializedName("Amount")
    private String Amount;
    @SerializedName("AdditionalDataFields")
    private List<Fields> AdditionalDataFields;
    /**
     * A long, so an id such as 3000000000 fits. TxnId below is an int and cannot go past
     * 2147483647.
     */
    @SerializedName("ClientId")
    private long ClientId;
    @SerializedName("ConvertedAmount")
    private double ConvertedAmount;
    @SerializedName("Currency")
    private String Currency;
    @SerializedName("ExchangeFeesAmount")
    private double ExchangeFeesAmount;
    @SerializedName("FeesAmount")
    private double FeesAmount;
    @SerializedName("ISOQR")
    private String ISOQR;
    /**
     * The class has an implicit no-arg constructor, so an object Gson builds from JSON also starts
     * with true. Only an IsQR value in the JSON changes it.
     */
    @SerializedName("IsQR")
    private boolean IsQR = true;
    @SerializedName("OrderId")
    private String OrderId;
    /**
     * The JSON key is spelled exactly RecieverNumber, and the getter and setter use the same
     * spelling. Changing the annotation value changes the key that is sent.
     */
    @SerializedName("RecieverNumber")
    private String RecieverNumber;
    @SerializedName("TxnId")
    private int TxnId;

    public String getISOQR() {
        return ISOQR;
    }

    public void setISOQR(String ISOQR) {
        this.ISOQR = ISOQR;
    }

    public long getClientId() {
        return ClientId;
    }

    public void setClientId(long ClientId) {
        this.ClientId = ClientId;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public double getConvertedAmount() {
        return ConvertedAmount;
    }

    public void setConvertedAmount(double ConvertedAmount) {
        this.ConvertedAmount = ConvertedAmount;
    }

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String Currency) {
        this.Currency = Currency;
    }

    public double getExchangeFeesAmount() {
        return ExchangeFeesAmount;
    }

    public void setExchangeFeesAmount(double ExchangeFeesAmount) {
        this.ExchangeFeesAmount = ExchangeFeesAmount;
    }

    public double getFeesAmount() {
        return FeesAmount;
    }

    public void setFeesAmount(double FeesAmount) {
        this.FeesAmount = FeesAmount;
    }

    public boolean isIsQR() {
        return IsQR;
    }

    public void setIsQR(boolean IsQR) {
        this.IsQR = IsQR;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String OrderId) {
        this.OrderId = OrderId;
    }

    public String getRecieverNumber() {
        return RecieverNumber;
    }

    public void setRecieverNumber(String RecieverNumber) {
        this.RecieverNumber = RecieverNumber;
    }

    public int getTxnId() {
        return TxnId;
    }

    public void setTxnId(int TxnId) {
        this.TxnId = TxnId;
    }

    public List<Fields> getAdditionalDataFields() {
        return AdditionalDataFields;
    }

    public void setAdditionalDataFields(List<Fields> AdditionalDataFields) {
        this.AdditionalDataFields = AdditionalDataFields;
    }
}
