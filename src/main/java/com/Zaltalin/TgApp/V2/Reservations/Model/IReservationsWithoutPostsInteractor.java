/*
 * Model contract for booking or cancelling a class without posts. The posts version extends it, so
 * every method here also serves the posts screen.
 */
package com.Zaltalin.TgApp.V2.Reservations.Model;

import com.Zaltalin.TgApp.Reservas.Model_Bloque_Reservas_Diarias;
import com.Zaltalin.TgApp.Reservas.SendCalendarData;
import com.Zaltalin.TgApp.V2.Reservations.Repository.ICancelReservationsCallback;
import com.Zaltalin.TgApp.V2.Reservations.Repository.IReserveActivityCallback;

import java.util.ArrayList;

public interface IReservationsWithoutPostsInteractor {
    /**
     * Keeps the list's first item, the class to book, and reports it processed.
     */
    void setDataAADD(ArrayList itemAADD);

    /**
     * null until setDataAADD has run.
     */
    Model_Bloque_Reservas_Diarias getItemAADD();

    /**
     * Parts are joined as given, with no padding or checks.
     */
    void setDateActivity(String dateDay, String dateMonth, String dateYear);

    /**
     * The class's date as d/M/yyyy.
     */
    String getDateActivity();

    void bookActivity(IReserveActivityCallback callback, String idActivitySchedule, String schedule, String date);

    void cancelBook(ICancelReservationsCallback callback, String idBook);

    void deleteCacheBook();

    /**
     * Uses the date from setDateActivity, so that must be called first.
     */
    SendCalendarData createCalendarDataObject(Model_Bloque_Reservas_Diarias item);

    /**
     * Cancels only the booking request.
     */
    void cancelTaskBookActivity();

    /**
     * Cancels only the cancel-booking request.
     */
    void cancelTaskCancelBook();

    interface onFinishedListener {
        /**
         * Called from within setDataAADD once the item is stored.
         */
        void onSuccessProcessItemAADD(Model_Bloque_Reservas_Diarias dataAADD);
    }
}
