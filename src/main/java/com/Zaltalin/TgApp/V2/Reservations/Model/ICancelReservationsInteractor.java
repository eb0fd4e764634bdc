/*
 * Contract between the cancel screen's presenter and its model: keep the booking, send its
 * cancellation, clear the call manager's cache, and stop a pending cancellation.
 */
package com.Zaltalin.TgApp.V2.Reservations.Model;

import com.Zaltalin.TgApp.Reservas.Model_Bloque_List_Historial_Reservas;
import com.Zaltalin.TgApp.V2.Reservations.Repository.ICancelReservationsCallback;

import java.util.ArrayList;

public interface ICancelReservationsInteractor {
    /**
     * Keeps the list's first item, the booking to cancel, and reports it processed.
     */
    void setDataAADD(ArrayList itemAADD);

    /**
     * null until setDataAADD has run.
     */
    Model_Bloque_List_Historial_Reservas getItemAADD();

    void cancelBook(ICancelReservationsCallback callback, String idBook);

    void deleteCacheBook();

    void cancelTaskCancelBook();

    /**
     * Receives the booking from within setDataAADD, once it is stored.
     */
    interface onFinishedListener {
        void onSuccessProcessItemAADD(Model_Bloque_List_Historial_Reservas dataAADD);
    }
}
