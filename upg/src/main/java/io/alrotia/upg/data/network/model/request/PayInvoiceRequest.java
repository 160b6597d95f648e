/*
 * Holds the body of an invoice payment: invoice number, payment method code, cheque number, amount
 * and a list of services, with JSON keys given by @SerializedName. getInstance hands out one
 * shared instance, so callers that fill in the request in separate steps all write into the same
 * object.
 */
package io.alrotia.upg.data.network.model.request;

import com.google.gson.annotations.SerializedName;

import io.alrotia.upg.data.network.model.Services;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PayInvoiceRequest extends BaseRequest implements Serializable {


    @SerializedName("InvoiceNo")
    private String InvoiceNo;
    @SerializedName("PaymentMethod")
    private int PaymentMethod;
    @SerializedName("CheqNum")
    private String CheqNum;
    @SerializedName("Amount")
    private double Amount;

    /**
     * Starts as an empty list, so getServices returns a non-null list until setServices replaces
     * it, which may put null there.
     */
    @SerializedName("Services")
    List<Services> services = new ArrayList<>();
    /**
     * Static, so both Gson and Java serialization skip it; it only holds the shared instance.
     */
    static PayInvoiceRequest payInvoiceRequest = null;


    public void setPaymentMethod(int paymentMethod) {
        PaymentMethod = paymentMethod;
    }

    public int getPaymentMethod() {
        return PaymentMethod;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setCheqNum(String cheqNum) {
        CheqNum = cheqNum;
    }

    public void setInvoiceNo(String invoiceNo) {
        InvoiceNo = invoiceNo;
    }

    public double getAmount() {
        return Amount;
    }

    public String getCheqNum() {
        return CheqNum;
    }

    public String getInvoiceNo() {
        return InvoiceNo;
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards, so values
     * set by an earlier caller remain until overwritten. The constructor is still public, so new
     * PayInvoiceRequest() gives a separate object outside this shared one.
     */
    public static PayInvoiceRequest getInstance(){
        if (payInvoiceRequest == null ){
            payInvoiceRequest = new PayInvoiceRequest();
        }
        return payInvoiceRequest;
    }

    public void setServices(List<Services> services) {
        this.services = services;
    }

    public List<Services> getServices() {
        return services;
    }
}
