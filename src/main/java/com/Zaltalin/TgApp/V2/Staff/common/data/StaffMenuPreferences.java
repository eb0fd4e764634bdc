/*
 * Caches feature flags for the staff menu in the private StaffMenu SharedPreferences file.
 * saveFromJSON copies them from a JSON object, and the static getters read them back with a
 * fallback when a key is missing. Most values are booleans; the member identification type is
 * stored as an int and then interpreted by hasSearchMemberIdentification and
 * hasNFCMemberIdentification. clear empties the file, after which every getter returns its
 * default. Each getter that reads the file catches and prints any exception and then returns the
 * same value as its default.
 */
package com.Zaltalin.TgApp.V2.Staff.common.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;

import org.json.JSONObject;

public class StaffMenuPreferences {
    public static final String PREFS_KEY = "StaffMenu";


    /**
     * Each preference key is the same string as its JSON key, so renaming a JSON key also changes
     * where the value is stored and where it is read.
     */
    public static final String VALIDATION_CURRENT_DAY_JSON_KEY = "ValidarDiaActual";
    public static final boolean VALIDATION_CURRENT_DAY_PREF_DEFAULT = false;
    public static final String VALIDATION_CURRENT_DAY_PREF_KEY = VALIDATION_CURRENT_DAY_JSON_KEY;
    public static final String CAPACITY_VALIDATION_JSON_KEY = "BEmpAsist";
    public static final boolean CAPACITY_VALIDATION_PREF_DEFAULT = false;
    public static final String CAPACITY_VALIDATION_PREF_KEY = CAPACITY_VALIDATION_JSON_KEY;
    public static final String CHECKIN_JSON_KEY = "Reservas";
    public static final boolean CHECKIN_PREF_DEFAULT = false;
    public static final String CHECKIN_PREF_KEY = CHECKIN_JSON_KEY;
    public static final String VALIDATION_ANY_EMPLOYEE_JSON_KEY = "ValidarAct";
    public static final boolean VALIDATION_ANY_EMPLOYEE_DEFAULT = false;
    public static final String VALIDATION_ANY_EMPLOYEE_PREF_KEY = VALIDATION_ANY_EMPLOYEE_JSON_KEY;
    public static final String MEMBER_IDENTIFICATION_TYPE_JSON_KEY = "memberIdentifyType";
    /**
     * The stored type selects the methods: 0 enables both search and NFC, 1 only search, 2 only
     * NFC, and any other number makes both has methods return false.
     */
    public static final int MEMBER_IDENTIFICATION_TYPE_BOTH = 0;
    public static final int MEMBER_IDENTIFICATION_TYPE_SEARCH = 1;
    public static final int MEMBER_IDENTIFICATION_TYPE_NFC = 2;
    public static final String MEMBER_IDENTIFICATION_TYPE_PREF_KEY = MEMBER_IDENTIFICATION_TYPE_JSON_KEY;
    /**
     * Only this exact Reservas value counts as check-in, for example Reservas 4 stores true and
     * Reservas 2 stores false.
     */
    public static final int CHECKIN_VALID_TYPE = 4;
    public static final String IS_ACTIVATE_MENU_ONLY_LOYALTY_KEY = "isActivateMenuOnlyLoyalty";
    public static final boolean IS_ACTIVATE_MENU_ONLY_LOYALTY_DEFAULT = false;
    public static final String ASSISTANCE_JSON_KEY = "BEmpVal";
    /**
     * Assistance is the only flag that defaults to true, so before any save or after clear
     * hasAssistance reports it as enabled.
     */
    public static final boolean ASSISTANCE_PREF_DEFAULT = true;
    public static final String ASSISTANCE_PREF_KEY = ASSISTANCE_JSON_KEY;


    /**
     * getBoolean and getInt throw JSONException when a key is missing or cannot be converted;
     * every put comes before the single commit, so a throw leaves the stored flags unchanged.
     */
    public static void saveFromJSON(JSONObject jsonMenu) throws Exception {
        final SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
        final SharedPreferences.Editor edit = prefs.edit();

        edit.putBoolean(VALIDATION_CURRENT_DAY_PREF_KEY, jsonMenu.getBoolean(VALIDATION_CURRENT_DAY_JSON_KEY));
        edit.putBoolean(CAPACITY_VALIDATION_PREF_KEY, jsonMenu.getBoolean(CAPACITY_VALIDATION_JSON_KEY));
        // The integer is reduced to a boolean here, so the original Reservas number is not kept.
        edit.putBoolean(CHECKIN_PREF_KEY, jsonMenu.getInt(CHECKIN_JSON_KEY) == CHECKIN_VALID_TYPE); // 4 - Check in valido
        edit.putBoolean(VALIDATION_ANY_EMPLOYEE_PREF_KEY, jsonMenu.getBoolean(VALIDATION_ANY_EMPLOYEE_JSON_KEY));
        // Stored as received, without checking it against the known type constants.
        edit.putInt(MEMBER_IDENTIFICATION_TYPE_PREF_KEY, jsonMenu.getInt(MEMBER_IDENTIFICATION_TYPE_JSON_KEY));
        // This flag uses one constant for both the JSON key and the preference key.
        edit.putBoolean(IS_ACTIVATE_MENU_ONLY_LOYALTY_KEY, jsonMenu.getBoolean(IS_ACTIVATE_MENU_ONLY_LOYALTY_KEY));
        edit.putBoolean(ASSISTANCE_PREF_KEY, jsonMenu.getBoolean(ASSISTANCE_JSON_KEY));

        edit.commit();
    }

