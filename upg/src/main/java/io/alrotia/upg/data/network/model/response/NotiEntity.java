/*
 * Gson model of one notification. It wraps a nested transaction, plus date, time, message, seen
 * state and pay or visibility flags. IsHaveName chooses a display name from the nested transaction
 * and stores it in CurrentName, and getName then returns that stored value. The choice is made
 * only when IsHaveName runs, so it must be called before getName to get a fresh name. The class is
 * Serializable so it can be handed between components.
 */
package io.alrotia.upg.data.network.model.response;

import android.view.View;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotiEntity implements Serializable {
    @SerializedName("Transaction")
    @Expose
    TransactionDetailsEntities transaction = new TransactionDetailsEntities();

    @SerializedName("IsSend")
    @Expose
    boolean IsSend;

    public TransactionDetailsEntities getTransaction() {
        return transaction;
    }

    public void setTransaction(TransactionDetailsEntities transaction) {
        this.transaction = transaction;
    }

    public boolean isSend() {
        return IsSend;
    }

    public void setSend(boolean send) {
        IsSend = send;
    }

    public String getCurrentName() {
        return CurrentName;
    }

    public void setCurrentName(String currentName) {
        CurrentName = currentName;
    }

    public String getActionNow() {
        return ActionNow;
    }

    public void setActionNow(String actionNow) {
        ActionNow = actionNow;
    }

    private String ActionNow;
    @SerializedName("Date")
    @Expose
    private String date;
    @SerializedName("Id")
    @Expose
    private Long id;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("MobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("Seen")
    @Expose
    private Boolean seen;
    @SerializedName("Time")
    @Expose
    private String time;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public Boolean getSeen() {
        return seen;
    }

    public void setSeen(Boolean seen) {
        this.seen = seen;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * The JSON key is spelled "visableNow" and must match the server exactly. It starts false when
     * the key is absent.
     */
    @SerializedName("visableNow")
    @Expose
    boolean visableNow = false;
    /**
     * The field is bound to the JSON key "Paid", not to its Java name.
     */
    @SerializedName("Paid")
    @Expose
    boolean btnPay;

    public boolean isBtnPay() {
        return btnPay;
    }

    public void setBtnPay(boolean btnPay) {
        this.btnPay = btnPay;
    }

    public boolean isVisableNow() {
        return visableNow;
    }

    public void setVisableNow(boolean visableNow) {
        this.visableNow = visableNow;
    }

    @SerializedName("CurrentName")
    @Expose
    String CurrentName = "";

    // Picks the recipient or sender name and returns the matching view visibility
    public int IsHaveName() {

        // A null transaction hides the name view without touching CurrentName.
        if (getTransaction() == null) {

            return View.GONE;
        }
        // The recipient name wins over the sender name, and an empty string counts as absent for
        // both.
        if (getTransaction().getToName() != null && !getTransaction().getToName().isEmpty()) {
            CurrentName = getTransaction().getToName();
        } else if (getTransaction().getFromName() != null && !getTransaction().getFromName().isEmpty()) {
            CurrentName = getTransaction().getFromName();
        }
        // If neither name is set, CurrentName keeps its earlier value, either the deserialized
        // "CurrentName" or one from a previous call, so the view can still be VISIBLE. A null
        // CurrentName throws here.
        if (CurrentName.isEmpty()) {
            return View.GONE;
        } else return View.VISIBLE;


    }

    public String getName() {

        return CurrentName;

    }

}
