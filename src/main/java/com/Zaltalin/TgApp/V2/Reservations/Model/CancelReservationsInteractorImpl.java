/*
 * Model behind the cancel screen. It holds the booking taken from the list the screen was started
 * with, and forwards the cancel request, cache clearing and cancelling of that request to
 * ReservationsApiCallManager. getItemAADD is null until setDataAADD has run.
 */
package com.Zaltalin.TgApp.V2.Reservations.Model;

import com.Zaltalin.TgApp.Reservas.Model_Bloque_List_Historial_Reservas;
import com.Zaltalin.TgApp.V2.Reservations.Repository.ICancelReservationsCallback;
import com.Zaltalin.TgApp.V2.Reservations.Repository.ReservationsApiCallManager;

import java.util.ArrayList;

public class CancelReservationsInteractorImpl implements ICancelReservationsInteractor {
    private final onFinishedListener listener;
    /**
     * Requests and cancellations of this interactor all go through this one manager.
     */
    private final ReservationsApiCallManager callManager = new ReservationsApiCallManager();
    private Model_Bloque_List_Historial_Reservas itemAADD;

    public CancelReservationsInteractorImpl(onFinishedListener listener) {
        this.listener = listener;
    }

    @Override
    public void setDataAADD(ArrayList itemAADD) {
        // Only element 0 is used. An empty list throws IndexOutOfBoundsException, and any other
        // element type throws ClassCastException.
        this.itemAADD = (Model_Bloque_List_Historial_Reservas) itemAADD.get(0);
        // The listener is called inside this method, after the item is stored, so getItemAADD
        // already returns it.
        listener.onSuccessProcessItemAADD(this.itemAADD);
    }

    @Override
    public Model_Bloque_List_Historial_Reservas getItemAADD() {
        return itemAADD;
    }

    @Override
    public void cancelBook(ICancelReservationsCallback callback, String idBook) {
        callManager.cancelBook(callback, idBook);
    }

    @Override
    public void deleteCacheBook() {
        callManager.deleteCache();
    }

    @Override
    public void cancelTaskCancelBook() {
        // Cancels only the cancel-booking task.
        callManager.cancelTask(ReservationsApiCallManager.TASK_CANCEL_BOOK);
    }
}
