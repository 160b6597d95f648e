/*
 * Identifies the authorization to void by one network reference, sent under the key
 * NetworkReference alongside whatever BaseRequest contributes.
 */
package io.alrotia.upg.data.network.model.request;

import com.google.gson.annotations.SerializedName;

public class VoidAuthTransactionRequest extends BaseRequest {

    @SerializedName("NetworkReference")
    private String NetworkReference;

    public String getNetworkReference() {
        return NetworkReference;
    }

    public void setNetworkReference(String NetworkReference) {
        this.NetworkReference = NetworkReference;
    }
}
