/*
 * Carries a single order ID for an order lookup; as a primitive int it is sent as 0 unless
 * setOrderId is called.
 */
package io.alrotia.upg.data.network.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchOrderRequest extends BaseRequest {


    @SerializedName("OrderId")
    @Expose
    private int OrderId;

    public void setOrderId(int orderId) {
        OrderId = orderId;
    }
}
