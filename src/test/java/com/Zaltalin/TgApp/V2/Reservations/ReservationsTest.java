/*
 * Exercises the booking screens against a local backend whose state can be read back as JSON: a
 * grid of posts, a class without posts, and cancelling from the history. Each test opens a screen
 * through open, which puts one item and a December 2026 day into the intent the activities read.
 * It then clicks buttons and checks either the calendar-reminder intent the app starts or the
 * dialog message the app maps from the server's answer. lastBooking reads the newest entry of the
 * backend's reservas array to check what was stored.
 */
package com.Zaltalin.TgApp.V2.Reservations;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.Reservas.Model_Bloque_List_Historial_Reservas;
import com.Zaltalin.TgApp.Reservas.Model_Bloque_Reservas_Diarias;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Reservations.Activity.CancelReservationsActivity;
import com.Zaltalin.TgApp.V2.Reservations.Activity.ReservationsBaseActivity;
import com.Zaltalin.TgApp.V2.Reservations.Activity.ReservationsWithPostsActivity;
import com.Zaltalin.TgApp.V2.Reservations.Activity.ReservationsWithoutPostsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;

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
 * Booking and cancelling a class with posts, without posts, and from the history.
 */
@RunWith(RobolectricTestRunner.class)
public class ReservationsTest {
    /**
     * Handle returned by server() before each test; it is used only to inspect the stored
     * reservations after the app has acted.
     */
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = server();
    }

    /**
     * Builds and fully sets up an activity for one item on the given day; month 12 and year 2026
     * are fixed, so every test works in December 2026.
     */
    private static <T extends Activity> T open(Class<T> screen, Serializable item, String day) {
        // The single item goes in inside an ArrayList, which is Serializable. The day, month and
        // year extras use the ReservationsWithoutPostsActivity keys for every screen.
        Intent intent = new Intent(ClassApplication.getContext(), screen)
                .putExtra(ReservationsBaseActivity.EXTRA_ITEMS, new ArrayList<>(Collections.singletonList(item)))
                .putExtra(ReservationsWithoutPostsActivity.EXTRA_DAY, day)
                .putExtra(ReservationsWithoutPostsActivity.EXTRA_MONTH, "12")
                .putExtra(ReservationsWithoutPostsActivity.EXTRA_YEAR, "2026");
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The message of the dialog shown after a click, once the server's answer has landed.
     */
    private static String clickForMessage(Activity activity, int button) {
        // Clears the last recorded dialog, so the wait below cannot be satisfied by a dialog left
        // over from an earlier click.
        ShadowAlertDialog.reset();
        activity.findViewById(button).performClick();
        // ProgressDialog is a subclass of AlertDialog, so it is skipped: the wait ends only when
        // the latest dialog is a non-progress one carrying the answer.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static String string(int id) {
        return ClassApplication.getContext().getString(id);
    }

    /**
     * Throws if the reservas array is empty, since the index size() - 1 is then -1; it is called
     * only after a booking has been made.
     */
    private JsonObject lastBooking() {
        JsonArray bookings = backend.state().getAsJsonArray("reservas");
        return bookings.get(bookings.size() - 1).getAsJsonObject();
    }

    @Test
    public void gridBooksAFreePostAndRefusesATakenOne() throws Exception {
        signIn("token-lucia", "1001");
        ReservationsWithPostsActivity screen = open(ReservationsWithPostsActivity.class,
                new Model_Bloque_Reservas_Diarias("101", "Spinning", "19:00 - 20:00", "", 0), "22");
        GridView grid = screen.findViewById(R.id.grid_posts);
        waitFor(() -> grid.getAdapter() != null);
        // The grid fills asynchronously, so the count is read only after an adapter exists; nine
        // posts are expected for class 101.
        assertEquals(9, grid.getAdapter().getCount());
        assertEquals(string(R.string.txt_message_reservations).toUpperCase(), ((TextView) screen.findViewById(R.id.tv_message)).getText().toString());
        // Before any post is tapped, the banner shows the reservations message in upper case and
        // the accept button is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.btn_accept).getVisibility());

        // Choosing position 4 and then accepting yields the msg_error_405 text, the refusal for a
        // post that is already taken.
        grid.performItemClick(null, 4, 4);
        assertEquals(string(R.string.msg_error_405), clickForMessage(screen, R.id.btn_accept));

        // Position 2 is free. Accepting it shows no error dialog; the app goes on to start the
        // calendar insert, which is what shows that the booking succeeded.
        grid.performItemClick(null, 2, 2);
        screen.findViewById(R.id.btn_accept).performClick();
        Intent reminder = nextStarted(screen);
        assertEquals(Intent.ACTION_INSERT, reminder.getAction());
        assertEquals("Spinning", reminder.getStringExtra(CalendarContract.Events.TITLE));
        // The begin time combines the intent's day, month and year with the start of the schedule.
        // Day 22, month 12, year 2026 and "19:00" from "19:00 - 20:00" give 22/12/2026 19:00 in
        // the default time zone.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy HH:mm").parse("22/12/2026 19:00").getTime(),
                reminder.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        JsonObject booking = lastBooking();
        assertEquals("1001", booking.get("idSocio").getAsString());
        // The grid position is stored as the post number, so position 2 is saved as puesto 2.
        assertEquals(2, booking.get("puesto").getAsInt());
    }

    @Test
    public void classWithoutPostsIsBookedThenCancelled() {
        // A different member number, 1002, so this booking can be told apart from the other
        // member's bookings.
        signIn("token-andres", "1002");
        ReservationsWithoutPostsActivity screen = open(ReservationsWithoutPostsActivity.class,
                new Model_Bloque_Reservas_Diarias("102", "Yoga", "10:00 - 11:00", "", 0), "23");
        screen.findViewById(R.id.btn_accept).performClick();
        assertEquals(Intent.ACTION_INSERT, nextStarted(screen).getAction());
        JsonObject booking = lastBooking();
        assertEquals("1002", booking.get("idSocio").getAsString());
        // Booking the same class a second time is refused with the msg_error_402 text.
        assertEquals(string(R.string.msg_error_402), clickForMessage(screen, R.id.btn_accept));

        // Reopens the screen as for a class that is already booked, passing the reservation id the
        // backend stored and 1.
        ReservationsWithoutPostsActivity booked = open(ReservationsWithoutPostsActivity.class,
                new Model_Bloque_Reservas_Diarias("102", "Yoga", "10:00 - 11:00", booking.get("idReserva").getAsString(), 1), "23");
        // With a booking present, the accept button is hidden and the cancel button is used
        // instead.
        assertEquals(View.GONE, booked.findViewById(R.id.btn_accept).getVisibility());
        booked.findViewById(R.id.btn_cancelReservations).performClick();
        // The activity finishes itself once the cancellation succeeds, so isFinishing marks the
        // server's answer.
        waitFor(booked::isFinishing);
        // The count is back to one: the booking added above is gone, and the reservation the
        // backend held at the start remains.
        assertEquals(1, backend.state().getAsJsonArray("reservas").size());
    }

    @Test
    public void historyBookingIsCancelledAndAnUnknownOneRefused() {
        signIn("token-lucia", "1001");
        // A history item carries the reservation id R-1, a date and a schedule instead of a class
        // id.
        CancelReservationsActivity screen = open(CancelReservationsActivity.class,
                new Model_Bloque_List_Historial_Reservas("R-1", "Yoga", "21/12/2026", "10:00 - 11:00"), "21");
        // The history screen hides the current-status block but shows the activity name and the
        // schedule.
        assertEquals(View.GONE, screen.findViewById(R.id.layout_current_status).getVisibility());
        TextView activity = screen.findViewById(R.id.tv_activity);
        assertEquals("Yoga", activity.getText().toString());
        assertTrue(activity.isShown());
        assertTrue(screen.findViewById(R.id.tv_schedule).isShown());
        screen.findViewById(R.id.btn_cancelReservations).performClick();
        waitFor(screen::isFinishing);
        // Cancelling R-1 empties the array, so R-1 was the only reservation the backend held when
        // this test began.
        assertEquals(0, backend.state().getAsJsonArray("reservas").size());

        CancelReservationsActivity again = open(CancelReservationsActivity.class,
                new Model_Bloque_List_Historial_Reservas("R-1", "Yoga", "21/12/2026", "10:00 - 11:00"), "21");
        // Cancelling the same id again is refused with the msg_error_408 text, and the screen
        // stays open.
        assertEquals(string(R.string.msg_error_408), clickForMessage(again, R.id.btn_cancelReservations));
        assertFalse(again.isFinishing());
    }

    @Test
    public void unlistedCodeShowsGenericMessage() {
        signIn("token-lucia", "1001");
        ReservationsWithoutPostsActivity screen = open(ReservationsWithoutPostsActivity.class,
                new Model_Bloque_Reservas_Diarias("999", "Pilates", "10:00 - 11:00", "", 0), "23");
        // Class 999 produces a refusal the app has no specific text for, so the generic
        // reservations message is shown.
        assertEquals(string(R.string.msg_error_reservas_generico), clickForMessage(screen, R.id.btn_accept));
    }
}
