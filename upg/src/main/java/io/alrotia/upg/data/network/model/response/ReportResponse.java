/*
 * Holds one report reply mapped by Gson from JSON keys that match the capitalised field names, and
 * turns its raw totals into display text. Amount getters divide the stored value by 100 and format
 * it with US grouping and two decimals, while the all-transaction count is formatted as a whole
 * number. The dispute, tips and cash amount getters replace a null total with 0.0 inside the
 * object before formatting. The card, Tahweel, all-transaction and mVisa amount getters, and the
 * all-transaction count getter, do no such replacement. The currency getter falls back to the
 * currency name held by the session manager's employee data.
 */
package io.alrotia.upg.data.network.model.response;

import android.app.Activity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.alrotia.upg.util.SessionManager;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class ReportResponse implements Serializable {

    /**
     * Each key in SerializedName must match the JSON spelling exactly, including case, or the
     * field stays null or false after parsing.
     */
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("Currency")
    @Expose
    private String Currency;
    /**
     * As a primitive, Success reads false when the JSON leaves it out, so a missing flag looks the
     * same as a failed report.
     */
    @SerializedName("Success")
    @Expose
    private boolean Success;
    @SerializedName("IsDays")
    @Expose
    private boolean IsDays;


    /**
     * Amounts are kept undivided; only the getters divide by 100.
     */
    @SerializedName("TotalAmountCardTransaction")
    @Expose
    private Double TotalAmountCardTransaction;

    @SerializedName("TotalAmountTahweelTransaction")
    @Expose
    private Double TotalAmountTahweelTransaction;

    @SerializedName("TotalAmountCashTransaction")
    @Expose
    private Double TotalAmountCashTransaction;

    @SerializedName("TotalAmountmVisaTransaction")
    @Expose
    private Double TotalAmountmVisaTransaction;

    /**
     * Counts are declared as Double, so they take the same null handling as the amounts.
     */
    @SerializedName("TotalCountAllTransaction")
    @Expose
    private Double TotalCountAllTransaction;

    @SerializedName("TotalCountCardTransaction")
    @Expose
    private Double TotalCountCardTransaction;

    @SerializedName("TotalCountTahweelTransaction")
    @Expose
    private Double TotalCountTahweelTransaction;

    @SerializedName("TotalCountmVisaTransaction")
    @Expose
    private Double TotalCountmVisaTransaction;
    @SerializedName("TotalAmountDisputeTransaction")
    @Expose
    private Double TotalAmountDisputeTransaction;
    /**
     * Its getter hands back the raw value, which is null when the key is absent.
     */
    @SerializedName("TotalCountDisputeTransaction")
    @Expose
    private Double TotalCountDisputeTransaction;
    @SerializedName("TotalAmountAllTransaction")
    @Expose
    private Double TotalAmountAllTransaction;
    @SerializedName("TotalAmountTipsTransaction")
    @Expose
    private Double TotalAmountTipsTransaction;
    /**
     * The timeline and transaction list stay null when the reply omits them.
     */
    @SerializedName("TransactionsTimeline")
    @Expose
    private TransactionsTimelineBean TransactionsTimeline;
    @SerializedName("Transactions")
    @Expose
    private List<TransactionsEntitie> Transactions;

    /**
     * Falls back to the session employee's CurrencyName when the report carries no Currency.
     */
    public String getCurrency(Activity activity) {
        if (Currency == null)
            return SessionManager.getInstance().getEmpData().CurrencyName;
        return Currency;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public boolean isDays() {
        return IsDays;
    }

    public void setDays(boolean days) {
        IsDays = days;
    }

    public void setTotalAmountCashTransaction(Double totalAmountCashTransaction) {
        TotalAmountCashTransaction = totalAmountCashTransaction;
    }

    /**
     * A missing total is treated as 0 and gives "0.00".
     */
    public String getTotalAmountDisputeTransaction() {
        // The 0.0 is written back to the field, so later reads and any serialization of this
        // object see 0.0 instead of null.
        if (TotalAmountDisputeTransaction == null)
            TotalAmountDisputeTransaction = 0.0;

        // Locale.US fixes a comma for grouping and a dot for decimals whatever the device locale.
        // For example, 123456.0 / 100 formats as "1,234.56", and 123456789.0 as "1,234,567.89".
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        DecimalFormat df = (DecimalFormat) nf;
        // The pattern forces one integer digit and exactly two decimals. DecimalFormat rounds
        // HALF_EVEN by default, and 5.0 gives "0.05".
        df.applyPattern("#,###,##0.00");

        return df.format(TotalAmountDisputeTransaction / 100);
    }

    /**
     * No formatting or null check is done here, unlike the dispute amount.
     */
    public Double getTotalCountDisputeTransaction() {
        return TotalCountDisputeTransaction;
    }

    /**
     * Same null-to-zero write-back and format as the dispute amount. For example, 250.0 gives
     * "2.50".
     */
    public String getTotalAmountTipsTransaction() {
        if (TotalAmountTipsTransaction == null)
            TotalAmountTipsTransaction = 0.0;

        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        DecimalFormat df = (DecimalFormat) nf;
        df.applyPattern("#,###,##0.00");

        return df.format(TotalAmountTipsTransaction / 100);
    }

    public String getTotalAmountCashTransaction() {
        // A null cash total also becomes 0.0 in the field, which setTotalAmountCashTransaction can
        // later replace.
        if (TotalAmountCashTransaction == null)
            TotalAmountCashTransaction = 0.0;
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        DecimalFormat df = (DecimalFormat) nf;
        df.applyPattern("#,###,##0.00");

        return df.format(TotalAmountCashTransaction / 100);
    }

    /**
     * Returns the list this object holds, so changes through it affect the report itself.
     */
    public List<TransactionsEntitie> getTransactions() {
        return Transactions;
    }

    public void setTransactions(List<TransactionsEntitie> transactions) {
        Transactions = transactions;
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

    /**
     * Expects the total to be present. Dividing a null Double unboxes it and throws
     * NullPointerException. The card, Tahweel, all-transaction and mVisa amount getters share this
     * precondition.
     */
    public Double getTotalAmountCardTransaction() {
        // Returns the divided number instead of text. For example, 5000.0 gives 50.0.
        return TotalAmountCardTransaction / 100;
    }

    /**
     * Same division and pattern as the other amounts. For example, 5000.0 gives "50.00".
     */
    public String getTotalAmountCardTransactionString() {
        // A fresh formatter is built on every call, so no DecimalFormat instance is shared between
        // callers or threads.
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        DecimalFormat format = (DecimalFormat) nf;
        format.applyPattern("#,###,##0.00");
        return format.format(TotalAmountCardTransaction / 100);
    }

    /**
     * For example, 250.0 gives 2.5.
     */
    public Double getTotalAmountTahweelTransaction() {
        return TotalAmountTahweelTransaction / 100;
    }

    public String getTotalAmountTahweelTransactionString() {

        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        DecimalFormat format = (DecimalFormat) nf;
        format.applyPattern("#,###,##0.00");
        return format.format(TotalAmountTahweelTransaction / 100);
    }

    /**
     * Counts take no decimals and no division. For example, 1234567.0 gives "1,234,567". The value
     * must be present.
     */
    public String getTotalCountAllTransaction() {
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        DecimalFormat df = (DecimalFormat) nf;
        // With no zero in the pattern and no decimals, any fractional count is rounded HALF_EVEN
        // to a whole number.
        df.applyPattern("#,###,###");

        return df.format(TotalCountAllTransaction);
    }

    /**
     * For example, 123456.0 gives "1,234.56".
     */
    public String getTotalAmountAllTransaction() {
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        DecimalFormat df = (DecimalFormat) nf;
        df.applyPattern("#,###,##0.00");
        return df.format(TotalAmountAllTransaction / 100);
    }

    /**
     * For example, 99.0 gives "0.99", keeping the leading zero from the pattern.
     */
    public String getTotalAmountmVisaTransaction() {

        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        DecimalFormat df = (DecimalFormat) nf;
        df.applyPattern("#,###,##0.00");

        return df.format(TotalAmountmVisaTransaction / 100);
    }

    /**
     * Returns the timeline as parsed, with no copy or default.
     */
    public TransactionsTimelineBean getTransactionsTimeline() {
        return TransactionsTimeline;
    }

    public void setTransactionsTimeline(TransactionsTimelineBean TransactionsTimeline) {
        this.TransactionsTimeline = TransactionsTimeline;
    }
}
