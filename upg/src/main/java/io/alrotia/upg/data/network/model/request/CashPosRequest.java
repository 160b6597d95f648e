/*
 * Adds a nested Posmodel, written under the lower-case JSON key posModel, to the shared fields
 * from BaseRequest, including those filled by setDefaultValues.
 */
package io.alrotia.upg.data.network.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CashPosRequest extends BaseRequest {

    @Expose
    @SerializedName("posModel")
    private Posmodel posmodel;

    public Posmodel getPosmodel() {
        return posmodel;
    }

    public void setPosmodel(Posmodel posmodel) {
        this.posmodel = posmodel;
    }

}
