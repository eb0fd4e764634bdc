package com.Zaltalin.TgApp.V2.Common.CommonFuctions;

import android.content.Context;
import android.graphics.Typeface;

public class FontFunctions {
    /**
     * Makes the app's default typeface the one FontChangeCrawler.replaceFonts applies.
     */
    public static FontChangeCrawler getDefaultFontChangeCrawler(Context context) {
        return new FontChangeCrawler(Typeface.SANS_SERIF);
    }
}
