/*
 * Holds the fields that its subclasses share: transaction and terminal ids, merchant data,
 * processing and entry codes, amount, secure hash and a local transaction time. setDefaultValues
 * fills the merchant id, terminal id, primary flag and timestamp from the employee data held by
 * SessionManager. So callers set any explicit TerminalId before calling it, and set the other
 * three fields afterwards if they must override them.
 */
package io.alrotia.upg.data.network.model.request;

import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.alrotia.upg.util.DateTimeUtil;
import io.alrotia.upg.util.SessionManager;

public class BaseRequest {
    @SerializedName("TransactionId")
    @Expose
    private String TransactionId;
    @SerializedName("DateTimeLocalTrxn")
    @Expose
    private String DateTimeLocalTrxn
            = "201808080404";
    @SerializedName("IsPrimaryMerchant")
    @Expose
    private boolean IsPrimaryMerchant;

    public String getTerminalId() {
        return TerminalId;
    }

    public String isTerminalId() {
        return TerminalId;
    }

    public void setTerminalId(String terminalId) {
        TerminalId = terminalId;
    }

    @SerializedName("TerminalId")
    @Expose
    private String TerminalId;

    public boolean isPrimaryMerchant() {
        return IsPrimaryMerchant;
    }

    public void setPrimaryMerchant(boolean primaryMerchant) {
        IsPrimaryMerchant = primaryMerchant;
    }

    @SerializedName("MerchantId")
    @Expose
    private String MerchantId;

    public String getProcessingCode() {
        return processingCode;
    }

    @SerializedName("ProcessingCode")
    public String processingCode;


    @SerializedName("ReturnURL")
    public String returnURL;

    public String getReturnURL() {
        return returnURL;
    }

    public void setReturnURL(String returnURL) {
        this.returnURL = returnURL;
    }

    public String getMerchantReference() {
        return MerchantReference;
    }

    public void setMerchantReference(String merchantReference) {
        MerchantReference = merchantReference;
    }

    @SerializedName("MerchantReference")
    public String MerchantReference;


    public String getSystemTraceNr() {
        return systemTraceNr;
    }

    public void setSystemTraceNr(String systemTraceNr) {
        this.systemTraceNr = systemTraceNr;
    }

    @SerializedName("SystemTraceNr")
    public String systemTraceNr;

    public void setProcessingCode(String processingCode) {
        this.processingCode = processingCode;
    }

    public String getpOSEntryMode() {
        return pOSEntryMode;
    }

    public void setpOSEntryMode(String pOSEntryMode) {
        this.pOSEntryMode = pOSEntryMode;
    }

    @SerializedName("POSEntryMode")
    public String pOSEntryMode;

    public String getMessageTypeID() {
        return MessageTypeID;
    }

    public void setMessageTypeID(String messageTypeID) {
        MessageTypeID = messageTypeID;
    }

    @SerializedName("MessageTypeID")
    @Expose
    private String MessageTypeID;

    public String getAmountTrxn() {
        return AmountTrxn;
    }

    public void setAmountTrxn(String amountTrxn) {
        AmountTrxn = amountTrxn;
    }

    /**
     * Package-private, so subclasses and other classes in this package can assign it directly as
     * well as through setAmountTrxn.
     */
    @SerializedName("AmountTrxn")
    String AmountTrxn;

    @SerializedName("SecureHash")
    @Expose
    private String SecureHash;

    public String getSecureHash() {
        return SecureHash;
    }

    public void setSecureHash(String secureHash) {
        SecureHash = secureHash;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public void setTransactionId(String transactionId) {
        TransactionId = transactionId;
    }

    public String getDateTimeLocalTrxn() {
        return DateTimeLocalTrxn;
    }

    public void setDateTimeLocalTrxn(String dateTimeLocalTrxn) {
        DateTimeLocalTrxn = dateTimeLocalTrxn;
    }

    public String getMerchantId() {
        return MerchantId;
    }

    public void setMerchantId(String merchantId) {
        MerchantId = merchantId;
    }

    /**
     * Nothing changes when the session's employee data is null or lacks a primary merchant or a QR
     * terminal. Otherwise MerchantId and IsPrimaryMerchant are overwritten, and DateTimeLocalTrxn
     * is replaced with DateTimeUtil's value. TerminalId is taken from the QR terminal only when it
     * is still null or empty, so a value set earlier survives.
     */
    public void setDefaultValues() {

        // Any exception raised while reading the session is caught and logged. Fields assigned
        // before the failure keep their new values, and the rest keep their old ones.
        try {
            if (SessionManager.getInstance().getEmpData() != null) {
                if (SessionManager.getInstance().getEmpData().getPrimaryMerchant() != null &&
                        SessionManager.getInstance().getEmpData().getDigQrTerminal() != null) {
                    MerchantId = SessionManager.getInstance().getEmpData().getPrimaryMerchant().getMerchantId();
                    if (TerminalId == null || TerminalId.isEmpty())
                        TerminalId = SessionManager.getInstance().getEmpData().getDigQrTerminal().getTerminalId();
                    IsPrimaryMerchant = SessionManager.getInstance().getEmpData().isPrimaryMerchant();
                    DateTimeLocalTrxn = DateTimeUtil.getDateTimeLocalTrxn();
                }
            }
        } catch (Exception ex) {
            Log.d("Exception", ex.getMessage());
        }
    }
}
