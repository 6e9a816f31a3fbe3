package com.galtetro.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class DateUtil {

    // Order dates come as yyyy-MM-dd'T'HH:mm:ss and are shown as dd MMM yyyy
    public static String getFormattedDate(String date) {
        if (date == null) {
            return "";
        }
        try {
            // Both patterns use the default locale, which sets the month name. parse ignores
            // trailing text such as fractional seconds. Text that fails to parse is returned
            // unchanged.
            return new SimpleDateFormat("dd MMM yyyy").format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
