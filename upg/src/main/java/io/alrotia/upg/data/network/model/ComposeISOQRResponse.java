/*
 * Reply from the GenerateQR endpoint: the status envelope plus the composed QR payload string
 * under the ISOQR key.
 */
package io.alrotia.upg.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ComposeISOQRResponse extends BaseResponse {


    @SerializedName("ISOQR")
    @Expose
    private String ISOQR;


    public String getISOQR() {
        return ISOQR;
    }

    public void setISOQR(String ISOQR) {
        this.ISOQR = ISOQR;
    }
}
