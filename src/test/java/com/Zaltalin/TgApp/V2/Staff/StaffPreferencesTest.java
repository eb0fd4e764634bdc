/*
 * Checks how the staff login and the staff menu settings are stored and read.
 * StaffLoginPreferences is filled from a LoginStaff parsed by Gson and is checked both through its
 * getters and by reading its SharedPreferences file directly by key. StaffMenuPreferences is
 * filled from a JSON menu built by the menu helper and is checked through its getters. The tests
 * also pin down what clear restores and that a menu missing a field leaves the saved values
 * unchanged.
 */
package com.Zaltalin.TgApp.V2.Staff;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Login.Data.LoginStaff;
import com.Zaltalin.TgApp.V2.Staff.common.data.StaffLoginPreferences;
import com.Zaltalin.TgApp.V2.Staff.common.data.StaffMenuPreferences;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The staff login and the staff menu flags in their preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class StaffPreferencesTest {

    /**
     * Opens the same preferences file StaffLoginPreferences writes, so the tests can check raw
     * keys such as TOKEN and NOMBRE.
     */
    private static SharedPreferences login() {
        return ClassApplication.getContext().getSharedPreferences(StaffLoginPreferences.PREFS_KEY, Context.MODE_PRIVATE);
    }

    @Test
    public void loginIsSavedFromItsJsonThenLanguageChangedThenCleared() {
        // The JSON keys are the server's field names; Gson maps them onto LoginStaff before the
        // save.
        LoginStaff staff = new Gson().fromJson("{\"idIdioma\":2,\"nombre\":\"Elena\",\"apellidos\":\"Soto\",\"token\":\"t-1\","
                + "\"chat\":true,\"idCentro\":7,\"URLPersonal\":\"https://x.example\",\"baseURL\":\"https://b.example\",\"tiempoModalAcceso\":30}", LoginStaff.class);
        StaffLoginPreferences.saveFromItem(staff);
        assertEquals(2, StaffLoginPreferences.getIdIdoma());
        assertEquals("Elena", login().getString("NOMBRE", null));
        assertEquals("t-1", login().getString("TOKEN", null));
        assertTrue(login().getBoolean("CHAT", false));
        assertEquals(7, login().getInt("ID_CENTRO", 0));
        assertEquals("https://x.example", login().getString("URL_PERSONAL", null));
        assertEquals(30, login().getInt("TIEMPO_MODAL_ACCESO", 0));

        // Changing the language rewrites only that value; the name saved earlier stays.
        StaffLoginPreferences.setIdIdoma(3);
        assertEquals(3, StaffLoginPreferences.getIdIdoma());
        assertEquals("Elena", login().getString("NOMBRE", null));

        StaffLoginPreferences.clear();
        // After clear, the language getter falls back to -1 and the TOKEN key is removed.
        assertEquals(-1, StaffLoginPreferences.getIdIdoma());
        assertFalse(login().contains("TOKEN"));
    }

    /**
     * Only Reservas and memberIdentifyType vary between calls. ValidarDiaActual, ValidarAct and
     * isActivateMenuOnlyLoyalty are always true, and BEmpAsist and BEmpVal are always false.
     */
    private static JSONObject menu(int checkIn, int identificationType) throws Exception {
        return new JSONObject().put("ValidarDiaActual", true).put("BEmpAsist", false).put("Reservas", checkIn)
                .put("ValidarAct", true).put("memberIdentifyType", identificationType)
                .put("isActivateMenuOnlyLoyalty", true).put("BEmpVal", false);
    }

    @Test
    public void menuFlagsAreSavedWithCheckInOnlyForType4() throws Exception {
        StaffMenuPreferences.saveFromJSON(menu(4, 2));
        assertTrue(StaffMenuPreferences.hasValidationCurrentDay());
        assertFalse(StaffMenuPreferences.hasValidationCapacity());
        // Reservas 4 turns check-in on; Reservas 3, saved below, turns it off.
        assertTrue(StaffMenuPreferences.hasCheckIn());
        assertTrue(StaffMenuPreferences.hasValidationAnyEmployee());
        assertTrue(StaffMenuPreferences.hasIsActivateMenuOnlyLoyalty());
        assertFalse(StaffMenuPreferences.hasAssistance());

        StaffMenuPreferences.saveFromJSON(menu(3, 2));
        assertFalse(StaffMenuPreferences.hasCheckIn());
    }

    @Test
    public void identificationTypeDecidesSearchAndNfc() throws Exception {
        // Each row is {memberIdentifyType, search expected, NFC expected}: type 0 enables both, 1
        // enables search only, 2 enables NFC only, and 5 enables neither.
        int[][] typeSearchNfc = {{0, 1, 1}, {1, 1, 0}, {2, 0, 1}, {5, 0, 0}};
        for (int[] expected : typeSearchNfc) {
            StaffMenuPreferences.saveFromJSON(menu(4, expected[0]));
            assertEquals(expected[1] == 1, StaffMenuPreferences.hasSearchMemberIdentification());
            assertEquals(expected[2] == 1, StaffMenuPreferences.hasNFCMemberIdentification());
        }
    }

    @Test
    public void menuMissingAFieldKeepsTheSavedValuesAndClearRestoresDefaults() throws Exception {
        StaffMenuPreferences.saveFromJSON(menu(4, 1));
        JSONObject incomplete = menu(3, 2);
        // Without BEmpVal the save is expected to throw.
        incomplete.remove("BEmpVal");
        try {
            StaffMenuPreferences.saveFromJSON(incomplete);
            // Reaching this line means the incomplete menu was accepted.
            fail("a menu without BEmpVal is refused");
        } catch (Exception expected) {
            // Nothing from the rejected menu was written: check-in and identification type 1 from
            // the first save remain, instead of Reservas 3 and type 2.
            assertTrue(StaffMenuPreferences.hasCheckIn());
            assertEquals(1, StaffMenuPreferences.getMemberIdentificationType());
        }

        // clear restores the defaults: check-in off, assistance on, and the identification type
        // set to BOTH.
        StaffMenuPreferences.clear();
        assertFalse(StaffMenuPreferences.hasCheckIn());
        assertTrue(StaffMenuPreferences.hasAssistance());
        assertEquals(StaffMenuPreferences.MEMBER_IDENTIFICATION_TYPE_BOTH, StaffMenuPreferences.getMemberIdentificationType());
    }
}
