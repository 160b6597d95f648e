/*
 * Wraps a bill number for a request body. The value is sent under the JSON key POID, not
 * BillNumber.
 */
package io.alrotia.upg.data.network.model.request;

import com.google.gson.annotations.SerializedName;

public class BillDetailsRequest {
    @SerializedName("POID")
    private String BillNumber;

    public void setBillNumber(String billNumber) {
        BillNumber = billNumber;
    }
}
