/*
 * Gson request body for creating a pay-link order; each serialized name gives the JSON key its
 * field goes out under. Callers fill it through the setters before it is sent. Every value here is
 * a string, including the amount, payment count and expiry, so the caller sets their format and it
 * is sent unchanged. Only the currency name and the amount can be read back.
 */
package io.alrotia.upg.data.network.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A pay-link order: the terminal, merchant reference and AmountTrxn go in BaseRequest, the rest
 * here.
 */
public class InitiateOrderRequest extends BaseRequest {

    @SerializedName("Currency")
    @Expose
    private String currency;

    @SerializedName("CurrencyName")
    @Expose
    private String currencyName;

    @SerializedName("Amount")
    @Expose
    private String amount;

    /**
     * A string rather than a number, so the count is sent exactly as the caller formats it.
     */
    @SerializedName("MaxNumberOfPayment")
    @Expose
    private String maxNumberOfPayment;

    /**
     * No date parsing here, so whatever text the caller gives goes into the JSON as is.
     */
    @SerializedName("ExpiryDateTime")
    @Expose
    private String expiryDateTime;

    @SerializedName("PayerName")
    @Expose
    private String payerName;

    @SerializedName("NotificationMethod")
    @Expose
    private String notificationMethod;

    @SerializedName("NotificationValue")
    @Expose
    private String notificationValue;

    @SerializedName("Message")
    @Expose
    private String message;

    /**
     * Currency has a setter but no getter, so from this class it can be written but not read back.
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setMaxNumberOfPayment(String maxNumberOfPayment) {
        this.maxNumberOfPayment = maxNumberOfPayment;
    }

    public void setExpiryDateTime(String expiryDateTime) {
        this.expiryDateTime = expiryDateTime;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public void setNotificationMethod(String notificationMethod) {
        this.notificationMethod = notificationMethod;
    }

    public void setNotificationValue(String notificationValue) {
        this.notificationValue = notificationValue;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
