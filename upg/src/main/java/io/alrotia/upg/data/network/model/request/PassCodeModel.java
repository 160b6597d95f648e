/*
 * Carries the values of a pass-code verification step as one flat bundle: who it is from and to,
 * merchant and terminal IDs, the code or PIN entered, the amounts and fees, and the status and
 * message. Every value is a plain field with a getter and setter and no checks or derived values,
 * so callers read back exactly what they set. Fields marked @Expose have no @SerializedName, so
 * under Gson's default naming their JSON keys are the field names exactly as written, including
 * the lower-case "to" and "message". Being Serializable, the whole object, type included, can also
 * go through Java serialization.
 */
package io.alrotia.upg.data.network.model.request;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class PassCodeModel implements Serializable {
    @Expose
    String FromActivity;
    @Expose
    String to;
    @Expose
    String MID;
    @Expose
    String VerificationCode;
    @Expose
    String TxnType;
    @Expose
    String TID;
    @Expose
    String From;
    @Expose
    String Amount;
    @Expose
    String message;
    @Expose
    String RequestStatus;
    int type;
    @Expose
    String OrderId;
    /**
     * Starts as true, so an object that never calls setPos reports and sends IsPos as true; IsQR,
     * by contrast, starts false.
     */
    @Expose
    boolean IsPos = true;
    @Expose
    String TxnId;
    @Expose
    String ConvertedAmount;
    @Expose
    String ExchangeFeesAmount;
    @Expose
    String FeesAmount;
    @Expose
    String PIN;
    @Expose
    boolean IsQR;

    public String getConvertedAmount() {
        return ConvertedAmount;
    }

    public void setConvertedAmount(String convertedAmount) {
        ConvertedAmount = convertedAmount;
    }

    public String getExchangeFeesAmount() {
        return ExchangeFeesAmount;
    }

    public void setExchangeFeesAmount(String exchangeFeesAmount) {
        ExchangeFeesAmount = exchangeFeesAmount;
    }

    public String getFeesAmount() {
        return FeesAmount;
    }

    public void setFeesAmount(String feesAmount) {
        FeesAmount = feesAmount;
    }

    public String getPIN() {
        return PIN;
    }

    public void setPIN(String PIN) {
        this.PIN = PIN;
    }

    public String getTID() {
        return TID;
    }

    public void setTID(String TID) {
        this.TID = TID;
    }


    public String getTxnType() {
        return TxnType;
    }

    public void setTxnType(String txnType) {
        TxnType = txnType;
    }

    /**
     * Gson reads the field directly, not this getter, so the JSON key stays "IsPos" even though
     * the accessor is named isPos.
     */
    public boolean isPos() {
        return IsPos;
    }

    public void setPos(boolean pos) {
        IsPos = pos;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public void setMID(String MID) {
        this.MID = MID;
    }


    public String getVerificationCode() {
        return VerificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        VerificationCode = verificationCode;
    }

    public void setTxnId(String txnId) {
        TxnId = txnId;
    }

    public void setQR(boolean QR) {
        IsQR = QR;
    }

    public String getMID() {
        return MID;
    }

    public String getTxnId() {
        return TxnId;
    }

    public boolean isQR() {
        return IsQR;
    }

    public String getRequestStatus() {
        return RequestStatus;
    }

    public void setRequestStatus(String requestStatus) {
        RequestStatus = requestStatus;
    }

    public String getFromActivity() {
        return FromActivity;
    }

    public void setFromActivity(String fromActivity) {
        FromActivity = fromActivity;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getFrom() {
        return From;
    }

    public void setFrom(String from) {
        From = from;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
