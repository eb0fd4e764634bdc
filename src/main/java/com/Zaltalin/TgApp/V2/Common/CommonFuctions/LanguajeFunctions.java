package com.Zaltalin.TgApp.V2.Common.CommonFuctions;

import java.util.Locale;

public class LanguajeFunctions {
    /**
     * The device's language code, such as "es" or "en".
     */
    public static String getLanguaje() {
        return Locale.getDefault().getLanguage();
    }
}
