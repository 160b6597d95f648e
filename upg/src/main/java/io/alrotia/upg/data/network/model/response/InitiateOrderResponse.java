/*
 * Gson fills the created order's id and link from the response JSON, and there are no setters. If
 * a key is missing, orderId stays 0 and paymentLink stays null.
 */
package io.alrotia.upg.data.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.alrotia.upg.data.network.model.BaseResponse;

/**
 * The created pay-link order: its id and the link the payer opens.
 */
public class InitiateOrderResponse extends BaseResponse {

    @SerializedName("OrderId")
    @Expose
    private int orderId;

    @SerializedName("PaymentLink")
    @Expose
    private String paymentLink;

    public int getOrderId() {
        return orderId;
    }

    public String getPaymentLink() {
        return paymentLink;
    }
}
