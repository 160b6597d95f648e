/*
 * Extends BaseResponse with invoice totals, an invoice number, an account name, a receipt flag and
 * a list of Invoices, all decoded by Gson from the named keys. Each value has a getter and a
 * setter except AccountName, which has only a getter. AccountName can therefore be filled only by
 * deserialization.
 */
package io.alrotia.upg.data.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.alrotia.upg.data.network.model.BaseResponse;
import io.alrotia.upg.data.network.model.request.Invoices;

import java.io.Serializable;
import java.util.List;

public class ServiceFessAmountResponse extends BaseResponse implements Serializable {
    @Expose
    @SerializedName("InvoiceTotalAmount")
    private double invoicetotalamount;
    @Expose
    @SerializedName("InvoiceNumber")
    private String invoicenumber;
    @Expose
    @SerializedName("InvoiceAmount")
    private double invoiceamount;
    @Expose
    @SerializedName("AccountName")
    private String AccountName;
    /**
     * This key is lower case, unlike the others, and must match the JSON exactly. When the key is
     * absent the flag reads false.
     */
    @Expose
    @SerializedName("receipt")
    private boolean receipt;
    /**
     * The list is null when the key is absent. The getter returns this same list, not a copy.
     */
    @Expose
    @SerializedName("Invoices")
    private List<Invoices> invoices;

    public String getAccountName() {
        return AccountName;
    }

    public boolean isReceipt() {
        return receipt;
    }

    public void setReceipt(boolean receipt) {
        this.receipt = receipt;
    }

    public void setInvoices(List<Invoices> invoices) {
        this.invoices = invoices;
    }

    public List<Invoices> getInvoices() {
        return invoices;
    }
    public double getInvoicetotalamount() {
        return invoicetotalamount;
    }

    public void setInvoicetotalamount(double invoicetotalamount) {
        this.invoicetotalamount = invoicetotalamount;
    }

    public String getInvoicenumber() {
        return invoicenumber;
    }

    public void setInvoicenumber(String invoicenumber) {
        this.invoicenumber = invoicenumber;
    }

    public double getInvoiceamount() {
        return invoiceamount;
    }

    public void setInvoiceamount(double invoiceamount) {
        this.invoiceamount = invoiceamount;
    }
}
