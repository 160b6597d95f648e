/*
 * Holds the parameters of an order search: page number and size, an include-all flag, an insertion
 * date-time range, a payment status, and a sort column and direction. Each field is sent under its
 * @SerializedName key and none carries @Expose.
 */
package io.alrotia.upg.data.network.model.request;

import com.google.gson.annotations.SerializedName;

public class SearchOrdersRequest extends BaseRequest {

    /**
     * CurrentPage and PageSize are primitives, so both go out as 0 when never set; a caller must
     * call setPageSize to send any other page size.
     */
    @SerializedName("CurrentPage")
    private int CurrentPage;
    @SerializedName("IncludeAll")
    private boolean IncludeAll;
    /**
     * The date-time bounds are plain strings passed through as given; no format is checked or
     * applied here.
     */
    @SerializedName("InsertionDateTimeFrom")
    private String InsertionDateTimeFrom;
    @SerializedName("InsertionDateTimeTo")
    private String InsertionDateTimeTo;
    @SerializedName("PageSize")
    private int PageSize;
    /**
     * Has a setter but no getter, so the status can be sent but not read back from this object.
     */
    @SerializedName("PaymentStatus")
    private String PaymentStatus;
    @SerializedName("SortCol")
    private String SortCol;
    @SerializedName("SortDir")
    private String SortDir;

    public boolean isIncludeAll() {
        return IncludeAll;
    }

    public void setIncludeAll(boolean includeAll) {
        IncludeAll = includeAll;
    }

    public int getCurrentPage() {
        return CurrentPage;
    }

    public void setCurrentPage(int CurrentPage) {
        this.CurrentPage = CurrentPage;
    }

    public String getInsertionDateTimeFrom() {
        return InsertionDateTimeFrom;
    }

    public void setInsertionDateTimeFrom(String InsertionDateTimeFrom) {
        this.InsertionDateTimeFrom = InsertionDateTimeFrom;
    }

    public String getInsertionDateTimeTo() {
        return InsertionDateTimeTo;
    }

    public void setInsertionDateTimeTo(String InsertionDateTimeTo) {
        this.InsertionDateTimeTo = InsertionDateTimeTo;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public void setPaymentStatus(String PaymentStatus) {
        this.PaymentStatus = PaymentStatus;
    }

    public String getSortCol() {
        return SortCol;
    }

    public void setSortCol(String SortCol) {
        this.SortCol = SortCol;
    }

    public String getSortDir() {
        return SortDir;
    }

    public void setSortDir(String SortDir) {
        this.SortDir = SortDir;
    }
}
