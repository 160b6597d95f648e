/*
 * Carries 3-D Secure response data and a gateway type code in two public fields that callers set
 * directly.
 */
package io.alrotia.upg.data.network.model.request;

import com.google.gson.annotations.SerializedName;

public class Process3dTransactionRequest extends BaseRequest {


    @SerializedName("ThreeDSResponseData")
    public String threeDSResponseData;

    @SerializedName("GatewayType")
    public int gatewayType;
}
