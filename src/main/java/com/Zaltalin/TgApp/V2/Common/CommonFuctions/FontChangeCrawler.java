/*
 * Applies one typeface to every text view under a given view by walking the view tree recursively.
 */
package com.Zaltalin.TgApp.V2.Common.CommonFuctions;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Walks a view tree and gives every TextView (and Button) the default typeface.
 */
public class FontChangeCrawler {
    /**
     * All instances share this field, so replaceFonts uses whichever value was set last.
     */
    private static Typeface defaultTypeface = Typeface.DEFAULT;

    public FontChangeCrawler(Typeface typeface) {
        defaultTypeface = typeface;
    }

    public static void replaceFonts(View view) {
        // Buttons and other TextView subclasses match here, and their children are not visited.
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(defaultTypeface);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                replaceFonts(group.getChildAt(i));
            }
        }
    }
}
