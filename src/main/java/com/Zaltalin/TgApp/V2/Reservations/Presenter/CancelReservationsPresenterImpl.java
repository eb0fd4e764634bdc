/*
 * Presenter for the reservation-cancel screen, sitting between a view and an interactor that it
 * builds itself and registers with as the interactor's listener. onCreate hands the booking item
 * to the interactor, and onSuccessProcessItemAADD then loads that item into the view and shows the
 * cancel button. A cancel click locks the button, shows a progress dialog and sends cancelBook
 * with the item's reservation id; each result callback unlocks the button and closes the dialog.
 * onDestroy clears both references, so any callback arriving afterwards finds a null view and does
 * nothing.
 */
package com.Zaltalin.TgApp.V2.Reservations.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.Reservas.Model_Bloque_List_Historial_Reservas;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Reservations.Model.CancelReservationsInteractorImpl;
import com.Zaltalin.TgApp.V2.Reservations.Model.ICancelReservationsInteractor;
import com.Zaltalin.TgApp.V2.Reservations.Repository.ICancelReservationsCallback;
import com.Zaltalin.TgApp.V2.Reservations.View.ICancelReservations;

import java.util.ArrayList;

public class CancelReservationsPresenterImpl implements ICancelReservationsPresenter,
        ICancelReservationsInteractor.onFinishedListener,
        ICancelReservationsCallback {

    /**
     * Cleared in onDestroy, so every method checks it before touching the screen.
     */
    private ICancelReservations view; // (nullable)
    private ICancelReservationsInteractor interactor;

    /*
     * CONSTRUCTORS
     * */
    public CancelReservationsPresenterImpl(ICancelReservations view) {
        this.view = view;

        // Instanciar objecto de tipo Intractor para ejucutar logica para esta vista
        interactor = new CancelReservationsInteractorImpl(this);
    }

    @Override
    public void onCreate(ArrayList itemAADD) {
        // The interactor is null only after onDestroy.
        if (interactor != null)
            interactor.setDataAADD(itemAADD);
    }

    @Override
    public void onDestroy() {
        if (view != null)
            view = null;

        if (interactor != null) {
            // Stops the pending cancel request through the interactor before the reference is
            // dropped.
            interactor.cancelTaskCancelBook();
            interactor = null;
        }
    }

    @Override
    public void onClickListener(int id) {
        if (view != null && interactor != null) {
            if(id ==  R.id.btn_cancelReservations){
                // Locking the button keeps a second cancel from starting while one is pending; all
                // three result callbacks unlock it.
                view.setButtonEnableCancel(false);
                view.showProgressDialog();
                // The reservation id is read from the item stored by onCreate, so onCreate must
                // run before any click.
                interactor.cancelBook(CancelReservationsPresenterImpl.this, interactor.getItemAADD().getIdReserva());
            }

        }
    }

    @Override
    public void onSuccessProcessItemAADD(Model_Bloque_List_Historial_Reservas dataAADD) {
        if (view != null) {
            view.loadData(dataAADD);
            view.showContainerCurrentStatus(false);
            view.showBtnCancelReservations(true);
            view.listener();
        }
    }

    @Override
    public void onCancelBookSuccess() {
        if (view != null && interactor != null) {
            view.setButtonEnableCancel(true);
            view.hideProgressDialog();
            // The cache is cleared before finishView closes the screen; this needs the interactor,
            // which is why both references are checked.
            interactor.deleteCacheBook();
            view.finishView();
        }
    }

    @Override
    public void onCancelBookError() {
        if (view != null) {
            view.setButtonEnableCancel(true);
            view.hideProgressDialog();
            // A fixed generic message from app resources, unlike onErrorCodeBook, which shows the
            // text it is given.
            view.showProgressDialogErrorCodeBook(ClassApplication.getContext().getResources().getString(R.string.msg_error_reservas_generico));
        }
    }

    @Override
    public void onErrorCodeBook(String codeBookErrorMessage) {
        if (view != null) {
            view.setButtonEnableCancel(true);
            view.hideProgressDialog();
            view.showProgressDialogErrorCodeBook(codeBookErrorMessage);
        }
    }
}
