/*
 * Gson model for a notification count reply that also carries the merchant balance, shown with the
 * session's currency name in front.
 */
package io.alrotia.upg.data.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.alrotia.upg.util.SessionManager;

public class NotificationCountResponse {
    @SerializedName("Success")
    @Expose
    boolean Success ;

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    @SerializedName("MerchantBalance")
    private String MerchantBalance;

    public String getMerchantBalance() {


        // This reads the session singleton on each call, so the employee data must already be
        // loaded. For example "USD" and "150.00" give "USD 150.00", and a missing balance gives
        // "USD null".
        return SessionManager.getInstance().getEmpData().CurrencyName +" "+ MerchantBalance;
    }


    public int getNotificationCountX() {
        return NotificationCountX;
    }

    @SerializedName("NotificationCount")
    private int NotificationCountX;
}
