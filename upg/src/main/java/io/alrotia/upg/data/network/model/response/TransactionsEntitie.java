/*
 * Groups one day's transactions: a date string, that day's total and the list of DateTransactions.
 * The getters reformat the date and the total for display.
 */
package io.alrotia.upg.data.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class TransactionsEntitie implements Serializable {

    @SerializedName("Date")
    @Expose
    private String Date;
    @SerializedName("DateTotalAmount")
    @Expose
    private Double DateTotalAmount;
    @SerializedName("DateTransactions")
    List<DateTransactions> dateTransactions;

    /**
     * Divides the stored total by 100 and then formats it with US separators, so 123456.0 becomes
     * 1,234.56. A null DateTotalAmount throws NullPointerException on unboxing.
     */
    public String getDateTotalAmount() {
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        DecimalFormat df = (DecimalFormat) nf;
        df.applyPattern("#,###,##0.00");


        return df.format(DateTotalAmount / 100);
    }

    /**
     * Parses and prints with the same dd/MM/yyyy pattern, which pads a one-digit day or month to
     * two digits. Parsing is lenient by default, so an out-of-range day rolls into the next month
     * instead of failing. Text that does not parse yields an empty string, while a null Date
     * throws NullPointerException from toString.
     */
    public String getDate() {
        String oneWayTripDate = "";
        SimpleDateFormat input = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        SimpleDateFormat output = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        try {
            oneWayTripDate = output.format(input.parse(Date.toString()));
        } catch (ParseException ignored) {
        }
        return oneWayTripDate;
    }

    public void setDate(String date) {
        Date = date;
    }

    public List<DateTransactions> getDateTransactions() {
        return dateTransactions;
    }

    public void setDateTransactions(List<DateTransactions> dateTransactions) {
        this.dateTransactions = dateTransactions;
    }
}
