/*
 * Common envelope for PayLink replies, filled by Gson from PascalCase JSON keys. ApiInterface
 * returns it directly for status-only endpoints, and response models such as ExecuteResponse
 * extend it. A missing key leaves the default: null for strings, false for flags, 0 for
 * MerchantRequestId.
 */
package io.alrotia.upg.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    @SerializedName("Code")
    @Expose
    String Code;
    @SerializedName("TxnId")
    @Expose
    String TxnId;

    @SerializedName("Message")
    @Expose
    String Message;
    @SerializedName("Success")
    @Expose
    boolean Success;
    @SerializedName("MerchantRequestId")
    @Expose
    long MerchantRequestId;

    @SerializedName("IsValidOnlinePin")
    @Expose
    boolean IsValidOnlinePin;

    /**
     * These two flags have getters but no setters, so only JSON can set them.
     */
    @SerializedName("IsSendSMS")
    @Expose
    private boolean IsSendSMS;
    @SerializedName("IsSendEmail")
    @Expose
    private boolean IsSendEmail;

    public boolean isSendEmail() {
        return IsSendEmail;
    }

    public boolean isSendSMS() {
        return IsSendSMS;
    }

    public boolean isValidOnlinePin() {
        return IsValidOnlinePin;
    }

    public void setValidOnlinePin(boolean validOnlinePin) {
        IsValidOnlinePin = validOnlinePin;
    }

    public long getMerchantRequestId() {
        return MerchantRequestId;
    }

    public void setMerchantRequestId(long merchantRequestId) {
        MerchantRequestId = merchantRequestId;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getTxnId() {
        return TxnId;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    /**
     * A reply without a Success key reads as false here.
     */
    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }
}
