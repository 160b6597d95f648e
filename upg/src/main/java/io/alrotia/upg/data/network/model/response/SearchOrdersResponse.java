/*
 * Gson fills ordersList and totalCount, and there are no setters. Comparing the page size with
 * totalCount tells whether more pages remain, for example 10 of 25 means more follow.
 */
package io.alrotia.upg.data.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.alrotia.upg.data.network.model.BaseResponse;
import java.util.List;

/**
 * One page of pay-link orders and how many match in all.
 */
public class SearchOrdersResponse extends BaseResponse {

    @SerializedName("OrdersList")
    @Expose
    private List<OrdersListBean> ordersList;

    @SerializedName("TotalCount")
    @Expose
    private int totalCount;

    /**
     * Null when the response has no OrdersList key, so check before iterating.
     */
    public List<OrdersListBean> getOrdersList() {
        return ordersList;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
