/*
 * Holds one transaction's details as Gson decodes them, with every amount and id kept as a string.
 * Two getters do more than return a field: getFromNumber masks a short sender number through
 * NumberUtil, and getTxnAmount parses TxnAmount and reformats it for display. IsSend has no
 * annotation and can also be set through setSend.
 */
package io.alrotia.upg.data.network.model.response;

import com.google.gson.annotations.SerializedName;

import io.alrotia.upg.util.NumberUtil;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class TransactionDetailsEntities implements Serializable {


    @SerializedName("To")
    String To;
    @SerializedName("ToName")
    String ToName;
    @SerializedName("TransactionTypeName")
    String TransactionTypeName;
    @SerializedName("TransactionTypeId")
    String TransactionTypeId;
    @SerializedName("FromName")
    String FromName;
    /**
     * Several fields have names that differ from their keys: From fills fromNumber, TxnId fills
     * transactionNo and Amount fills price.
     */
    @SerializedName("From")
    String fromNumber;
    @SerializedName("TxnId")
    String transactionNo;
    @SerializedName("Amount")
    String price;
    @SerializedName("TxnAmount")
    String TxnAmount;
    @SerializedName("ExternalTxnId")
    private String ExternalTxnId;

    boolean IsSend;

    public String getTransactionTypeName() {
        return TransactionTypeName;
    }

    public String getTransactionTypeId() {
        return TransactionTypeId;
    }

    public void setTransactionTypeId(String transactionTypeId) {
        TransactionTypeId = transactionTypeId;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    public String getExternalTxnId() {
        return ExternalTxnId;
    }

    public void setExternalTxnId(String externalTxnId) {
        ExternalTxnId = externalTxnId;
    }

    /**
     * A null or empty value gives an empty string, and a value of 16 or more characters is
     * returned unmasked. Anything shorter, such as a 10-character number, goes through
     * NumberUtil.maskNumber with the pattern ###-xxxxx-###.
     */
    public String getFromNumber() {
        if (fromNumber == null || fromNumber.isEmpty())
            return "";
        if (fromNumber != null && fromNumber.length() >= 16)
            return fromNumber;
        return NumberUtil.maskNumber(fromNumber, "###-xxxxx-###");
    }

    public String getTxnAmount() {

        // Locale.US fixes the comma as the grouping separator and the dot as the decimal point
        // whatever the device locale, so 1234.5 prints as 1,234.50. The cast relies on
        // getNumberInstance returning a DecimalFormat for that locale.
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        DecimalFormat format = (DecimalFormat) nf;
        format.applyPattern("#,###,##0.00");
        // TxnAmount must be a numeric string. A null value throws NullPointerException and
        // non-numeric text throws NumberFormatException, and neither is caught here.
        String x = format.format(Double.parseDouble(TxnAmount));

        return x;

    }

    public String getToName() {
        return ToName;
    }

    public String getTo() {
        return To;
    }

    public boolean isSend() {
        return IsSend;
    }

    public void setSend(boolean send) {
        IsSend = send;
    }

    /**
     * Maps null to an empty string so callers can display the name without a check. getToName has
     * no such guard.
     */
    public String getFromName() {
        if (FromName == null)
            return "";
        return FromName;
    }

    public String getTransactionNo() {
        return transactionNo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
