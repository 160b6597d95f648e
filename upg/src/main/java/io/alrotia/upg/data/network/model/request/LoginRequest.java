/*
 * Collects credentials and device data for a JSON call: user name, password, PIN, merchant and
 * terminal ids, mobile number, a token, two switches, a location, and from, to and amount strings.
 * Every field has both @Expose and a @SerializedName key, so the JSON shape is the same whether or
 * not Gson requires @Expose. It does not extend BaseRequest, so setDefaultValues never fills it,
 * and each value, including the transaction time, has to be set here.
 */
package io.alrotia.upg.data.network.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRequest {
    @SerializedName("UserName")
    @Expose
    private String UserName;
    @SerializedName("DateTimeLocalTrxn")
    @Expose
    private String DateTimeLocalTrxn = "201708231204";
    @SerializedName("TID")
    @Expose
    private String TID;
    @SerializedName("EnableSM")
    @Expose
    private boolean EnableSM;
    @SerializedName("EnablePushNotification")
    @Expose
    private boolean EnablePushNotification;

    @SerializedName("EN")
    @Expose
    private String EN;
    /**
     * The Java field is named token but is sent as FBToken; getToken and setToken use the Java
     * name.
     */
    @SerializedName("FBToken")
    @Expose
    private String token;

    @SerializedName("Password")
    @Expose
    private String Password;
    @SerializedName("MID")
    @Expose
    private String MID;
    @SerializedName("Pin")
    @Expose
    private String Pin;
    @SerializedName("MobileNumber")
    @Expose
    private String MobileNumber;
    /**
     * from, to and amount are plain strings that are never parsed here, so their format is
     * whatever the caller supplies.
     */
    @SerializedName("From")
    @Expose
    private String from;
    @SerializedName("To")
    @Expose
    private String to;
    @SerializedName("Amount")
    @Expose
    private String amount;
    /**
     * Latitude and Longitude can be set but not read back through this class. If they are never
     * set, they stay null and default Gson output leaves them out.
     */
    @SerializedName("Latitude")
    @Expose
    private String Latitude;
    @SerializedName("Longitude")
    @Expose
    private String Longitude;

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public void setTID(String TID) {
        this.TID = TID;
    }

    public String getEN() {
        return EN;
    }

    public void setEN(String EN) {
        this.EN = EN;
    }

    public boolean isEnableSM() {
        return EnableSM;
    }

    public void setEnableSM(boolean enableSM) {
        EnableSM = enableSM;
    }

    public boolean isEnablePushNotification() {
        return EnablePushNotification;
    }

    public void setEnablePushNotification(boolean enablePushNotification) {
        EnablePushNotification = enablePushNotification;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getDateTimeLocalTrxn() {
        return DateTimeLocalTrxn;
    }

    public void setDateTimeLocalTrxn(String dateTimeLocalTrxn) {
        DateTimeLocalTrxn = dateTimeLocalTrxn;
    }

    public String getTID() {
        return TID;
    }


    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMID() {
        return MID;
    }

    public void setMID(String MID) {
        this.MID = MID;
    }

    public String getPin() {
        return Pin;
    }

    public void setPin(String pin) {
        Pin = pin;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
