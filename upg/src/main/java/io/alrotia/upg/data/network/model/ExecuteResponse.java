/*
 * Reply to the Execute call in ApiInterface. It extends the status envelope with transaction
 * result fields: action, approval and response codes, trace and retrieval numbers, host id,
 * transaction number and amount. Gson fills them from the PascalCase keys in each SerializedName;
 * the Java field names are lowercase, and only the annotations tie them to the JSON. Every key
 * that is absent leaves its field null, or 0 for the host id.
 */
package io.alrotia.upg.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExecuteResponse extends BaseResponse {


    @Expose
    @SerializedName("ActionCode")
    private String actioncode;
    @Expose
    @SerializedName("ApprovalCode")
    private String approvalcode;
    @Expose
    @SerializedName("SystemTraceNr")
    private String systemtracenr;
    @Expose
    @SerializedName("RetrievalRefNr")
    private String retrievalrefnr;
    /**
     * HostID is the only numeric field; a value Gson cannot read as an int fails the parsing of
     * the whole reply.
     */
    @Expose
    @SerializedName("HostID")
    private int hostid;

    @Expose
    @SerializedName("TransactionNo")
    private String transactionno;
    @Expose
    @SerializedName("TxnResponseCode")
    private String txnresponsecode;
    /**
     * Kept as a String, so the amount stays exactly as the server formatted it.
     */
    @Expose
    @SerializedName("AmountTrxn")
    private String amounttrxn;

    public String getActioncode() {
        return actioncode;
    }

    public void setActioncode(String actioncode) {
        this.actioncode = actioncode;
    }

    public String getApprovalcode() {
        return approvalcode;
    }

    public void setApprovalcode(String approvalcode) {
        this.approvalcode = approvalcode;
    }

    public String getSystemtracenr() {
        return systemtracenr;
    }

    public void setSystemtracenr(String systemtracenr) {
        this.systemtracenr = systemtracenr;
    }

    public String getRetrievalrefnr() {
        return retrievalrefnr;
    }

    public void setRetrievalrefnr(String retrievalrefnr) {
        this.retrievalrefnr = retrievalrefnr;
    }

    public int getHostid() {
        return hostid;
    }

    public void setHostid(int hostid) {
        this.hostid = hostid;
    }

    public String getTransactionno() {
        return transactionno;
    }

    public void setTransactionno(String transactionno) {
        this.transactionno = transactionno;
    }

    public String getTxnresponsecode() {
        return txnresponsecode;
    }

    public void setTxnresponsecode(String txnresponsecode) {
        this.txnresponsecode = txnresponsecode;
    }

    public String getAmounttrxn() {
        return amounttrxn;
    }

    public void setAmounttrxn(String amounttrxn) {
        this.amounttrxn = amounttrxn;
    }
}
