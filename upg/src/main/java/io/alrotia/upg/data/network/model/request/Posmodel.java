/*
 * Holds the card data of a point-of-sale request: a POS flag, host ID, card number, chip data,
 * currency code, acceptor and terminal IDs, track 2 data, reason and function codes and an expiry
 * date. Each field has both @Expose and @SerializedName, so its JSON key is the annotated name
 * whatever the Java field is called. Several fields have only setters, so they can be filled in
 * and sent but not read back through this class.
 */
package io.alrotia.upg.data.network.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Posmodel extends BaseRequest {

    /**
     * A primitive, so it is sent as false until setIsfrompos changes it; likewise hostid is sent
     * as 0 when never set.
     */
    @Expose
    @SerializedName("ISFromPOS")
    private boolean isfrompos;
    @Expose
    @SerializedName("HostID")
    private int hostid;
    /**
     * The String fields start null, and Gson by default leaves null fields out of the JSON, so an
     * unset value is missing from the body rather than sent empty.
     */
    @Expose
    @SerializedName("PAN")
    private String pan;
    @Expose
    @SerializedName("ICCardSystemRelatedData")
    private String iccardsystemrelateddata;
    @Expose
    @SerializedName("CurrencyCodeTrxn")
    private String currencycodetrxn;
    @Expose
    @SerializedName("CardAcceptorIDcode")
    private String cardacceptoridcode;
    @Expose
    @SerializedName("CardAcceptorTerminalID")
    private String cardacceptorterminalid;
    @Expose
    @SerializedName("Track2Data")
    private String track2data;
    @Expose
    @SerializedName("MsgReasonCode")
    private String msgreasoncode;
    @Expose
    @SerializedName("FunctionCode")
    private String functioncode;
    @Expose
    @SerializedName("DateExpiration")
    private String dateexpiration;

    /**
     * The setters do no trimming or format checks; each value goes into the JSON exactly as
     * passed.
     */
    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setIsfrompos(boolean isfrompos) {
        this.isfrompos = isfrompos;
    }

    public void setHostid(int hostid) {
        this.hostid = hostid;
    }

    public void setIccardsystemrelateddata(String iccardsystemrelateddata) {
        this.iccardsystemrelateddata = iccardsystemrelateddata;
    }

    public void setCurrencycodetrxn(String currencycodetrxn) {
        this.currencycodetrxn = currencycodetrxn;
    }

    public void setCardacceptoridcode(String cardacceptoridcode) {
        this.cardacceptoridcode = cardacceptoridcode;
    }

    public String getCardacceptorterminalid() {
        return cardacceptorterminalid;
    }

    public void setCardacceptorterminalid(String cardacceptorterminalid) {
        this.cardacceptorterminalid = cardacceptorterminalid;
    }

    public String getTrack2data() {
        return track2data;
    }

    public void setTrack2data(String track2data) {
        this.track2data = track2data;
    }

    public String getMsgreasoncode() {
        return msgreasoncode;
    }

    public void setMsgreasoncode(String msgreasoncode) {
        this.msgreasoncode = msgreasoncode;
    }

    public String getFunctioncode() {
        return functioncode;
    }

    public void setFunctioncode(String functioncode) {
        this.functioncode = functioncode;
    }

    public String getDateexpiration() {
        return dateexpiration;
    }

    public void setDateexpiration(String dateexpiration) {
        this.dateexpiration = dateexpiration;
    }
}
