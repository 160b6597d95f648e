/*
 * Gson model for a reply that carries a receipt link, read from the "ReceiptLink" key, beside the
 * fields inherited from BaseResponse.
 */
package io.alrotia.upg.data.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.alrotia.upg.data.network.model.BaseResponse;

public class GenerateReceiptLinkResponse extends BaseResponse {

    @SerializedName("ReceiptLink")
    @Expose
    private String receiptLink;


    public void setReceiptLink(String receiptLink) {
        this.receiptLink = receiptLink;
    }

    public String getReceiptLink() {
        return receiptLink;
    }

}
