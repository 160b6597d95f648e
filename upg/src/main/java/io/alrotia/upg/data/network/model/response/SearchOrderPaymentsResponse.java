/*
 * Extends BaseResponse with the list of OrderPaymentsList entries decoded from the
 * OrderPaymentsList key.
 */
package io.alrotia.upg.data.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.alrotia.upg.data.network.model.BaseResponse;

import java.util.List;

public class SearchOrderPaymentsResponse extends BaseResponse{

    /**
     * The field is package-private rather than private, so classes in this package can reach it
     * without the accessors. It is null when the key is missing.
     */
    @Expose
    @SerializedName("OrderPaymentsList")
    List<OrderPaymentsList> orderPaymentsList;

    public List<OrderPaymentsList> getOrderPaymentsList() {
        return orderPaymentsList;
    }

    public void setOrderPaymentsList(List<OrderPaymentsList> orderPaymentsList) {
        this.orderPaymentsList = orderPaymentsList;
    }
}
