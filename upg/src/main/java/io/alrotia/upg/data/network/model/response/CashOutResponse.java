/*
 * Gson model for a cash-out reply that adds a numeric quick code to the fields inherited from
 * BaseResponse.
 */
package io.alrotia.upg.data.network.model.response;

import com.google.gson.annotations.SerializedName;

import io.alrotia.upg.data.network.model.BaseResponse;

public class CashOutResponse extends BaseResponse {

    /**
     * The JSON key "QuickCode" is bound to this int, and it stays 0 when the reply omits it.
     */
    @SerializedName("QuickCode")
    private int QuickCode;

    public int getQuickCode() {
        return QuickCode;
    }

    public void setQuickCode(int QuickCode) {
        this.QuickCode = QuickCode;
    }
}
