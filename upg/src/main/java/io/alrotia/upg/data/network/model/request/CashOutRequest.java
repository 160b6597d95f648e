/*
 * Carries an amount and its currency, both as strings, sent under the AmountValue and
 * AmountCurrency keys. Neither field has @Expose, so a Gson set to require that annotation would
 * leave both out.
 */
package io.alrotia.upg.data.network.model.request;

import com.google.gson.annotations.SerializedName;

public class CashOutRequest {
    @SerializedName("AmountValue")
    private String AmountValue;
    @SerializedName("AmountCurrency")
    private String AmountCurrency;

    public String getAmountValue() {
        return AmountValue;
    }

    public void setAmountValue(String AmountValue) {
        this.AmountValue = AmountValue;
    }

    public String getAmountCurrency() {
        return AmountCurrency;
    }

    public void setAmountCurrency(String AmountCurrency) {
        this.AmountCurrency = AmountCurrency;
    }
}
