/*
 * Model for booking or cancelling a class without posts. It keeps the class from the started list
 * and its date, forwards requests to ReservationsApiCallManager and builds calendar data from the
 * class's schedule. setDataAADD and setDateActivity must run before getItemAADD or
 * createCalendarDataObject give useful results.
 */
package com.Zaltalin.TgApp.V2.Reservations.Model;

import com.Zaltalin.TgApp.Reservas.Model_Bloque_Reservas_Diarias;
import com.Zaltalin.TgApp.Reservas.SendCalendarData;
import com.Zaltalin.TgApp.V2.Reservations.Repository.ICancelReservationsCallback;
import com.Zaltalin.TgApp.V2.Reservations.Repository.IReserveActivityCallback;
import com.Zaltalin.TgApp.V2.Reservations.Repository.ReservationsApiCallManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ReservationsWithoutPostsInteractorImpl implements IReservationsWithoutPostsInteractor {
    private final IReservationsWithoutPostsInteractor.onFinishedListener listener;
    /**
     * Protected so the posts subclass sends its requests through the same manager.
     */
    protected final ReservationsApiCallManager callManager = new ReservationsApiCallManager();
    private Model_Bloque_Reservas_Diarias itemAADD;
    /**
     * null until setDateActivity has run.
     */
    private String dateActivity;

    public ReservationsWithoutPostsInteractorImpl(IReservationsWithoutPostsInteractor.onFinishedListener listener) {
        this.listener = listener;
    }

    @Override
    public void setDataAADD(ArrayList itemAADD) {
        // Only element 0 is used. An empty list or another element type throws.
        this.itemAADD = (Model_Bloque_Reservas_Diarias) itemAADD.get(0);
        // Called after the item is stored, so the listener can already read it.
        listener.onSuccessProcessItemAADD(this.itemAADD);
    }

    @Override
    public Model_Bloque_Reservas_Diarias getItemAADD() {
        return itemAADD;
    }

    @Override
    public void setDateActivity(String dateDay, String dateMonth, String dateYear) {
        // No zero padding is needed, since the d/M pattern below reads one- or two-digit parts.
        this.dateActivity = dateDay + "/" + dateMonth + "/" + dateYear;
    }

    @Override
    public String getDateActivity() {
        return dateActivity;
    }

    @Override
    public void bookActivity(IReserveActivityCallback callback, String idActivitySchedule, String schedule, String date) {
        // NO_POST marks a booking with no post.
        callManager.bookActivity(callback, idActivitySchedule, schedule, date, ReservationsApiCallManager.NO_POST);
    }

    @Override
    public void cancelBook(ICancelReservationsCallback callback, String idBook) {
        callManager.cancelBook(callback, idBook);
    }

    @Override
    public void deleteCacheBook() {
        callManager.deleteCache();
    }

    /**
     * The class's schedule, "HH:mm - HH:mm", on the class's date; an unreadable one gives an event
     * without times.
     */
    @Override
    public SendCalendarData createCalendarDataObject(Model_Bloque_Reservas_Diarias item) {
        // Locale.US keeps parsing independent of the device locale. Times are read in the device's
        // default time zone.
        SimpleDateFormat format = new SimpleDateFormat("d/M/yyyy HH:mm", Locale.US);
        // "08:00 - 09:00" splits into "08:00 " and " 09:00", trimmed below. With no "-", there is
        // one part, so start and end are the same time.
        String[] hours = item.getHorario().split("-");
        try {
            // getTime gives epoch milliseconds. If dateActivity was never set, the text starts
            // with "null" and the parse fails into the catch.
            return new SendCalendarData(item.getNombreActividad(), format.parse(dateActivity + " " + hours[0].trim()).getTime(),
                    format.parse(dateActivity + " " + hours[hours.length - 1].trim()).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            // Zeros mark an event with no times.
            return new SendCalendarData(item.getNombreActividad(), 0, 0);
        }
    }

    @Override
    public void cancelTaskBookActivity() {
        // Cancels only the booking request.
        callManager.cancelTask(ReservationsApiCallManager.TASK_BOOK_ACTIVITY);
    }

    @Override
    public void cancelTaskCancelBook() {
        callManager.cancelTask(ReservationsApiCallManager.TASK_CANCEL_BOOK);
    }
}
