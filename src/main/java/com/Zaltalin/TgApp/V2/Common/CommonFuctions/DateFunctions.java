/*
 * Formats today's date in the device's default time zone.
 */
package com.Zaltalin.TgApp.V2.Common.CommonFuctions;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFunctions {
    /**
     * Today as yyyy-MM-dd.
     */
    public static String getCurrentDateInStringFormated() {
        // Locale.US keeps the digits ASCII whatever the device language.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
