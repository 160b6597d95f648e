/*
 * Gson model for a list of notifications read from the "Notifications" key, next to the inherited
 * BaseResponse fields.
 */
package io.alrotia.upg.data.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.alrotia.upg.data.network.model.BaseResponse;

import java.util.List;

public class NotificationResponse extends BaseResponse{
    @SerializedName("Notifications")
    @Expose

    List<NotiEntity> transactionses;

    public List<NotiEntity> getTransactionses() {
        return transactionses;
    }
    public void setTransactionses(List<NotiEntity> transactionses) {
        this.transactionses = transactionses;
    }
}
