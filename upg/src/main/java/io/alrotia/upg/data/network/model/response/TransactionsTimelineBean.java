/*
 * Gson-mapped chart response holding top-level chart settings (title, file name, stacked flag,
 * selected range, y-axis title) and a list of series. Each series carries chart strings plus a
 * list of key/value points for mobile. A point turns its text key into a Date with a daily or
 * monthly pattern, and turns its long value into a float divided by 100. ChartIDBean is a separate
 * wrapper for one raw key/value pair.
 */
package io.alrotia.upg.data.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TransactionsTimelineBean implements Serializable {



    @SerializedName("ChartTitle")
    @Expose
    private String ChartTitle;
    @SerializedName("FileName")
    @Expose
    private String FileName;
    @SerializedName("IsStackedColumn")
    @Expose
    private boolean IsStackedColumn;
    @SerializedName("SelectedRange")
    @Expose
    private int SelectedRange;
    @SerializedName("yTitle")
    @Expose
    private String yTitle;

    @SerializedName("ChartSeriesList")
    @Expose
    private List<ChartSeriesListBean> ChartSeriesList = new ArrayList<>();

    public String getChartTitle() {
        return ChartTitle;
    }

    public void setChartTitle(String ChartTitle) {
        this.ChartTitle = ChartTitle;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String FileName) {
        this.FileName = FileName;
    }

    /**
     * The getter name repeats the "Is" prefix because it is built from the field name
     * IsStackedColumn.
     */
    public boolean isIsStackedColumn() {
        return IsStackedColumn;
    }

    public void setIsStackedColumn(boolean IsStackedColumn) {
        this.IsStackedColumn = IsStackedColumn;
    }

    public int getSelectedRange() {
        return SelectedRange;
    }

    public void setSelectedRange(int SelectedRange) {
        this.SelectedRange = SelectedRange;
    }

    public String getYTitle() {
        return yTitle;
    }

    public void setYTitle(String yTitle) {
        this.yTitle = yTitle;
    }

    public List<ChartSeriesListBean> getChartSeriesList() {
        return ChartSeriesList;
    }

    public void setChartSeriesList(List<ChartSeriesListBean> ChartSeriesList) {
        this.ChartSeriesList = ChartSeriesList;
    }

    public static class ChartSeriesListBean {

        @SerializedName("ChartData")
        @Expose
        private String ChartData;
        @SerializedName("ChartType")
        @Expose
        private String ChartType;
        @SerializedName("TipTitle")
        @Expose
        private String TipTitle;
        @SerializedName("ChartDataMobile")
        @Expose
        private List<ChartDataMobileBean> ChartDataMobile = new ArrayList<>();

        public String getChartData() {
            return ChartData;
        }

        public void setChartData(String ChartData) {
            this.ChartData = ChartData;
        }

        public String getChartType() {
            return ChartType;
        }

        public void setChartType(String ChartType) {
            this.ChartType = ChartType;
        }

        public String getTipTitle() {
            return TipTitle;
        }

        public void setTipTitle(String TipTitle) {
            this.TipTitle = TipTitle;
        }

        public List<ChartDataMobileBean> getChartDataMobile() {
            return ChartDataMobile;
        }

        public void setChartDataMobile(List<ChartDataMobileBean> ChartDataMobile) {
            this.ChartDataMobile = ChartDataMobile;
        }

        public static class ChartDataMobileBean {

            @SerializedName("Key")
            @Expose
            private String Key;
            @SerializedName("Value")
            @Expose
            private long Value;

            @SerializedName("oneWayTripDate")
            @Expose
            private String oneWayTripDate;

            @SerializedName("date")
            @Expose
            Date date = null;

            /**
             * Parses Key into a date.
             *
             * @param Day if the chart step is daily Day=true else if monthly Day=false
             * @return Date
             */
            public Date getDate(boolean Day) {
                // The format is created on every call rather than shared, because SimpleDateFormat
                // keeps mutable state while parsing.
                DateFormat format;
                if (Day) {
                    // Locale.ENGLISH keeps the expected digits fixed whatever the device locale
                    // is; an eight-digit year-month-day key is read here.
                    format = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
                } else {
                    // In monthly mode only year and month are read and the day becomes the first
                    // of the month; DateFormat.parse(String) ignores trailing text, so a daily key
                    // passed here still parses from its first six digits.
                    format = new SimpleDateFormat("yyyyMM", Locale.ENGLISH);
                }
                try {
                    date = format.parse(Key);
                } catch (ParseException e) {
                    // On failure the stack trace is printed and date keeps its previous value,
                    // which is null unless an earlier call or the JSON set it.
                    e.printStackTrace();
                }
                return date;
            }


            public void setKey(String Key) {
                this.Key = Key;
            }

            public float getValue() {
                // The stored value is in hundredths and is divided by 100.0 as a double before the
                // cast, so there is no integer truncation: 12345 becomes 123.45f.
                return (float) (Value / 100.0);
            }

            public void setValue(long Value) {
                this.Value = Value;
            }
        }
    }

    public static class ChartIDBean {

        private KeyValueOfstringlongBean KeyValueOfstringlong;

        public KeyValueOfstringlongBean getKeyValueOfstringlong() {
            return KeyValueOfstringlong;
        }

        public void setKeyValueOfstringlong(KeyValueOfstringlongBean KeyValueOfstringlong) {
            this.KeyValueOfstringlong = KeyValueOfstringlong;
        }

        public static class KeyValueOfstringlongBean {

            private String Key;
            private long Value;

            public String getKey() {
                return Key;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            /**
             * Returns the raw long, unlike ChartDataMobileBean.getValue, which scales by 100.
             */
            public long getValue() {
                return Value;
            }

            public void setValue(long Value) {
                this.Value = Value;
            }
        }
    }


}
