/*
 * Gson model for a transfer reply. It holds a success flag and message, the external transaction
 * id, a numeric system transaction id and the transaction date. It is a plain holder with no base
 * class and no derived values, and every getter returns the stored field as it is.
 */
package io.alrotia.upg.data.network.model.response;

import com.google.gson.annotations.SerializedName;

public class M2MResponse {

    @SerializedName("Message")
    private String Message;
    @SerializedName("Success")
    private boolean Success;
    @SerializedName("ExternalTxnId")
    private String ExternalTxnId;
    /**
     * A long is used for this id, so values beyond the int range deserialize without loss, and an
     * absent key leaves 0.
     */
    @SerializedName("PWMSTxnId")
    private long PWMSTxnId;
    @SerializedName("TxnDate")
    private String TxnDate;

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

    public String getExternalTxnId() {
        return ExternalTxnId;
    }

    public void setExternalTxnId(String ExternalTxnId) {
        this.ExternalTxnId = ExternalTxnId;
    }

    public long getPWMSTxnId() {
        return PWMSTxnId;
    }

    public void setPWMSTxnId(long PWMSTxnId) {
        this.PWMSTxnId = PWMSTxnId;
    }

    public String getTxnDate() {
        return TxnDate;
    }

    public void setTxnDate(String TxnDate) {
        this.TxnDate = TxnDate;
    }
}
