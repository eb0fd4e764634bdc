package com.Zaltalin.TgApp.V2.Common.CommonFuctions;

import java.util.Locale;

public class UnitsFunctions {
    /**
     * Reads a number written with a decimal comma or a decimal point: "72,5" and "72.5" give 72.5.
     */
    public static double formatDecimal(String value) {
        return Double.parseDouble(value.trim().replace(",", "."));
    }

    /**
     * One decimal with a decimal comma: -1f gives "-1,0".
     */
    public static String decimalFormat(float value) {
        return String.format(Locale.US, "%.1f", value).replace(".", ",");
    }
}
