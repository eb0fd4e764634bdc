package com.Zaltalin.TgApp.V2.Common.Model;

import android.content.Context;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;

/**
 * Menu options of the member's centre, kept in the private "InfoMenu" preferences by the main menu.
 */
public class InfoMenuPreferences {
    public static final String PREFS_KEY = "InfoMenu";
    public static final String ACTIVE_BT_SCALE_PREF_KEY = "BasculaBluetooth";

    public static boolean isActiveBtScale() {
        return ClassApplication.getContext().getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE)
                .getBoolean(ACTIVE_BT_SCALE_PREF_KEY, false);
    }
}
