/*
 * Hosts a CalendarWeekSelector inside a MainActivity, selects Wednesday 16 December 2026, and
 * checks the seven day numbers, the selected cell and the dates reported to the listener. Every
 * test starts from that selection. week reads the day-number views in order, click performs a
 * click and then drains the main looper, and picked collects each date the listener reports,
 * formatted as dd/MM/yyyy.
 */
package com.Zaltalin.TgApp.V2.Staff;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The week selector shows a week, reports a tapped day, and moves to a picked date's week.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarWeekSelectorTest {
    /**
     * Day-number views in display order, first to last; week() joins their texts in this order,
     * and the expected strings assume it.
     */
    private static final int[] NUMBERS = {R.id.textview_calendarweekselector_first_day_of_week_number,
            R.id.textview_calendarweekselector_second_day_of_week_number, R.id.textview_calendarweekselector_third_day_of_weeek_number,
            R.id.textview_calendarweekselector_fourth_day_of_week_number, R.id.textview_calendarweekselector_fifth_day_of_week_number,
            R.id.textview_calendarweekselector_sixth_day_of_week_number, R.id.textview_calendarweekselector_last_day_of_week_number};
    /**
     * dd/MM/yyyy both parses the starting date and records reported dates, so the expected strings
     * in picked use that form.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
    private final List<String> picked = new ArrayList<>();
    private CalendarWeekSelector selector;

    @Before
    public void setUp() throws Exception {
        // A fully set-up MainActivity gives the selector a context and a window; its content is
        // then replaced by the selector alone.
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        selector = new CalendarWeekSelector(screen);
        screen.setContentView(selector);
        selector.setSelectedDate(format.parse("16/12/2026"));
        // The listener is attached after the initial date is set, so that first selection is not
        // recorded and every test starts with an empty picked list.
        selector.setOnChangeWeekDayListener((Date day) -> picked.add(format.format(day)));
    }

    private String week() {
        StringBuilder days = new StringBuilder();
        for (int id : NUMBERS) {
            days.append(((TextView) selector.findViewById(id)).getText()).append(' ');
        }
        // trim drops the space the loop appends after the last number.
        return days.toString().trim();
    }

    private void click(int id) {
        selector.findViewById(id).performClick();
        // A click may post work to the main thread; idling the looper runs that work before the
        // assertions read the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheWeekMondayToSundayWithTheSelectedDay() {
        // 16/12/2026 is a Wednesday, so its week runs from Monday 14 to Sunday 20 and the
        // selection sits in the third cell.
        assertEquals("14 15 16 17 18 19 20", week());
        assertTrue(selector.findViewById(R.id.constraintlayout_calendarweekselector_container_button_third_day_of_week).isSelected());
    }

    @Test
    public void tappedDayIsSelectedAndReported() {
        click(R.id.constraintlayout_calendarweekselector_container_button_sixth_day_of_week);
        // The sixth cell of the 14 to 20 week is Saturday 19 December.
        assertEquals("[19/12/2026]", picked.toString());
        assertTrue(selector.findViewById(R.id.constraintlayout_calendarweekselector_container_button_sixth_day_of_week).isSelected());
        // Selecting a new day clears the selection of the previous one.
        assertFalse(selector.findViewById(R.id.constraintlayout_calendarweekselector_container_button_third_day_of_week).isSelected());
    }

    @Test
    public void calendarButtonMovesToThePickedDatesWeek() {
        click(R.id.button_calendarweekselector_calendar);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 2027, 0, 7 means 7 January 2027.
        picker.updateDate(2027, 0, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 7 January 2027 is a Thursday, so its Monday-to-Sunday week runs from 4 to 10, shown
        // without leading zeros, and the picked date is the one reported.
        assertEquals("4 5 6 7 8 9 10", week());
        assertEquals("[07/01/2027]", picked.toString());
    }
}
