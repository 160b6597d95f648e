/*
 * One Gson request body serves many endpoints. Each call sets only the fields it needs through the
 * setters and leaves the rest unset. Object fields left null are omitted under Gson's default. The
 * int currentPage and boolean seen are always written, as 0 and false when unset, so every call
 * carries them. Only ISOQR and txnId have getters, so those two are the values that can be read
 * back from an instance.
 */
package io.alrotia.upg.data.network.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The body of the calls that share one request model: sign-in checks, passwords, notifications,
 * receipts and the QR sale, whose amount and terminal go in BaseRequest's AmountTrxn and
 * TerminalId.
 */
public class QrGeneratorRequest extends BaseRequest {

    @SerializedName("UserName")
    @Expose
    private String userName;

    /**
     * Held as plain text until serialized; there are no getters for it, oldPassword or
     * newPassword, so none of them can be read back from the object.
     */
    @SerializedName("Password")
    @Expose
    private String password;

    /**
     * Strings rather than numbers, so precision and format depend entirely on the caller.
     */
    @SerializedName("Latitude")
    @Expose
    private String latitude;

    @SerializedName("Longitude")
    @Expose
    private String longitude;

    @SerializedName("UserId")
    @Expose
    private String userId;

    @SerializedName("OldPassword")
    @Expose
    private String oldPassword;

    @SerializedName("NewPassword")
    @Expose
    private String newPassword;

    /**
     * No range check here: any int the caller sets is sent, and an unset page goes out as 0.
     */
    @SerializedName("CurrentPage")
    @Expose
    private int currentPage;

    @SerializedName("NotificationId")
    @Expose
    private String notificationId;

    /**
     * Primitive, so every body built from this class includes Seen, false unless set.
     */
    @SerializedName("Seen")
    @Expose
    private boolean seen;

    @SerializedName("TransactionChannel")
    @Expose
    private String transactionChannel;

    /**
     * Either this or mobileNumber may be left null, and a null one is then simply not in the JSON.
     */
    @SerializedName("EmailTo")
    @Expose
    private String emailTo;

    @SerializedName("MobileNumber")
    @Expose
    private String mobileNumber;

    /**
     * The field keeps the JSON key's casing, which is why its accessors are getISOQR and setISOQR.
     */
    @SerializedName("ISOQR")
    @Expose
    private String ISOQR;

    @SerializedName("TxnId")
    @Expose
    private String txnId;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    public void setTransactionChannel(String transactionChannel) {
        this.transactionChannel = transactionChannel;
    }

    public void setEmailTo(String emailTo) {
        this.emailTo = emailTo;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getISOQR() {
        return ISOQR;
    }

    public void setISOQR(String ISOQR) {
        this.ISOQR = ISOQR;
    }

    public String getTxnId() {
        return txnId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }
}
