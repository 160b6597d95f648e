/*
 * Version-check response that adds two flags to the BaseResponse fields: whether a newer app
 * version exists and whether an update is forced.
 */
package io.alrotia.upg.data.network.model.response;

import com.google.gson.annotations.SerializedName;

import io.alrotia.upg.data.network.model.BaseResponse;

public class VersionReponse extends BaseResponse {


    @SerializedName("NewAppVersion")
    public boolean NewAppVersion;
    @SerializedName("ForceUpdate")
    public boolean ForceUpdate;
}
