/*
 * Holds the filters of a report query: a date range, consumer mobile, transaction ID and network
 * reference, paging start and length, channel, terminal filter and totals, each sent under its
 * @SerializedName key. Apart from plain accessors, two methods turn the stored dates from yyyyMMdd
 * text into dd/MM/yy text for display. Every value, the paging ones included, is kept as a String
 * and so goes out as a JSON string.
 */
package io.alrotia.upg.data.network.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class ReportRequest extends BaseRequest implements Serializable {

    @SerializedName("DateFrom")
    @Expose
    private String DateFrom;
    @SerializedName("ConsumerMobile")
    @Expose
    private String ConsumerMobile;
    @SerializedName("TrxnId")
    @Expose
    private String trxnid;
    @SerializedName("TotalAmountAllTransaction")
    @Expose
    private String TotalAmountAllTransaction;
    @SerializedName("TotalAmountTipsTransaction")
    @Expose
    private String TotalAmountTipsTransaction;
    @SerializedName("DateTo")
    @Expose
    private String DateTo;
    /**
     * Sent under "NetworkReference", so the wire name differs from both the Java field and its
     * accessor names.
     */
    @SerializedName("NetworkReference")
    @Expose
    private String TahweeltransactionId;
    /**
     * Held as String, so the paging values are sent as JSON strings, not numbers.
     */
    @SerializedName("DisplayLength")
    @Expose
    private String DisplayLength;
    @SerializedName("DisplayStart")
    @Expose
    private String DisplayStart;
    @SerializedName("Channel")
    @Expose
    private String Channel;
    @SerializedName("FilterTerminalId")
    @Expose
    private String FilterTerminalId;

    public String getConsumerMobile() {
        return ConsumerMobile;
    }

    public void setConsumerMobile(String consumerMobile) {
        ConsumerMobile = consumerMobile;
    }

    public String getTrxnid() {
        return trxnid;
    }

    public void setTrxnid(String trxnid) {
        this.trxnid = trxnid;
    }

    public String getTotalAmountAllTransaction() {
        return TotalAmountAllTransaction;
    }

    public void setTotalAmountAllTransaction(String totalAmountAllTransaction) {
        TotalAmountAllTransaction = totalAmountAllTransaction;
    }

    public void setTotalAmountTipsTransaction(String TotalAmountTipsTransaction) {
        this.TotalAmountTipsTransaction = TotalAmountTipsTransaction;
    }

    public String getTotalAmountTipsTransaction() {
        return TotalAmountTipsTransaction;
    }

    public String getTahweeltransactionId() {
        return TahweeltransactionId;
    }

    public void setTahweeltransactionId(String tahweeltransactionId) {
        TahweeltransactionId = tahweeltransactionId;
    }

    public String getChannel() {
        return Channel;
    }

    public void setChannel(String channel) {
        Channel = channel;
    }

    public String getFilterTerminalId() {
        return FilterTerminalId;
    }

    public void setFilterTerminalId(String filterTerminalId) {
        FilterTerminalId = filterTerminalId;
    }

    public String getDisplayLength() {
        return DisplayLength;
    }

    public void setDisplayLength(String displayLength) {
        DisplayLength = displayLength;
    }

    public String getDisplayStart() {
        return DisplayStart;
    }

    public void setDisplayStart(String displayStart) {
        DisplayStart = displayStart;
    }

    public String getDateFrom() {
        return DateFrom;
    }

    /**
     * Reads DateFrom as yyyyMMdd and rewrites it as day/month/two-digit year. A value that does
     * not parse yields the empty string set first, and DateFrom must not be null, since toString()
     * on null throws a NullPointerException before any parsing.
     */
    public String getDateFromString() {
        String oneWayTripDate = "";
        // New formatters are built on each call; SimpleDateFormat is lenient by default, so an
        // out-of-range month or day rolls over into a later date instead of throwing
        // ParseException.
        SimpleDateFormat input = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        SimpleDateFormat output = new SimpleDateFormat("dd/MM/yy", Locale.ENGLISH);
        try {
            // parse reads from the start of the text and ignores trailing characters, so extra
            // characters after the eight digits do not lead to the empty result.
            oneWayTripDate = output.format(input.parse(DateFrom.toString()));
        } catch (ParseException e) {
        }


        return oneWayTripDate;
    }

    public void setDateFrom(String DateFrom) {
        this.DateFrom = DateFrom;
    }

    public String getDateTo() {
        return DateTo;
    }

    /**
     * Same conversion as getDateFromString applied to DateTo, with the same empty result on a
     * parse failure and the same need for DateTo to be non-null.
     */
    public String getDateToString() {
        String oneWayTripDate = "";
        SimpleDateFormat input = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        SimpleDateFormat output = new SimpleDateFormat("dd/MM/yy", Locale.ENGLISH);
        try {
            oneWayTripDate = output.format(input.parse(DateTo.toString()));
        } catch (ParseException e) {
        }


        return oneWayTripDate;
    }

    public void setDateTo(String DateTo) {
        this.DateTo = DateTo;
    }


}
