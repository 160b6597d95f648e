/*
 * Gson model of one transaction row, kept as raw strings, booleans and ints from the server. Its
 * getters turn those values into display text. Amount fields hold minor units that are divided by
 * 100 and formatted with US grouping. The date getter, the external id getter and the masked
 * mobile number getter each return part of the stored value. Getters compute their text on each
 * call and never write the fields back. Code that needs the raw or full value must use
 * getFullTxnDateTime, getAmntNumber or the fields themselves. The class is Serializable so a row
 * can be passed whole between components.
 */
package io.alrotia.upg.data.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.alrotia.upg.util.NumberUtil;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class DateTransactions implements Serializable {

    // Values 0, 2 and 3 are all reported as 0
    public int getRefundButton() {
        // A value of 1 passes through unchanged, as does any value other than 0, 2 or 3. The field
        // is public, so code that reads it directly skips this mapping.
        if (RefundButton == 0 || RefundButton == 2 || RefundButton == 3) {
            return 0;
        } else
            return RefundButton;
    }

    public void setRefundButton(int refundButton) {
        RefundButton = refundButton;
    }

    @SerializedName("Amnt")
    @Expose
    private String Amnt;

    @SerializedName("RefundButton")
    @Expose
    public int RefundButton;
    public String getOriginalTxnId() {
        return OriginalTxnId;
    }

    @SerializedName("OriginalTxnId")
    @Expose
    private String OriginalTxnId;

    public boolean isRefund() {
        return IsRefund;
    }

    public void setRefund(boolean refund) {
        IsRefund = refund;
    }

    @SerializedName("IsRefund")
    @Expose
    private boolean IsRefund;

    public String getRefundReason() {
        return RefundReason;
    }

    public void setRefundReason(String refundReason) {
        RefundReason = refundReason;
    }

    @SerializedName("RefundReason")
    @Expose
    private String RefundReason;

    public String getRefundSource() {
        return RefundSource;
    }

    public void setRefundSource(String refundSource) {
        RefundSource = refundSource;
    }

    @SerializedName("RefundSource")
    @Expose
    private String RefundSource;

    public String getRefundUserCreator() {
        return RefundUserCreator;
    }

    public void setRefundUserCreator(String refundUserCreator) {
        RefundUserCreator = refundUserCreator;
    }

    @SerializedName("RefundUserCreator")
    @Expose
    private String RefundUserCreator;

    public boolean isHasToken() {
        return HasToken;
    }

    public void setHasToken(boolean hasToken) {
        HasToken = hasToken;
    }

    @SerializedName("HasToken")
    @Expose
    private boolean HasToken;


    @SerializedName("CardNo")
    @Expose
    private String CardNo;

    @SerializedName("CardType")
    @Expose
    private String CardType;
    public String getResCodeDesc() {
        return ResCodeDesc;
    }

    public void setResCodeDesc(String resCodeDesc) {
        ResCodeDesc = resCodeDesc;
    }

    @SerializedName("ResCodeDesc")
    @Expose
    private String ResCodeDesc;
    @SerializedName("Currency")
    @Expose
    private String Currency;
    @SerializedName("MobileNumber")
    @Expose
    private String MobileNumber;
    @SerializedName("RRN")
    @Expose
    private String RRN;
    @SerializedName("ReceiptNo")
    @Expose
    private String ReceiptNo;
    @SerializedName("STAN")
    @Expose
    private String STAN;
    @SerializedName("Status")
    @Expose
    private String Status;
    @SerializedName("TransType")
    @Expose
    private String TransType;

    public int getTxnIcon() {
        return txnIcon;
    }

    public void setTxnIcon(int txnIcon) {
        this.txnIcon = txnIcon;
    }

    @SerializedName("TxnIcon")
    @Expose
    private int txnIcon;

    public void setCardNo(String cardNo) {
        CardNo = cardNo;
    }

    @SerializedName("IsSend")
    @Expose
    private boolean IsSend;

    @SerializedName("ISForceSendCVCForRefund")
    @Expose
    private boolean ISForceSendCVCForRefund;

    public boolean isISForceSendCVCForRefund() {
        return ISForceSendCVCForRefund;
    }

    public void setISForceSendCVCForRefund(boolean ISForceSendCVCForRefund) {
        this.ISForceSendCVCForRefund = ISForceSendCVCForRefund;
    }

    public boolean isSend() {
        return IsSend;
    }

    public void setSend(boolean send) {
        IsSend = send;
    }

    @SerializedName("TxnDateTime")
    @Expose
    private String TxnDateTime;

    @SerializedName("SenderName")
    @Expose
    private String SenderName;
    @SerializedName("TipAmnt")
    @Expose
    private String TipAmnt;

    public void setExternalTxnId(String externalTxnId) {
        ExternalTxnId = externalTxnId;
    }

    @SerializedName("ExternalTxnId")
    @Expose
    private String ExternalTxnId;

    public String getTransactionChannel() {
        return TransactionChannel;
    }

    public void setTransactionChannel(String transactionChannel) {
        TransactionChannel = transactionChannel;
    }

    @SerializedName("TransactionChannel")
    @Expose
    private String TransactionChannel;

    public String getSenderName() {
        return SenderName;
    }

    public void setSenderName(String senderName) {
        SenderName = senderName;
    }

    public String getTipAmnt() {
        if (TipAmnt == null || TipAmnt.equals("0")) {
            return null;
        } else {
            // getNumberInstance with Locale.US returns a DecimalFormat, which makes the cast hold.
            // The pattern then fixes two decimals and comma grouping whatever the device locale
            // is.
            final NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
            DecimalFormat format = (DecimalFormat) nf;
            format.applyPattern("#,###,##0.00");
            // The tip is stored in minor units. For example "123456" becomes 1234.56 and prints as
            // "1,234.56". A text that is not numeric throws NumberFormatException.
            return format.format(Double.parseDouble(TipAmnt) / 100);
        }
    }

    public void setTipAmnt(String tipAmnt) {
        TipAmnt = tipAmnt;
    }

    public String getFeeAmnt() {

        // The same rule as the tip applies: null or exactly "0" gives null, but "0.0" would pass
        // and print as "0.00".
        if (FeeAmnt == null || FeeAmnt.equals("0")) {
            return null;
        } else {
            final NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
            DecimalFormat format = (DecimalFormat) nf;
            format.applyPattern("#,###,##0.00");
            return format.format(Double.parseDouble(FeeAmnt) / 100);
        }
    }

    public void setFeeAmnt(String feeAmnt) {
        FeeAmnt = feeAmnt;
    }

    @SerializedName("FeeAmnt")
    @Expose
    private String FeeAmnt;
    @SerializedName("TransactionId")
    @Expose
    private String TransactionId;

    public String getTransactionId() {
        return TransactionId;
    }

    public void setTransactionId(String transactionId) {
        TransactionId = transactionId;
    }

    public boolean isRefundEnabled() {
        return IsRefundEnabled;
    }

    public void setRefundEnabled(boolean refundEnabled) {
        IsRefundEnabled = refundEnabled;
    }

    /**
     * The initializer makes refund enabled by default. When the JSON has no "IsRefundEnabled" key,
     * Gson builds the object with the no-arg constructor and the value stays true.
     */
    @SerializedName("IsRefundEnabled")
    @Expose
    boolean IsRefundEnabled = true;



    public String getAmnt() {
        final NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        DecimalFormat format = (DecimalFormat) nf;
        format.applyPattern("#,###,##0.00");
        // There is no null check, so a row without "Amnt" throws here. For example "1000" prints
        // as "10.00".
        return format.format(Double.parseDouble(Amnt) / 100);
    }

    // Amount plus tip and fee, formatted
    public String getTotal() {
        double x = 0;



         // The raw fields are summed rather than the formatted getters, because their grouped text
         // such as "1,234.56" would not parse as a double.
         x += Double.parseDouble(Amnt) / 100;

        if (TipAmnt != null && !TipAmnt.equals("0")) {
            x += Double.parseDouble(TipAmnt) / 100;
        }
        // Example: Amnt "1000", TipAmnt "250" and FeeAmnt "0" give 10.00 + 2.50 = 12.50, shown as
        // "12.50".
        if (FeeAmnt != null && !FeeAmnt.equals("0")) {
            x += Double.parseDouble(FeeAmnt) / 100;
        }


        final NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        DecimalFormat format = (DecimalFormat) nf;
        format.applyPattern("#,###,##0.00");
        return format.format(x);
    }

    public String getAmntNumber() {

        // This uses Double's own toString, with no grouping or fixed decimals. For example
        // "1234567" gives "12345.67" and "1000" gives "10.0".
        return "" + Double.parseDouble(Amnt) / 100;
    }

    public void setAmnt(String amnt) {
        Amnt = amnt;
    }

    public String getCardNo() {
        return CardNo;
    }

    public String getCardType() {
        return CardType;
    }

    public void setCardType(String cardType) {
        CardType = cardType;
    }

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public String getMobileNumber() {


        try {

            // Any exception from masking is caught, including one caused by a null number, and the
            // fixed eleven-character placeholder below is shown instead.
            return NumberUtil.maskNumber(MobileNumber,"###-xxxxx-###");
        } catch (Exception x) {
            return "xxxxxxxxxxx";
        }


    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public String getRRN() {
        return RRN;
    }

    public void setRRN(String RRN) {
        this.RRN = RRN;
    }

    public String getReceiptNo() {
        return ReceiptNo;
    }

    public void setReceiptNo(String receiptNo) {
        ReceiptNo = receiptNo;
    }

    public String getSTAN() {
        return STAN;
    }

    public void setSTAN(String STAN) {
        this.STAN = STAN;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getTransType() {
        return TransType;
    }

    public void setTransType(String transType) {
        TransType = transType;
    }

    // Part after the double-space separator
    public String getTxnDateTime() {
        String x = TxnDateTime;
        // A value with no double space splits into one element, so s[1] throws
        // ArrayIndexOutOfBoundsException. A null value throws before the split.
        String[] s = x.split("  ");
        return s[1];
    }

    public String getFullTxnDateTime() {

        return this.TxnDateTime;
    }

    public void setTxnDateTime(String txnDateTime) {
        TxnDateTime = txnDateTime;
    }



    // For dashed ids, the last 6 characters of the fifth segment
    public String getExternalTxnId() {

        if (ExternalTxnId != null && ExternalTxnId.contains("-")) {
            // Example: "aaaa-bbbb-cccc-dddd-0123456789ab" yields "6789ab". An id with fewer than
            // five segments, or a fifth segment shorter than six characters, throws an index
            // exception.
            String[] x = ExternalTxnId.split("-");

            return x[4].substring(x[4].length()-6);
        } else {
            return ExternalTxnId;
        }
    }

}
