/*
 * Extends BaseResponse with one list of Displaydata entries, decoded from the DisplayData key and
 * reached through a getter and a setter.
 */
package io.alrotia.upg.data.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.alrotia.upg.data.network.model.BaseResponse;
import io.alrotia.upg.data.network.model.request.Displaydata;

import java.io.Serializable;
import java.util.List;

public class PayInvoiceResponse extends BaseResponse implements Serializable {
    public void setDisplayData(List<Displaydata> displayData) {
        DisplayData = displayData;
    }

    @Expose
    @SerializedName("DisplayData")
    private List<Displaydata> DisplayData ;

    public List<Displaydata> getDisplayData() {
        return DisplayData;
    }


}
