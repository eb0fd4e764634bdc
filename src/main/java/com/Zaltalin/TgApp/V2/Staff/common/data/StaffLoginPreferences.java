/*
 * Stores the logged-in staff member's profile as key-value pairs in the private LOGIN_STAFF
 * SharedPreferences file and lets the language id be read and replaced later. saveFromItem writes
 * all profile fields from a LoginStaff, setIdIdoma overwrites only the language, getIdIdoma reads
 * it back, and clear empties the whole file. Every write uses commit.
 */
package com.Zaltalin.TgApp.V2.Staff.common.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Login.Data.LoginStaff;

public class StaffLoginPreferences {
    public static final String PREFS_KEY = "LOGIN_STAFF";


    /**
     * Copies each LoginStaff getter into an uppercase key that readers elsewhere must spell the
     * same way; the editor is not cleared first, so any key not listed here keeps its earlier
     * value.
     */
    public static void saveFromItem(LoginStaff itemStaff) {
        // Hacemos el commit para que los datos queden guardados antes de seguir la ejecucion
        final SharedPreferences prefsLoginStaff = ClassApplication.getContext().getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editorPrefsLoginStaff = prefsLoginStaff.edit();

        editorPrefsLoginStaff.putInt("ID_IDIOMA", itemStaff.getIdIdioma());
        editorPrefsLoginStaff.putString("CENTRO", itemStaff.getCentro());
        editorPrefsLoginStaff.putString("FOTO", itemStaff.getFoto());
        editorPrefsLoginStaff.putString("FOTO1", itemStaff.getFoto1());
        editorPrefsLoginStaff.putString("NOMBRE", itemStaff.getNombre());
        editorPrefsLoginStaff.putString("ID_CHAT", itemStaff.getIdChat());
        editorPrefsLoginStaff.putString("URL_PERSONAL", itemStaff.getURLPersonal());
        editorPrefsLoginStaff.putString("LOGIN_CHAT", itemStaff.getLoginChat());
        editorPrefsLoginStaff.putString("PASS_CHAT", itemStaff.getPassChat());
        editorPrefsLoginStaff.putBoolean("CHAT", itemStaff.isChat());
        editorPrefsLoginStaff.putString("TOKEN", itemStaff.getToken());


        editorPrefsLoginStaff.putString("APELLIDOS", itemStaff.getApellidos());
        editorPrefsLoginStaff.putString("EMAIL", itemStaff.getEmail());
        editorPrefsLoginStaff.putString("APODO", itemStaff.getApodo());
        editorPrefsLoginStaff.putInt("ID", itemStaff.getId());
        editorPrefsLoginStaff.putInt("SEXO", itemStaff.getSexo());

        editorPrefsLoginStaff.putInt("ID_CENTRO", itemStaff.getIdCentro());
        editorPrefsLoginStaff.putString("BASE_URL", itemStaff.getBaseURL());
        editorPrefsLoginStaff.putInt("TIEMPO_MODAL_ACCESO", itemStaff.getTiempoModalAcceso());


        editorPrefsLoginStaff.commit();
    }

    /**
     * Removes every key, including the language id, so getIdIdoma returns -1 afterwards; any
     * exception from getting or clearing the preferences is printed and swallowed.
     */
    public static void clear() {
        try {
            SharedPreferences prefsInfoMenu = ClassApplication.getContext().getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
            prefsInfoMenu.edit().clear().commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Guardamos el id del idioma del staff
    public static void setIdIdoma(int idIdioma) {
        // Writes only ID_IDIOMA and leaves the rest of the saved profile as it is, so it can be
        // called before or after saveFromItem.
        final SharedPreferences prefsLoginStaff = ClassApplication.getContext().getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editorPrefsLoginStaff = prefsLoginStaff.edit();
        editorPrefsLoginStaff.putInt("ID_IDIOMA", idIdioma);
        editorPrefsLoginStaff.commit();
    }

    /**
     * Returns -1 when no language id was ever saved or after clear; unlike clear, exceptions here
     * are not caught.
     */
    public static int getIdIdoma() {
        return ClassApplication.getContext().getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE)
                .getInt("ID_IDIOMA", -1);
    }
}
