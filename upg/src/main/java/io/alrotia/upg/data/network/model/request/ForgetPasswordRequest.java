/*
 * Carries a user name, e-mail, mobile number and local transaction time for one JSON call. It does
 * not extend BaseRequest, so no session defaults apply. DateTimeLocalTrxn stays null, and is left
 * out of Gson's default output, unless setDatetimelocaltrxn is called.
 */
package io.alrotia.upg.data.network.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgetPasswordRequest {


    @Expose
    @SerializedName("UserName")
    private String username;
    @Expose
    @SerializedName("UserEmail")
    private String UserEmail;
    @Expose
    @SerializedName("UserMobileNumber")
    private String UserMobileNumber;

          @Expose
    @SerializedName("DateTimeLocalTrxn")
    private String datetimelocaltrxn;

    public void setUserEmail(String userEmail) {
        UserEmail = userEmail;
    }

    public void setUserMobileNumber(String userMobileNumber) {
        UserMobileNumber = userMobileNumber;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }



    public String getDatetimelocaltrxn() {
        return datetimelocaltrxn;
    }

    public void setDatetimelocaltrxn(String datetimelocaltrxn) {
        this.datetimelocaltrxn = datetimelocaltrxn;
    }
}
