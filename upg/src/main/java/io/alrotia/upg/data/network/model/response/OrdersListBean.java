/*
 * Gson model of one order in a list. It holds the file name and path, amount text, biller
 * reference, dates, payment counts, order key, status, payer, payment method and terminal. Most
 * accessors pass the fields through unchanged. getFileName shortens long names for display, and
 * the InsertionDateTime accessors read and write CreationDate under another name. The class is
 * Serializable so an order can be handed between components.
 */
package io.alrotia.upg.data.network.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrdersListBean implements Serializable {


    /**
     * The JSON key is spelled "FormatedAmount", with one t, and must match the server exactly.
     */
    @SerializedName("FormatedAmount")
    private String FormatedAmount;
    @SerializedName("FileName")
    private String FileName;
    @SerializedName("FilePath")
    private String FilePath;
    @SerializedName("BillerRefNumber")
    private String BillerRefNumber;
    @SerializedName("DateTimeFirstlyOpened")
    private String DateTimeFirstlyOpened;
    @SerializedName("Id")
    private int Id;
    @SerializedName("CreationDate")
    private String CreationDate;
    @SerializedName("MaxNumberOfPayment")
    private int MaxNumberOfPayment;
    @SerializedName("NumberOfPayment")
    private int NumberOfPayment;
    @SerializedName("OrderKey")
    private String OrderKey;
    @SerializedName("OrderStatus")
    private String OrderStatus;
    @SerializedName("PayerName")
    private String PayerName;
    @SerializedName("PaymentMethod")
    private String PaymentMethod;
    @SerializedName("TerminalId")
    private String TerminalId;

    // Long file names are cut to their last 20 characters
    public String getFileName() {

        // Example: a 25-character name "invoice_2024_report_A.pdf" returns its last 20 characters,
        // "e_2024_report_A.pdf" with a leading part cut off, which keeps the extension visible.
        // Names of 20 characters or fewer, empty names and null are returned as they are.
        if (FileName != null && !FileName.isEmpty() && FileName.length() > 20) {
            return FileName.substring(FileName.length()-20);
        } else {
            return FileName;
        }


    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public String getFormatedAmount() {
        return FormatedAmount;
    }

    public void setFormatedAmount(String formatedAmount) {
        FormatedAmount = formatedAmount;
    }

    public String getCreationDate() {
        return CreationDate;
    }

    public void setCreationDate(String creationDate) {
        CreationDate = creationDate;
    }

    public String getBillerRefNumber() {
        return BillerRefNumber;
    }

    public void setBillerRefNumber(String BillerRefNumber) {
        this.BillerRefNumber = BillerRefNumber;
    }

    public String getDateTimeFirstlyOpened() {
        return DateTimeFirstlyOpened;
    }

    public void setDateTimeFirstlyOpened(String DateTimeFirstlyOpened) {
        this.DateTimeFirstlyOpened = DateTimeFirstlyOpened;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getInsertionDateTime() {
        // This is an alias of getCreationDate, and the setter below writes the same field, so
        // changing either name changes both.
        return CreationDate;
    }

    public void setInsertionDateTime(String InsertionDateTime) {
        this.CreationDate = InsertionDateTime;
    }

    /**
     * MaxNumberOfPayment and NumberOfPayment are plain ints. When the keys are absent both stay 0,
     * and this class does not compare them.
     */
    public int getMaxNumberOfPayment() {
        return MaxNumberOfPayment;
    }

    public void setMaxNumberOfPayment(int MaxNumberOfPayment) {
        this.MaxNumberOfPayment = MaxNumberOfPayment;
    }

    public int getNumberOfPayment() {
        return NumberOfPayment;
    }

    public void setNumberOfPayment(int NumberOfPayment) {
        this.NumberOfPayment = NumberOfPayment;
    }

    public String getOrderKey() {
        return OrderKey;
    }

    public void setOrderKey(String OrderKey) {
        this.OrderKey = OrderKey;
    }

    public String getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(String OrderStatus) {
        this.OrderStatus = OrderStatus;
    }

    public String getPayerName() {
        return PayerName;
    }

    public void setPayerName(String PayerName) {
        this.PayerName = PayerName;
    }

    public String getPaymentMethod() {
        return PaymentMethod;
    }

    public void setPaymentMethod(String PaymentMethod) {
        this.PaymentMethod = PaymentMethod;
    }

    public String getTerminalId() {
        return TerminalId;
    }

    public void setTerminalId(String TerminalId) {
        this.TerminalId = TerminalId;
    }
}
