/*
 * Filters date lists so that only the first date of each month, or of each month-and-day pair,
 * survives, keeping input order; each date is compared against every date already kept.
 */
package io.alrotia.upg.util;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ArrayUtil extends NoProguard {

    /**
     * Keeps the first non-null date of each getMonth() value, ignoring the year: for Jan 5 2020,
     * null, Jan 20 2021, Feb 1 the result is Jan 5 2020, Feb 1.
     */
    public static List<Date> removeDuplicatedMonthDate(List<Date> DatesArr) {
        List<Date> dateList = new ArrayList<>();

        for (Date date : DatesArr) {
            boolean isDateFound = false;
            for (Date date2 : dateList) {
                if (date != null && date.getMonth() == date2.getMonth())
                    isDateFound = true;
            }
            if (!isDateFound) {
                if (date != null)
                    dateList.add(date);
            }
        }
        return dateList;
    }

    /**
     * Dates match when getMonth() and getDate(), the day of the month, are equal; the year is
     * ignored.
     */
    public static List<Date> removeDuplicatedDayDate(List<Date> DatesArr) {
        List<Date> dateList = new ArrayList<>();

        for (Date date : DatesArr) {
            boolean isDateFound = false;
            for (Date date2 : dateList) {
                if (date.getMonth() == date2.getMonth()) {
                    if (date.getDate() == date2.getDate())
                        isDateFound = true;
                }
            }
            if (!isDateFound) {
                dateList.add(date);
            }
        }
        return dateList;
    }

}
