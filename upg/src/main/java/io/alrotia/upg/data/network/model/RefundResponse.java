/*
 * Extends BaseResponse with one refund flag read from IsEnableRefund, which stays false when the
 * key is absent because Gson keeps the initializer.
 */
package io.alrotia.upg.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RefundResponse extends  BaseResponse{

    @SerializedName("IsEnableRefund")
    @Expose
    boolean IsEnableRefund =false;

    public boolean isEnableRefund() {
        return IsEnableRefund;
    }

    public void setEnableRefund(boolean enableRefund) {
        IsEnableRefund = enableRefund;
    }
}
