/*
 * Holds one Calendar, selectedDate, as its only state. Every change goes through setSelectedDate
 * or select and ends in showWeek, which redraws all seven slots starting from the Monday that
 * firstDayOfWeek computes. ButterKnife injects the slot views while the constructor binds the
 * inflated layout, so showWeek runs only after bind. onChangeWeekDayButton and onCalendarButton
 * both feed select, which redraws first and then notifies the listener. setSelectedDate redraws
 * without notifying.
 */
package com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector;

import android.app.DatePickerDialog;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Zaltalin.TgApp.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The seven days, Monday to Sunday, of the selected date's week: short day name and day number,
 * the selected day marked. Tapping a day selects it; the calendar button picks a date in any week.
 * Either way the listener is told the selected day.
 */
public class CalendarWeekSelector extends LinearLayout {
    /**
     * Slot views run in Monday-to-Sunday order. dayButtons and showWeek depend on this order,
     * because a slot's index is its offset in days from Monday.
     */
    ConstraintLayout firstDayOfWeekButtonContainer;
    ConstraintLayout secondDayOfWeekButtonContainer;
    ConstraintLayout thirdDayOfWeekButtonContainer;
    ConstraintLayout fourthDayOfWeekButtonContainer;
    ConstraintLayout fifthDayOfWeekButtonContainer;
    ConstraintLayout sixthDayOfWeekButtonContainer;
    ConstraintLayout lastDayOfWeekButtonContainer;
    TextView firstDayOfWeekLabelTextView;
    TextView firstDayOfWeekNumberTextView;
    TextView secondDayOfWeekLabelTextView;
    TextView secondDayOfWeekNumberTextView;
    TextView thirdDayOfWeekLabelTextView;
    TextView thirdDayOfWeekNumberTextView;
    TextView fourthDayOfWeekLabelTextView;
    TextView fourthDayOfWeekNumberTextView;
    TextView fifthDayOfWeekLabelTextView;
    TextView fifthDayOfWeekNumberTextView;
    TextView sixthDayOfWeekLabelTextView;
    TextView sixthDayOfWeekNumberTextView;
    TextView lastDayOfWeekLabelTextView;
    TextView lastDayOfWeekNumberTextView;
    RelativeLayout calendarButton;
    View calendarSeparatorLine;

    /**
     * Starts at the current moment. The time of day travels with it, but only the date part is
     * compared or shown.
     */
    private final Calendar selectedDate = Calendar.getInstance();
    /**
     * May be null; select then only redraws.
     */
    private OnChangeWeekDayListener listener;

    public CalendarWeekSelector(Context context) {
        this(context, null);
    }

    public CalendarWeekSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.calendar_week_selector, this);
        ButterKnife.bind(this);
        showWeek();
    }

    public void setOnChangeWeekDayListener(OnChangeWeekDayListener listener) {
        this.listener = listener;
    }

    public Date getSelectedDate() {
        // Calendar.getTime returns a new Date, so a caller cannot change the selection through the
        // returned value.
        return selectedDate.getTime();
    }

    public void setSelectedDate(Date date) {
        // Redraws without notifying the listener, so setting a date from code is not echoed back
        // as a user change.
        selectedDate.setTime(date);
        showWeek();
    }

    private View[] dayButtons() {
        return new View[]{firstDayOfWeekButtonContainer, secondDayOfWeekButtonContainer, thirdDayOfWeekButtonContainer,
                fourthDayOfWeekButtonContainer, fifthDayOfWeekButtonContainer, sixthDayOfWeekButtonContainer, lastDayOfWeekButtonContainer};
    }

    /**
     * Monday of the selected date's week.
     */
    private Calendar firstDayOfWeek() {
        Calendar day = (Calendar) selectedDate.clone();
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, and (d+5)%7 gives the days since Monday:
        // Monday 2→0, Wednesday 4→2, Sunday 1→6. A Sunday therefore belongs to the week that began
        // six days earlier, whatever the locale's first weekday.
        day.add(Calendar.DAY_OF_MONTH, -((day.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        return day;
    }

    private void showWeek() {
        TextView[] labels = {firstDayOfWeekLabelTextView, secondDayOfWeekLabelTextView, thirdDayOfWeekLabelTextView,
                fourthDayOfWeekLabelTextView, fifthDayOfWeekLabelTextView, sixthDayOfWeekLabelTextView, lastDayOfWeekLabelTextView};
        TextView[] numbers = {firstDayOfWeekNumberTextView, secondDayOfWeekNumberTextView, thirdDayOfWeekNumberTextView,
                fourthDayOfWeekNumberTextView, fifthDayOfWeekNumberTextView, sixthDayOfWeekNumberTextView, lastDayOfWeekNumberTextView};
        View[] buttons = dayButtons();
        // Short day names follow the device locale, for example 'Mon' in English.
        SimpleDateFormat dayName = new SimpleDateFormat("EEE", Locale.getDefault());
        Calendar day = firstDayOfWeek();
        for (int i = 0; i < buttons.length; i++) {
            labels[i].setText(dayName.format(day.getTime()));
            numbers[i].setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            // Comparing only the day of year is enough here. All seven days lie within a week of
            // the selection, so even across New Year (364, 365, 1, 2…) no two of them share that
            // number.
            buttons[i].setSelected(day.get(Calendar.DAY_OF_YEAR) == selectedDate.get(Calendar.DAY_OF_YEAR));
            // add rolls the month and year over; for example, 31 January plus one day is 1
            // February.
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    private void select(Calendar day) {
        // Copies the time instead of keeping the argument, so later changes to the caller's
        // Calendar do not alter the selection.
        selectedDate.setTime(day.getTime());
        showWeek();
        if (listener != null) {
            listener.onChangeWeekDayButton(selectedDate.getTime());
        }
    }

    void onChangeWeekDayButton(View dayButton) {
        View[] buttons = dayButtons();
        for (int i = 0; i < buttons.length; i++) {
            // Matches by identity against the slot views. Index i is the offset from Monday, so
            // the fourth slot (i=3) selects Thursday. A view that is not a slot selects nothing.
            if (buttons[i] == dayButton) {
                Calendar day = firstDayOfWeek();
                day.add(Calendar.DAY_OF_MONTH, i);
                select(day);
            }
        }
    }

    void onCalendarButton() {
        // The picker opens on the current selection. Calendar.MONTH is zero-based like the
        // picker's month, so no conversion is needed in either direction.
        new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Starts from the current moment, so the picked date keeps the current time of
                // day. set changes only year, month and day.
                Calendar day = Calendar.getInstance();
                day.set(year, month, dayOfMonth);
                select(day);
            }
        }, selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Receives the newly selected day each time select runs.
     */
    public interface OnChangeWeekDayListener {
        void onChangeWeekDayButton(Date day);
    }
}
