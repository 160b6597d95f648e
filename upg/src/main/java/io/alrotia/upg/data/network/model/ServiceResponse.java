/*
 * Extends BaseResponse with service categories, payments, a version number and a multi-service
 * flag, plus three position fields that callers can set and read.
 */
package io.alrotia.upg.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceResponse  extends  BaseResponse{

    @SerializedName("Categories")
    private List<Categories> categories;

    @SerializedName("Payments")
    private List<Payment> Payments;

    /**
     * version and AllowMultiService default to 0 and false when their keys are absent.
     */
    @SerializedName("Version")
    private int version;


    @SerializedName("AllowMultiService")
    private boolean AllowMultiService;

    public void setAllowMultiService(boolean allowMultiService) {
        AllowMultiService = allowMultiService;
    }

    public boolean isAllowMultiService() {
        return AllowMultiService;
    }

    public void setPayments(List<Payment> payments) {
        Payments = payments;
    }

    /**
     * These carry no SerializedName, so Gson matches them by field name if such keys appear. Each
     * starts at 0, the first position.
     */
    public int SelectedCatPosition=0;
    public int SelectedBillerPosition=0;
    public int SelectedServicePosition=0;

    public List<Categories> getCategories() {
        return categories;
    }

    public void setCategories(List<Categories> categories) {
        this.categories = categories;
    }

    public List<Payment> getPayments() {
        return Payments;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

}
