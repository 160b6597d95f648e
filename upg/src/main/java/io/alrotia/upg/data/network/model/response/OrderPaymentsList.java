/*
 * Gson model for a single payment made against an order. It holds the system and network reference
 * numbers, the payment method and a preformatted amount string. The class is Serializable so it
 * can be passed between components, and every getter returns its field unchanged.
 */
package io.alrotia.upg.data.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderPaymentsList  implements Serializable {

    @SerializedName("SystemReferenceNumber")
    @Expose
    private String systemreferencenumber;

    @SerializedName("PaymentMethod")
    @Expose
    private String paymentmethod;

    @SerializedName("NetworkReferenceNumber")
    @Expose
    private String networkreferencenumber;

    /**
     * The field is bound to "FormattedAmount" and is already display text, so no scaling is done
     * here. It has no setter.
     */
    @SerializedName("FormattedAmount")
    @Expose
    private String amount;

    public String getSystemreferencenumber() {
        return systemreferencenumber;
    }

    public void setSystemreferencenumber(String systemreferencenumber) {
        this.systemreferencenumber = systemreferencenumber;
    }

    public String getPaymentmethod() {
        return paymentmethod;
    }

    public void setPaymentmethod(String paymentmethod) {
        this.paymentmethod = paymentmethod;
    }

    public String getNetworkreferencenumber() {
        return networkreferencenumber;
    }

    public void setNetworkreferencenumber(String networkreferencenumber) {
        this.networkreferencenumber = networkreferencenumber;
    }

    public String getAmount() {
        return amount;
    }
}
