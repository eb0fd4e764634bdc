/*
 * Presenter for booking an activity that has no post selection. onCreate stores the date and item
 * in the interactor, and onSuccessProcessItemAADD loads the item straight into the view, with no
 * places request. An accept click books the stored schedule and date; a cancel click cancels by
 * reservation id. Each result callback unlocks the button and closes the progress dialog.
 * onDestroy cancels the booking and cancellation requests and drops both references, so later
 * callbacks do nothing.
 */
package com.Zaltalin.TgApp.V2.Reservations.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.Reservas.Model_Bloque_Reservas_Diarias;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Reservations.Model.IReservationsWithoutPostsInteractor;
import com.Zaltalin.TgApp.V2.Reservations.Model.ReservationsWithoutPostsInteractorImpl;
import com.Zaltalin.TgApp.V2.Reservations.Repository.ICancelReservationsCallback;
import com.Zaltalin.TgApp.V2.Reservations.Repository.IReserveActivityCallback;
import com.Zaltalin.TgApp.V2.Reservations.View.IReservastionsWithoutPosts;

import java.util.ArrayList;

public class ReservationsWithoutPostsPresenter implements IReservationsWithoutPostsPresenter,
        IReservationsWithoutPostsInteractor.onFinishedListener, IReserveActivityCallback, ICancelReservationsCallback {

    /**
     * Cleared in onDestroy; every callback checks it before use.
     */
    private IReservastionsWithoutPosts view; // (nullable)
    private IReservationsWithoutPostsInteractor interactor;

    /*
     * CONSTRUCTORS
     * */
    public ReservationsWithoutPostsPresenter(IReservastionsWithoutPosts view) {
        this.view = view;

        // Instanciar objecto de tipo Intractor para ejucutar logica para esta vista
        interactor = new ReservationsWithoutPostsInteractorImpl(this);
    }


    @Override
    public void onCreate(ArrayList dataAADD, String dateDay, String dateMonth, String dateYear) {
        if (interactor != null) {
            interactor.setDateActivity(dateDay, dateMonth, dateYear);
            // The date is kept so that bookActivity can read it back through getDateActivity.
            interactor.setDataAADD(dataAADD);
        }
    }

    @Override
    public void onDestroy() {
        if (view != null)
            view = null;

        if (interactor != null) {
            // Only two requests exist here, since there is no places request to cancel.
            interactor.cancelTaskBookActivity();
            interactor.cancelTaskCancelBook();
            interactor = null;
        }
    }

    @Override
    public void onClickListener(int id) {
        if (view != null && interactor != null) {

            if(id ==  R.id.btn_accept){

                // Logged on the click itself; the view logs a second event only after a successful
                // result.
                ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_ReservaDetalle_ConfReserva", null);
                view.setButtonEnableAccept(false);
                view.showProgressDialog();

                // Unlike the posts screen, no selected number is sent; the booking is identified
                // by schedule id, time and date.
                interactor.bookActivity(ReservationsWithoutPostsPresenter.this,
                        interactor.getItemAADD().getIdHorarioActividad(),
                        interactor.getItemAADD().getHorario(),
                        interactor.getDateActivity());

            }else if(id ==  R.id.btn_cancelReservations){

                view.setButtonEnableCancel(false);
                view.showProgressDialog();
                // The reservation id comes from the item stored by onCreate, so onCreate must run
                // first.
                interactor.cancelBook(ReservationsWithoutPostsPresenter.this, interactor.getItemAADD().getIdReserva());
            }

        }
    }

    @Override
    public void onSuccessProcessItemAADD(Model_Bloque_Reservas_Diarias dataAADD) {
        if (view != null) {
            // With no grid, the item goes straight to the view, and listeners are attached right
            // after.
            view.loadData(dataAADD);
            view.listener();
        }
    }

    @Override
    public void onBookActivitySuccess() {
        if (view != null && interactor != null) {
            view.setButtonEnableAccept(true);
            view.hideProgressDialog();
            interactor.deleteCacheBook();
            view.logAnalyticsEvent(interactor.getItemAADD().getIdHorarioActividad());
            // The screen stays open after a booking, and a calendar reminder is built from the
            // stored item.
            view.addReminderCalendar(interactor.createCalendarDataObject(interactor.getItemAADD()));
        }
    }

    @Override
    public void onBookActivityError() {
        if (view != null) {
            view.setButtonEnableAccept(true);
            view.hideProgressDialog();
            // A fixed generic message from resources, unlike onErrorCodeBook, which shows the text
            // it is given.
            view.showProgressDialogErrorCodeBook(ClassApplication.getContext().getResources().getString(R.string.msg_error_reservas_generico));
        }
    }

    @Override
    public void onErrorCodeBook(String codeBookErrorMessage) {
        if (view != null) {
            // Both buttons are unlocked because this callback serves booking and cancelling alike.
            view.setButtonEnableCancel(true);
            view.setButtonEnableAccept(true);
            view.hideProgressDialog();
            view.showProgressDialogErrorCodeBook(codeBookErrorMessage);
        }
    }

    @Override
    public void onCancelBookSuccess() {
        if (view != null && interactor != null) {
            view.setButtonEnableCancel(true);
            view.hideProgressDialog();
            interactor.deleteCacheBook();
            view.logAnalyticsEvent(interactor.getItemAADD().getIdHorarioActividad());
            // The screen is closed only after the cache is cleared and the event is logged.
            view.finishView();
        }
    }

    @Override
    public void onCancelBookError() {
        if (view != null) {
            view.setButtonEnableCancel(true);
            view.hideProgressDialog();
            // The cancel button is unlocked so that the user can retry.
            view.showProgressDialogErrorCodeBook(ClassApplication.getContext().getResources().getString(R.string.msg_error_reservas_generico));
        }
    }
}
