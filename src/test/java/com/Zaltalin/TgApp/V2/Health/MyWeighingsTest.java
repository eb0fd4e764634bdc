/*
 * Robolectric tests that drive the weighing screens against a BackendStub server whose data is
 * reset before each test. setUp also turns on the Bluetooth-scale flag in the menu preferences.
 * The form test checks that age is required before height, and that saving stores the form and
 * hands over to the scale screen. Scale tests sign a member in, store a form, name the simulated
 * scale device and push MeasureResult objects straight into the ScaleBleManager singleton, then
 * read the rendered rows. The remaining tests cover a member's stored weighings, the empty state,
 * new-weighing routing and a refused list.
 */
package com.Zaltalin.TgApp.V2.Health;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Model.InfoMenuPreferences;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Repository.Preferences.UserFormPreferences;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Utils.CacheTabGraphic;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Activity.MyWeighings.MyWeighingsActivity;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Activity.SyncWeighingMachine.SyncWeighingMachineActivity;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Activity.UserForm.UserFormActivity;
import com.ebelter.scaleblesdk.ScaleBleManager;
import com.ebelter.scaleblesdk.model.MeasureResult;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.BackendStub;

import static com.Zaltalin.TgApp.AppTestSupport.nextStarted;
import static com.Zaltalin.TgApp.AppTestSupport.server;
import static com.Zaltalin.TgApp.AppTestSupport.signIn;
import static com.Zaltalin.TgApp.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user form, the scale screen, the "my weighings" tab and the graph tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MyWeighingsTest {
    /**
     * Backend handle; tests read its JSON state to check what was stored.
     */
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        // server() starts the backend on first use and resets it on later calls, so every test
        // begins from the same data.
        backend = server();
        // Written with commit so the flag is stored before any screen opens.
        ClassApplication.getContext().getSharedPreferences(InfoMenuPreferences.PREFS_KEY, Context.MODE_PRIVATE).edit()
                .putBoolean(InfoMenuPreferences.ACTIVE_BT_SCALE_PREF_KEY, true).commit();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // setup() drives the activity through create, start, resume and visible, so its first
        // requests have already been issued.
        return Robolectric.buildActivity(screen, new Intent(ClassApplication.getContext(), screen)).setup().get();
    }

    private static String string(int id) {
        return ClassApplication.getContext().getString(id);
    }

    /**
     * Each row of a weighing as "TITLE value unit"; headers as their text.
     */
    private static List<String> rows(Activity activity, int container) {
        // A child without tv_title is read as a plain TextView, such as a summary or header. Any
        // other child is read as title, value and unit joined by single spaces, for example 'PESO
        // 72,5 Kg'.
        List<String> rows = new ArrayList<>();
        LinearLayout layout = activity.findViewById(container);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View row = layout.getChildAt(i);
            rows.add(row.findViewById(R.id.tv_title) == null ? ((TextView) row).getText().toString()
                    : ((TextView) row.findViewById(R.id.tv_title)).getText() + " " + ((TextView) row.findViewById(R.id.tv_value)).getText()
                    + " " + ((TextView) row.findViewById(R.id.tv_unit)).getText());
        }
        return rows;
    }

    @Test
    public void userFormNeedsAgeAndHeightThenSavesAndOpensScale() {
        UserFormActivity form = open(UserFormActivity.class);
        // The form is empty, and the age check comes first, so the age toast shows even though
        // height is also missing.
        form.findViewById(R.id.btn_save).performClick();
        assertEquals(string(R.string.msg_age_field_needed), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_age)).setText("34");
        form.findViewById(R.id.btn_save).performClick();
        assertEquals(string(R.string.msg_height_field_needed), ShadowToast.getTextOfLatestToast());
        // Age alone is not enough: nothing is recorded until height is also given.
        assertFalse(UserFormPreferences.isUserFormRecorded());

        ((EditText) form.findViewById(R.id.et_height)).setText("168");
        form.findViewById(R.id.btn_womman).performClick();
        form.findViewById(R.id.btn_sport).performClick();
        form.findViewById(R.id.btn_save).performClick();
        assertTrue(UserFormPreferences.isUserFormRecorded());
        assertTrue(UserFormPreferences.isGenderSelectedWomman() && !UserFormPreferences.isGenderSelectedMan());
        assertTrue(UserFormPreferences.isSportActivityType() && !UserFormPreferences.isNormalActivityType());
        assertEquals("34", UserFormPreferences.getAge());
        // Saving opens the scale screen and finishes the form.
        assertEquals(SyncWeighingMachineActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertTrue(form.isFinishing());
    }

    private SyncWeighingMachineActivity connectScale() {
        signIn("token-marta", "1003");
        // Stores a completed form directly instead of going through the form screen.
        UserFormPreferences.save(false, true, "34", "168", true, false);
        // Names the Bluetooth device at the simulated address; the scale screen shows that name.
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ScaleBleManager.SIMULATED_SCALE_ADDRESS)).setName("Báscula BT");
        return open(SyncWeighingMachineActivity.class);
    }

    @Test
    public void measurementIsShownSavedAndListedInBothTabs() {
        SyncWeighingMachineActivity scale = connectScale();
        assertEquals("Báscula BT", ((TextView) scale.findViewById(R.id.tv_scale_name)).getText().toString());
        // Opening the scale screen sets the synchronization flag.
        assertTrue(UserFormPreferences.isSynchronization());

        // The reading is delivered on the test thread, and the rows are asserted straight
        // afterwards with no wait.
        ScaleBleManager.getInstance().onMeasure(new MeasureResult("2026-12-15 08:30:00", "Kg", 72.5f, 18.2f, 55.3f, 3.1f, 58.4f, 1650f, 7f, 22.4f, 17.5f));
        List<String> rows = rows(scale, R.id.layout_weighing);
        // One summary row plus nine measurement rows.
        assertEquals(10, rows.size());
        // The summary joins the weight, with a comma decimal, and the date turned from 2026-12-15
        // into 15/12/2026.
        assertEquals("72,5 Kg\n15/12/2026", rows.get(0));
        assertEquals("PESO 72,5 Kg", rows.get(1));
        assertEquals("MASA MUSCULAR 55,3 Kg", rows.get(3));
        assertEquals("PROTEÍNAS 17,5 %", rows.get(9));

        // The graph cache flag is set first so the test can see the save clear it.
        CacheTabGraphic.setCacheTabGrafic(true);
        scale.findViewById(R.id.btn_save).performClick();
        // The save goes to the backend; the screen finishes only once the answer arrives.
        waitFor(scale::isFinishing);
        assertFalse(CacheTabGraphic.isCacheTabGrafic());
        // The new weighing sits at index 2 of pesajes, after the entries already in the backend's
        // data.
        JsonObject sent = backend.state().getAsJsonArray("pesajes").get(2).getAsJsonObject();
        assertEquals("1003", sent.get("idSocio").getAsString());
        assertEquals(72.5, sent.get("Peso").getAsDouble(), 0);

        MyWeighingsActivity weighings = open(MyWeighingsActivity.class);
        // Both tabs load asynchronously, so the test waits until each has rows.
        waitFor(() -> rows(weighings, R.id.layout_my_weighings).size() > 0 && rows(weighings, R.id.layout_graph).size() > 0);
        rows = rows(weighings, R.id.layout_my_weighings);
        assertEquals("72,5 Kg\n15/12/2026", rows.get(0));
        // This list puts a header after the summary, which gives 11 rows against the scale
        // screen's 10.
        assertEquals(string(R.string.txt_new_weighings), rows.get(1));
        assertEquals("PROTEÍNAS 17,5 %", rows.get(10));
        assertEquals(11, rows.size());
        // The graph tab shows each weighing as the date, three spaces, then the weight.
        assertEquals("[15/12/2026   72,5 Kg]", rows(weighings, R.id.layout_graph).toString());
    }

    @Test
    public void defectiveMeasurementIsNotShownNorSavedAndRowsUseTheMemberUnit() {
        SyncWeighingMachineActivity scale = connectScale();
        // The second and third values are -1, so the reading is rejected: a toast, no rows and a
        // hidden save button.
        ScaleBleManager.getInstance().onMeasure(new MeasureResult("2026-12-15 08:30:00", "Kg", 72.5f, -1f, -1f, 3.1f, 58.4f, 1650f, 7f, 22.4f, 17.5f));
        assertEquals(string(R.string.msg_defective_weighing), ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(scale, R.id.layout_weighing).size());
        assertEquals(View.GONE, scale.findViewById(R.id.btn_save).getVisibility());

        // Switches the member's weight unit to Lb; the rows below then show Lb.
        ClassApplication.getContext().getSharedPreferences("UnidadesMedida", Context.MODE_PRIVATE).edit().putString("UnidadKg", "Lb").commit();
        ScaleBleManager.getInstance().onMeasure(new MeasureResult("2026-12-15 08:30:00", "Lb", 198.6f, 18.2f, 121.9f, 3.1f, 58.4f, 1650f, 7f, 22.4f, 17.5f));
        assertEquals("198,6 Lb\n15/12/2026", rows(scale, R.id.layout_weighing).get(0));
        assertEquals("PESO 198,6 Lb", rows(scale, R.id.layout_weighing).get(1));
        // Counted before the defective readings and compared afterwards, to show that none was
        // sent.
        int stored = backend.state().getAsJsonArray("pesajes").size();
        // Three readings, each with one bad value: -1 in the third place, -1 in the second, and 0
        // in the second. Zero is rejected like -1, and saving answers with the error toast.
        for (MeasureResult defective : new MeasureResult[]{
                new MeasureResult("2026-12-15 08:31:00", "Lb", 198.6f, 18.2f, -1f, 3.1f, 58.4f, 1650f, 7f, 22.4f, 17.5f),
                new MeasureResult("2026-12-15 08:32:00", "Lb", 198.6f, -1f, 121.9f, 3.1f, 58.4f, 1650f, 7f, 22.4f, 17.5f),
                new MeasureResult("2026-12-15 08:33:00", "Lb", 198.6f, 0f, 121.9f, 3.1f, 58.4f, 1650f, 7f, 22.4f, 17.5f)}) {
            ScaleBleManager.getInstance().onMeasure(defective);
            assertEquals(string(R.string.msg_defective_weighing), ShadowToast.getTextOfLatestToast());
            scale.findViewById(R.id.btn_save).performClick();
            assertEquals(string(R.string.msg_error_weighing), ShadowToast.getTextOfLatestToast());
        }
        assertEquals(stored, backend.state().getAsJsonArray("pesajes").size());
    }

    @Test
    public void newestTanitaWeighingAndTheGraphOfTheLastOnes() {
        // This member already has weighings on the backend. The newest one heads the list, and the
        // graph lists newest first: 06/11 before 02/10.
        signIn("token-andres", "1002");
        MyWeighingsActivity weighings = open(MyWeighingsActivity.class);
        waitFor(() -> rows(weighings, R.id.layout_my_weighings).size() > 0 && rows(weighings, R.id.layout_graph).size() > 0);
        List<String> rows = rows(weighings, R.id.layout_my_weighings);
        assertEquals("80,2 Kg\n06/11/2026", rows.get(0));
        assertEquals("GRASA CORPORAL 20,8 %", rows.get(3));
        assertEquals(9, rows.size());
        assertEquals("[06/11/2026   80,2 Kg, 02/10/2026   81,4 Kg]", rows(weighings, R.id.layout_graph).toString());
    }

    @Test
    public void memberWithoutWeighingsSeesResetListAndNewWeighingAsksTheFormFirst() {
        signIn("token-marta", "1003");
        MyWeighingsActivity weighings = open(MyWeighingsActivity.class);
        waitFor(() -> rows(weighings, R.id.layout_my_weighings).size() > 0);
        // A member with no weighings still gets the full 11-row layout, with '-' in place of
        // values.
        List<String> rows = rows(weighings, R.id.layout_my_weighings);
        assertEquals(11, rows.size());
        assertEquals("PESO - ", rows.get(2));

        // With no recorded form, new weighing opens the form. Once a form is saved, the same
        // button opens the scale screen.
        weighings.findViewById(R.id.btn_new_weighing).performClick();
        assertEquals(UserFormActivity.class.getName(), nextStarted(weighings).getComponent().getClassName());
        UserFormPreferences.save(true, false, "40", "180", true, false);
        weighings.findViewById(R.id.btn_new_weighing).performClick();
        assertEquals(SyncWeighingMachineActivity.class.getName(), nextStarted(weighings).getComponent().getClassName());
    }

    @Test
    public void refusedListShowsTheMessageOfEachTab() {
        // An unknown token makes both tabs' requests fail.
        signIn("token-desconocido", "9999");
        open(MyWeighingsActivity.class);
        // Two toasts, one per tab; the latest is the no-internet message.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(string(R.string.txt_sin_internet), ShadowToast.getTextOfLatestToast());
    }
}
