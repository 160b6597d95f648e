/*
 * Extends BaseRequest with card details, a numeric transaction currency code and two gateway
 * fields. The public fields are assigned directly and written under the JSON keys given by
 * @SerializedName.
 */
package io.alrotia.upg.data.network.model.request;

import com.google.gson.annotations.SerializedName;

public class Compose3dsTransactionRequest extends BaseRequest {


    @SerializedName("DateExpiration")
    public String dateExpiration;
    @SerializedName("CVV2")
    public String cVV2;
    @SerializedName("CurrencyCodeTrxn")
    public int currencyCodeTrxn;
    @SerializedName("PAN")
    public String pAN;

    @SerializedName("Gateway")
    public String Gateway;
    @SerializedName("GatewayType")
    public int GatewayType;

}
