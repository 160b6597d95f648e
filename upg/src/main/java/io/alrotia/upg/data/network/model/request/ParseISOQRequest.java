/*
 * Extends BaseRequest with a QR string and a notification id. The id is a long that stays 0 when
 * never set, and Gson writes that 0 because a primitive can never be null.
 */
package io.alrotia.upg.data.network.model.request;

import com.google.gson.annotations.SerializedName;

public class ParseISOQRequest extends BaseRequest {

    @SerializedName("NotificationId")
    private long NotificationId;
    @SerializedName("ISOQR")
    private String ISOQR;

    public long getNotificationId() {
        return NotificationId;
    }

    public void setNotificationId(long notificationId) {
        NotificationId = notificationId;
    }

    public String getISOQR() {
        return ISOQR;
    }

    public void setISOQR(String ISOQR) {
        this.ISOQR = ISOQR;
    }
}
