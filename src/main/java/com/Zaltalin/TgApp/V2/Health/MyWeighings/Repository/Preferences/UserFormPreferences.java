/*
 * Reads and writes the weighing user form as keys in one private preferences file, fetched from
 * the application context on each call. save writes every form field together with RECORDED in a
 * single commit, so a stored form is either absent or complete. SYNCHRONIZATION is written on its
 * own, and save leaves it unchanged.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Repository.Preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;

/**
 * The weighing user form (gender, activity type, age, height) in the private "UserForm"
 * preferences, and whether a scale has been synchronized.
 */
public class UserFormPreferences {
    public static final String PREFS_KEY = "UserForm";

    private static SharedPreferences prefs() {
        return ClassApplication.getContext().getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
    }

    /**
     * These keys must match the readers below exactly as spelled.
     */
    public static void save(boolean man, boolean woman, String age, String height, boolean normal, boolean sport) {
        prefs().edit()
                .putBoolean("GENDER_MAN", man)
                .putBoolean("GENDER_WOMMAN", woman)
                .putString("AGE", age)
                .putString("HEIGHT", height)
                .putBoolean("NORMAL_ACTIVITY", normal)
                .putBoolean("SPORT_ACTIVITY", sport)
                .putBoolean("RECORDED", true)
                .commit();
    }

    public static void setSynchronization(boolean synchronization) {
        // commit writes to disk before it returns, so the flag can be read at once.
        prefs().edit().putBoolean("SYNCHRONIZATION", synchronization).commit();
    }

    public static boolean isUserFormRecorded() {
        // Reads false until the first save.
        return prefs().getBoolean("RECORDED", false);
    }

    public static boolean isSynchronization() {
        return prefs().getBoolean("SYNCHRONIZATION", false);
    }

    public static String getAge() {
        return prefs().getString("AGE", "");
    }

    public static String getHeight() {
        return prefs().getString("HEIGHT", "");
    }

    public static boolean isGenderSelectedMan() {
        // Before any save, the form reads as man with normal activity, and age and height read as
        // empty strings.
        return prefs().getBoolean("GENDER_MAN", true);
    }

    public static boolean isGenderSelectedWomman() {
        return prefs().getBoolean("GENDER_WOMMAN", false);
    }

    public static boolean isNormalActivityType() {
        return prefs().getBoolean("NORMAL_ACTIVITY", true);
    }

    public static boolean isSportActivityType() {
        return prefs().getBoolean("SPORT_ACTIVITY", false);
    }
}
