/*
 * Extends BaseRequest with an invoice number and amounts, biller and service ids, and a list of
 * extra Fields. A static slot holds one shared instance: getInstance creates it on first use and
 * returns that same object afterwards. Code that fills the request over several steps therefore
 * writes into one object until setInvoiceRequest replaces or clears it.
 */
package io.alrotia.upg.data.network.model.request;

import com.google.gson.annotations.SerializedName;

import io.alrotia.upg.data.network.model.Fields;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InvoiceInquireRequest extends BaseRequest implements Serializable {
    /**
     * Because the field is static, it belongs to the class rather than to an instance, so Gson
     * leaves it out of the JSON. Its value lasts as long as the class stays loaded.
     */
    static InvoiceInquireRequest invoiceRequest = null;
    @SerializedName("Fields")
    List<Fields> fields = new ArrayList<>();
    @SerializedName("InvoiceAmount")
    private double InvoiceAmount;
    @SerializedName("InvoiceNumber")
    private String InvoiceNumber;
    @SerializedName("InvoiceTotalAmount")
    private double InvoiceTotalAmount;

    @SerializedName("BillerId")
    private int BillerId;
    @SerializedName("ServiceId")
    private int ServiceId;

    public double getInvoiceAmount() {
        return InvoiceAmount;
    }

    public void setInvoiceAmount(double invoiceAmount) {
        InvoiceAmount = invoiceAmount;
    }

    public String getInvoiceNumber() {
        return InvoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        InvoiceNumber = invoiceNumber;
    }

    public double getInvoiceTotalAmount() {
        return InvoiceTotalAmount;
    }

    public void setInvoiceTotalAmount(double invoiceTotalAmount) {
        InvoiceTotalAmount = invoiceTotalAmount;
    }

    public static InvoiceInquireRequest getInvoiceRequest() {
        return invoiceRequest;
    }

    /**
     * Passing null here makes the next getInstance call build a new, empty request.
     */
    public static void setInvoiceRequest(InvoiceInquireRequest invoiceRequest) {
        InvoiceInquireRequest.invoiceRequest = invoiceRequest;
    }

    public static InvoiceInquireRequest getInstance() {

        if (invoiceRequest == null) {
            invoiceRequest = new InvoiceInquireRequest();
        }
        return invoiceRequest;
    }

    public int getServiceId() {
        return ServiceId;
    }

    public void setServiceId(int serviceId) {
        ServiceId = serviceId;
    }

    public int getBillerId() {
        return BillerId;
    }

    public void setBillerId(int billerId) {
        BillerId = billerId;
    }

    public List<Fields> getFields() {
        return fields;
    }

    public void setFields(List<Fields> fields) {
        this.fields = fields;
    }

}
