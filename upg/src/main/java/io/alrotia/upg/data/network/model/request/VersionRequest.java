/*
 * Sends the app version as a single public string field under the key AppVersion, with no
 * BaseRequest fields added.
 */
package io.alrotia.upg.data.network.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionRequest {
    @SerializedName("AppVersion")
    @Expose
    public String AppVersion;
}
