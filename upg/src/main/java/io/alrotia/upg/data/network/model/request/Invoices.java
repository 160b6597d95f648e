/*
 * Describes one invoice: its number, title, validation message, display rows, amount, and whether
 * partial payment is allowed. Each field is mapped to its JSON key for Gson.
 */
package io.alrotia.upg.data.network.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Invoices {
    @Expose
    @SerializedName("InvoiceNo")
    private String InvoiceNo;
    @Expose
    @SerializedName("Title")
    private String Title;
    @Expose
    @SerializedName("ValidationMsg")
    private String ValidationMsg;
    /**
     * Stays null when the JSON has no DisplayData key, so callers of getDisplayData must check for
     * null before iterating.
     */
    @Expose
    @SerializedName("DisplayData")
    private List<Displaydata> DisplayData;
    @Expose
    @SerializedName("AllowPartialPayment")
    private boolean AllowPartialPayment;
    /**
     * Held as a double, so summing amounts can show binary rounding: 0.1 + 0.2 gives
     * 0.30000000000000004, not 0.3.
     */
    @Expose
    @SerializedName("Amount")
    private double Amount;

    public void setInvoiceNo(String invoiceNo) {
        InvoiceNo = invoiceNo;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setValidationMsg(String validationMsg) {
        ValidationMsg = validationMsg;
    }


    public String getInvoiceNo() {
        return InvoiceNo;
    }

    public String getTitle() {
        return Title;
    }

    public String getValidationMsg() {
        return ValidationMsg;
    }

    public void setAllowPartialPayment(boolean allowPartialPayment) {
        AllowPartialPayment = allowPartialPayment;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setDisplayData(List<Displaydata> displayData) {
        DisplayData = displayData;
    }

    public List<Displaydata> getDisplayData() {

        return DisplayData;
    }

    public double getAmount() {
        return Amount;
    }

    public boolean isAllowPartialPayment() {

        return AllowPartialPayment;
    }
}
