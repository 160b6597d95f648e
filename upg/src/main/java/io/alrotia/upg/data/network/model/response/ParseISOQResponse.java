/*
 * Holds one JSON response object as Gson decodes it, one field per response key, with plain
 * getters and setters and no logic of its own. Money comes in two forms: Amount, ConvertedAmount
 * and the fee amounts are doubles, while the Formated values, TotalAmount and TotalFeesAmount are
 * strings kept exactly as received. Success and Message carry the outcome, and
 * AdditionalDataFields carries a list of extra Fields entries. Implementing Serializable lets a
 * whole instance be written out through Java serialization.
 */
package io.alrotia.upg.data.network.model.response;

import com.google.gson.annotations.SerializedName;

import io.alrotia.upg.data.network.model.Fields;

import java.io.Serializable;
import java.util.List;

public class ParseISOQResponse implements Serializable {
    @SerializedName("Message")
    private String Message;
    @SerializedName("Success")
    private boolean Success;
    /**
     * The doubles here and the formatted and total strings below are never derived from one
     * another in this class, so the two forms agree only if the server sends them that way.
     */
    @SerializedName("Amount")
    private double Amount;
    @SerializedName("ConvertedAmount")
    private double ConvertedAmount;
    @SerializedName("ExRateEquation")
    private String ExRateEquation;
    @SerializedName("ExchangeFeesAmount")
    private double ExchangeFeesAmount;
    @SerializedName("FeesAmount")
    private double FeesAmount;
    @SerializedName("FormatedAmount")
    private String FormatedAmount;
    @SerializedName("FormatedConvertedAmount")
    private String FormatedConvertedAmount;
    @SerializedName("HasExchangeRate")
    private boolean HasExchangeRate;
    /**
     * IsPerson is reached through two accessor pairs, isPerson/setPerson and
     * isIsPerson/setIsPerson. Both pairs read and write this one field, so a value set through
     * either pair shows through both.
     */
    @SerializedName("IsPerson")
    private boolean IsPerson;
    @SerializedName("MID")
    private String MID;
    @SerializedName("MerchantId")
    private String MerchantId;
    @SerializedName("Currency")
    private String Currency;
    @SerializedName("CurrencyName")
    private String CurrencyName;
    @SerializedName("MName")
    private String MName;
    @SerializedName("OrderId")
    private String OrderId;
    @SerializedName("ReceiverCountryId")
    private long ReceiverCountryId;
    @SerializedName("To")
    private String To;
    @SerializedName("ToMessage")
    private String ToMessage;
    /**
     * TotalAmount and TotalFeesAmount are strings rather than doubles, so a caller must parse them
     * before doing any arithmetic.
     */
    @SerializedName("TotalAmount")
    private String TotalAmount;
    @SerializedName("TotalFeesAmount")
    private String TotalFeesAmount;
    /**
     * TxnId is an int while ReceiverCountryId is a long. Gson reads an int key with a range check,
     * so an id above Integer.MAX_VALUE fails the whole decode instead of being truncated.
     */
    @SerializedName("TxnId")
    private int TxnId;
    /**
     * This list is null when the response has no AdditionalDataFields key. The getter returns this
     * same list, not a copy, so changes made through it are seen by this object.
     */
    @SerializedName("AdditionalDataFields")
    private List<Fields> AdditionalDataFields;

    public String getMerchantId() {
        return MerchantId;
    }

    public void setMerchantId(String merchantId) {
        MerchantId = merchantId;
    }

    public String getCurrencyName() {
        return CurrencyName;
    }

    public void setCurrencyName(String currencyName) {
        CurrencyName = currencyName;
    }

    public boolean isPerson() {
        return IsPerson;
    }

    public void setPerson(boolean person) {
        IsPerson = person;
    }

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double Amount) {
        this.Amount = Amount;
    }

    public double getConvertedAmount() {
        return ConvertedAmount;
    }

    public void setConvertedAmount(double ConvertedAmount) {
        this.ConvertedAmount = ConvertedAmount;
    }

    public String getExRateEquation() {
        return ExRateEquation;
    }

    public void setExRateEquation(String ExRateEquation) {
        this.ExRateEquation = ExRateEquation;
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

    public String getFormatedAmount() {
        return FormatedAmount;
    }

    public void setFormatedAmount(String FormatedAmount) {
        this.FormatedAmount = FormatedAmount;
    }

    public String getFormatedConvertedAmount() {
        return FormatedConvertedAmount;
    }

    public void setFormatedConvertedAmount(String FormatedConvertedAmount) {
        this.FormatedConvertedAmount = FormatedConvertedAmount;
    }

    public boolean isHasExchangeRate() {
        return HasExchangeRate;
    }

    public void setHasExchangeRate(boolean HasExchangeRate) {
        this.HasExchangeRate = HasExchangeRate;
    }

    public boolean isIsPerson() {
        return IsPerson;
    }

    public void setIsPerson(boolean IsPerson) {
        this.IsPerson = IsPerson;
    }

    public String getMID() {
        return MID;
    }

    public void setMID(String MID) {
        this.MID = MID;
    }

    public String getMName() {
        return MName;
    }

    public void setMName(String MName) {
        this.MName = MName;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String OrderId) {
        this.OrderId = OrderId;
    }

    public long getReceiverCountryId() {
        return ReceiverCountryId;
    }

    public void setReceiverCountryId(long ReceiverCountryId) {
        this.ReceiverCountryId = ReceiverCountryId;
    }

    public String getTo() {
        return To;
    }

    public void setTo(String To) {
        this.To = To;
    }

    public String getToMessage() {
        return ToMessage;
    }

    public void setToMessage(String ToMessage) {
        this.ToMessage = ToMessage;
    }

    public String getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(String TotalAmount) {
        this.TotalAmount = TotalAmount;
    }

    public String getTotalFeesAmount() {
        return TotalFeesAmount;
    }

    public void setTotalFeesAmount(String TotalFeesAmount) {
        this.TotalFeesAmount = TotalFeesAmount;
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
