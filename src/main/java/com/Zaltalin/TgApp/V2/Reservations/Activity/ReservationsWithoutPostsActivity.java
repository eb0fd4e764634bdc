/*
 * Screen for booking or cancelling a class without posts, and the base of the posts screen.
 * onCreate lets the base set the layout and cancel button, finds the other views, builds the
 * presenter through createPresenter and hands it the class list and date parts. The presenter then
 * drives the screen through IReservastionsWithoutPosts. Both buttons send their view id to
 * presenter.onClickListener.
 */
package com.Zaltalin.TgApp.V2.Reservations.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.Reservas.Model_Bloque_Reservas_Diarias;
import com.Zaltalin.TgApp.Reservas.SendCalendarData;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Reservations.Presenter.IReservationsWithoutPostsPresenter;
import com.Zaltalin.TgApp.V2.Reservations.Presenter.ReservationsWithoutPostsPresenter;
import com.Zaltalin.TgApp.V2.Reservations.View.IReservastionsWithoutPosts;

import java.util.ArrayList;

/**
 * Books or cancels a class without posts. Started with the class in a list (EXTRA_ITEMS) and its
 * date in three parts.
 */
public class ReservationsWithoutPostsActivity extends ReservationsBaseActivity implements IReservastionsWithoutPosts {
    /**
     * Day, month and year come as separate strings. loadData reads them again from the intent to
     * show the date.
     */
    public static final String EXTRA_DAY = "DATE_DAY";
    public static final String EXTRA_MONTH = "DATE_MONTH";
    public static final String EXTRA_YEAR = "DATE_YEAR";
    /**
     * Protected so the posts screen can cast it to the posts presenter.
     */
    protected IReservationsWithoutPostsPresenter presenter;
    protected Button btnAccept;
    protected TextView tvMessage;
    protected GridView gridPosts;
    protected ProgressBar pbPlaces;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvMessage = findViewById(R.id.tv_message);
        gridPosts = findViewById(R.id.grid_posts);
        pbPlaces = findViewById(R.id.pb_places);
        btnAccept = findViewById(R.id.btn_accept);
        // A hook that subclasses override. It runs after the views are found, since the
        // presenter's callbacks use them.
        presenter = createPresenter();
        Intent intent = getIntent();
        // A raw cast of the class list. Any missing extra reaches the presenter as null.
        presenter.onCreate((ArrayList) intent.getSerializableExtra(EXTRA_ITEMS), intent.getStringExtra(EXTRA_DAY),
                intent.getStringExtra(EXTRA_MONTH), intent.getStringExtra(EXTRA_YEAR));
    }

    protected IReservationsWithoutPostsPresenter createPresenter() {
        return new ReservationsWithoutPostsPresenter(this);
    }

    @Override
    public void loadData(Model_Bloque_Reservas_Diarias data) {
        Intent intent = getIntent();
        // The shown date is day/month/year joined by slashes, plus two spaces and the schedule.
        showActivity(data.getNombreActividad(), intent.getStringExtra(EXTRA_DAY) + "/" + intent.getStringExtra(EXTRA_MONTH) + "/"
                + intent.getStringExtra(EXTRA_YEAR) + "  " + data.getHorario());
        // A nonzero value means the class is already booked. Exactly one of accept and cancel is
        // shown: 0 shows accept and hides cancel.
        boolean booked = data.getClaseReservada() != 0;
        btnAccept.setVisibility(booked ? View.GONE : View.VISIBLE);
        btnCancel.setVisibility(booked ? View.VISIBLE : View.GONE);
    }

    @Override
    public void listener() {
        // One listener serves both buttons. The presenter tells them apart by view id.
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onClickListener(v.getId());
            }
        };
        btnAccept.setOnClickListener(onClick);
        btnCancel.setOnClickListener(onClick);
    }

    @Override
    public void setButtonEnableAccept(boolean result) {
        btnAccept.setEnabled(result);
    }

    @Override
    public void addReminderCalendar(SendCalendarData calendarData) {
        // Opens the calendar app's new-event screen with the title and times filled in. The user
        // saves the event there, and nothing is written directly. Times are epoch milliseconds,
        // both 0 when the schedule could not be read.
        startActivity(new Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.TITLE, calendarData.getTitle())
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, calendarData.getBeginTime())
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, calendarData.getEndTime()));
    }

    @Override
    public void logAnalyticsEvent(String message) {
        Bundle params = new Bundle();
        // The presenter's message becomes the event's only parameter.
        params.putString("idHorarioActividad", message);
        ClassApplication.getInstance().logAnalyticsEvent("Evnt_Reserva_Actividad", params);
    }

    @Override
    protected void onDestroy() {
        // The presenter goes first. The base onDestroy then dismisses any progress dialog.
        presenter.onDestroy();
        super.onDestroy();
    }
}