    /**
     * Removes every flag, so until the next saveFromJSON all getters return their defaults,
     * including true for assistance.
     */
    public static void clear() {
        try {
            SharedPreferences prefsInfoMenu = ClassApplication.getContext().getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
            prefsInfoMenu.edit().clear().commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when the key is absent or reading fails.
     */
    public static boolean hasValidationCurrentDay() {
        boolean validationCurrentDayFlag = false;
        try {
            validationCurrentDayFlag = ClassApplication.getContext().getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE)
                    .getBoolean(VALIDATION_CURRENT_DAY_PREF_KEY, VALIDATION_CURRENT_DAY_PREF_DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return validationCurrentDayFlag;
    }

    public static boolean hasValidationCapacity() {
        boolean validationCapacityFlag = false;
        try {
            validationCapacityFlag = ClassApplication.getContext().getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE)
                    .getBoolean(CAPACITY_VALIDATION_PREF_KEY, CAPACITY_VALIDATION_PREF_DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return validationCapacityFlag;
    }

    /**
     * Reads the boolean already reduced by saveFromJSON, not the raw Reservas number.
     */
    public static boolean hasCheckIn() {
        boolean checkInFlag = false;
        try {
            checkInFlag = ClassApplication.getContext().getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE)
                    .getBoolean(CHECKIN_PREF_KEY, CHECKIN_PREF_DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return checkInFlag;
    }

    public static boolean hasValidationAnyEmployee() {
        boolean validationAnyEmployeeFlag = false;
        try {
            validationAnyEmployeeFlag = ClassApplication.getContext().getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE)
                    .getBoolean(VALIDATION_ANY_EMPLOYEE_PREF_KEY, VALIDATION_ANY_EMPLOYEE_DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return validationAnyEmployeeFlag;
    }

    /**
     * Falls back to MEMBER_IDENTIFICATION_TYPE_BOTH when the key is absent or reading fails, which
     * turns on both identification methods.
     */
    public static int getMemberIdentificationType() {
        int memberIdentificationType = MEMBER_IDENTIFICATION_TYPE_BOTH;
        try {
            memberIdentificationType = ClassApplication.getContext().getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE)
                    .getInt(MEMBER_IDENTIFICATION_TYPE_PREF_KEY, MEMBER_IDENTIFICATION_TYPE_BOTH);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return memberIdentificationType;
    }

    /**
     * True for types 0 and 1; for example a stored 2 gives false here and true in
     * hasNFCMemberIdentification.
     */
    public static boolean hasSearchMemberIdentification() {
        int type = getMemberIdentificationType();
        return type == MEMBER_IDENTIFICATION_TYPE_BOTH || type == MEMBER_IDENTIFICATION_TYPE_SEARCH;
    }

    /**
     * True for types 0 and 2; with an unset key both this and the search check are true.
     */
    public static boolean hasNFCMemberIdentification() {
        int type = getMemberIdentificationType();
        return type == MEMBER_IDENTIFICATION_TYPE_BOTH || type == MEMBER_IDENTIFICATION_TYPE_NFC;
    }

    public static boolean hasIsActivateMenuOnlyLoyalty() {
        boolean activateMenuOnlyLoyaltyFlag = false;
        try {
            activateMenuOnlyLoyaltyFlag = ClassApplication.getContext().getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE)
                    .getBoolean(IS_ACTIVATE_MENU_ONLY_LOYALTY_KEY, IS_ACTIVATE_MENU_ONLY_LOYALTY_DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return activateMenuOnlyLoyaltyFlag;
    }

    /**
     * The fallback is true here, unlike the other boolean getters, so a read failure leaves
     * assistance enabled.
     */
    public static boolean hasAssistance() {
        boolean assistanceFlag = true;
        try {
            assistanceFlag = ClassApplication.getContext().getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE)
                    .getBoolean(ASSISTANCE_PREF_KEY, ASSISTANCE_PREF_DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return assistanceFlag;
    }

}
