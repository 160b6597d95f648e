/*
 * Holds the status of a transaction as read from or written to JSON: message, result code, success
 * and paid flags, amount, external transaction ID, date and status code. It does not extend
 * BaseRequest, so it carries only these fields.
 */
package io.alrotia.upg.data.network.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionStatus {

    /**
     * Starts as the empty string, so getMessage returns "" rather than null when the object is
     * never given a message.
     */
    @SerializedName("Message")
    @Expose
    private String Message = "";
    @SerializedName("ResCode")
    @Expose
    private int ResCode;
    @SerializedName("Success")
    @Expose
    private boolean Success;
    @SerializedName("IsPaid")
    @Expose
    private boolean IsPaid;

    @SerializedName("Amount")
    @Expose
    private String Amount;

    public String getExternalTxnId() {
        return ExternalTxnId;
    }

    public void setExternalTxnId(String externalTxnId) {
        ExternalTxnId = externalTxnId;
    }

    /**
     * Declared after its accessors; Gson maps fields by annotation and name, so position in the
     * class has no effect on the JSON.
     */
    @SerializedName("ExternalTxnId")
    @Expose
    private String ExternalTxnId;
    @SerializedName("TxnDate")
    @Expose
    private String TxnDate;
    /**
     * An int code kept apart from the Success and IsPaid flags; nothing in this class relates the
     * three to each other.
     */
    @SerializedName("TxnStatus")
    @Expose
    private int TxnStatus;




    public boolean isPaid() {
        return IsPaid;
    }

    public void setPaid(boolean paid) {
        IsPaid = paid;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getResCode() {
        return ResCode;
    }

    public void setResCode(int ResCode) {
        this.ResCode = ResCode;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    public String getTxnDate() {
        return TxnDate;
    }

    public void setTxnDate(String TxnDate) {
        this.TxnDate = TxnDate;
    }

    public int getTxnStatus() {
        return TxnStatus;
    }

    public void setTxnStatus(int TxnStatus) {
        this.TxnStatus = TxnStatus;
    }
}
