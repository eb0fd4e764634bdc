/*
 * Presenter for booking an activity whose places are shown as a grid of posts. onCreate stores the
 * date and item in the interactor, onSuccessProcessItemAADD requests the places, and
 * onGetPlacesSuccess passes the server response to processPlaces. setDataView fills the grid and
 * picks the buttons by whether the class is already reserved. Tapping a post stores its position
 * as the selected number, which an accept click books; a cancel click cancels by reservation id.
 * The item, date and selected number live in the interactor. onDestroy cancels the three tasks
 * (places, booking, cancellation) and drops both references.
 */
package com.Zaltalin.TgApp.V2.Reservations.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.Reservas.Model_Bloque_Reservas_Diarias;
import com.Zaltalin.TgApp.Reservas.Model_GridView_Puestos;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Reservations.Model.IReservationsWithPostsInteractor;
import com.Zaltalin.TgApp.V2.Reservations.Model.ReservationsWithPostsInteractorImpl;
import com.Zaltalin.TgApp.V2.Reservations.Repository.ICancelReservationsCallback;
import com.Zaltalin.TgApp.V2.Reservations.Repository.IGetPlacesCallback;
import com.Zaltalin.TgApp.V2.Reservations.Repository.IReserveActivityCallback;
import com.Zaltalin.TgApp.V2.Reservations.View.IReservationsWithPosts;

import java.util.ArrayList;

import org.json.JSONArray;

public class ReservationsWithPostsPresenterImpl implements IReservationsWithPostsPresenter,
        IReservationsWithPostsInteractor.onFinishedListener, IGetPlacesCallback, IReserveActivityCallback, ICancelReservationsCallback {

    /**
     * Cleared in onDestroy; every callback checks it before use.
     */
    private IReservationsWithPosts view; // (nullable)
    private IReservationsWithPostsInteractor interactor;

    /*
     * CONSTRUCTORS
     * */
    public ReservationsWithPostsPresenterImpl(IReservationsWithPosts view) {
        this.view = view;

        // Instanciar objecto de tipo Intractor para ejucutar logica para esta vista
        interactor = new ReservationsWithPostsInteractorImpl(this);
    }


    @Override
    public void onCreate(ArrayList itemAADD, String dateDay, String dateMonth, String dateYear) {
        if (interactor != null) {
            // The date is stored because getPlaces and bookActivity later read it back through
            // getDateActivity.
            interactor.setDateActivity(dateDay, dateMonth, dateYear);
            interactor.setDataAADD(itemAADD);
        }
    }

    @Override
    public void onDestroy() {
        if (view != null)
            view = null;

        if (interactor != null) {
            interactor.setNumberSelected(0);
            // Cancels each of the three requests this presenter can start before the interactor is
            // dropped.
            interactor.cancelTaskGetPlaces();
            interactor.cancelTaskBookActivity();
            interactor.cancelTaskCancelBook();
            interactor = null;
        }
    }

    @Override
    public void onClickListener(int id) {
        if (view != null && interactor != null) {
            if(id ==  R.id.btn_accept){
                // Logged on the click itself, before the result is known; a successful booking
                // logs a second event through the view.
                ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_ReservaDetalle_ConfReserva", null);
                view.setButtonEnableAccept(false);
                view.showProgressDialog();

                // The number is whatever onItemClickListener last stored, so the booked post is
                // the one the user last tapped.
                interactor.bookActivity(ReservationsWithPostsPresenterImpl.this,
                        interactor.getItemAADD().getIdHorarioActividad(),
                        interactor.getItemAADD().getHorario(),
                        interactor.getDateActivity(), interactor.getNumberSelected());

            }else if (id ==  R.id.btn_cancelReservations){
                view.setButtonEnableCancel(false);
                view.showProgressDialog();
                // Same locking pattern as accept; onCancelBookSuccess, onCancelBookError or
                // onErrorCodeBook unlocks the button.
                interactor.cancelBook(ReservationsWithPostsPresenterImpl.this, interactor.getItemAADD().getIdReserva());
            }
        }
    }

    @Override
    public void onItemClickListener(int positionItem) {
        if (view != null && interactor != null) {
            // The grid position is stored unchanged; tapping the item at position 3 makes a later
            // accept book with number 3.
            interactor.setNumberSelected(positionItem);

            // update information colum grid view
            view.updateDataGridViewPosts(positionItem);

            // The accept button is revealed only when the class is not reserved; for a reserved
            // class, a tap only updates the grid.
            if (interactor.getItemAADD().getClaseReservada() == 0)
                view.showButtonAceptBook(true);
        }
    }

    @Override
    public void onSuccessProcessItemAADD(Model_Bloque_Reservas_Diarias dataAADD) {
        if (view != null && interactor != null) {
            // The request uses the interactor's stored item rather than dataAADD; the bar is
            // hidden again in onGetPlacesSuccess or onGetPlacesError.
            view.showProgressBar();
            interactor.getPlaces(this, interactor.getItemAADD().getHorario(), interactor.getDateActivity(), interactor.getItemAADD().getIdHorarioActividad());
        }
    }

    @Override
    public void setDataView(ArrayList<Model_GridView_Puestos> listPosts, int[] pairs, int partnerHasReservedTheSpace, JSONArray jsArrayBusyMatrix, Model_Bloque_Reservas_Diarias dataAADD) {
        if (view != null) {
            view.loadData(dataAADD);
            view.setDataGridViewPosts(listPosts, pairs, partnerHasReservedTheSpace);
            // number of elements in the busy matrix sizes the grid view
            view.adjustGridviewSize(jsArrayBusyMatrix.length());

            // ver class reserved
            if (dataAADD.getClaseReservada() != 0) {
                // Reserved class: only cancelling is offered.
                view.showButtonCancelBook(true);
                view.showButtonAceptBook(false);
                view.setTextMessageView(ClassApplication.getContext().getResources().getString(R.string.txt_message_cancel_reservations).toUpperCase());
            } else {
                // Not reserved: both buttons stay hidden until a post is tapped, after which
                // onItemClickListener shows accept.
                view.showButtonAceptBook(false);
                view.showButtonCancelBook(false);
                view.setTextMessageView(ClassApplication.getContext().getResources().getString(R.string.txt_message_reservations).toUpperCase());
            }

            // Listeners are attached only after the grid and buttons are set up.
            view.listener();
        }
    }

    @Override
    public void onGetPlacesSuccess(String responseServer) {
        if (view != null) {
            view.hideProgressBar();
            // The interactor parses the raw response against the stored item.
            interactor.processPlaces(interactor.getItemAADD(), responseServer);
        }
    }

    @Override
    public void onGetPlacesError() {
        // On failure, only the bar is hidden; no message is shown.
        if (view != null)
            view.hideProgressBar();
    }

    @Override
    public void onBookActivitySuccess() {
        if (view != null && interactor != null) {
            view.setButtonEnableAccept(true);
            view.hideProgressDialog();
            interactor.deleteCacheBook();
            view.logAnalyticsEvent(interactor.getItemAADD().getIdHorarioActividad());
            // Unlike a cancel, a booking keeps the screen open and adds a calendar reminder built
            // from the stored item.
            view.addReminderCalendar(interactor.createCalendarDataObject(interactor.getItemAADD()));
        }
    }

    @Override
    public void onBookActivityError() {
        if (view != null) {
            view.setButtonEnableAccept(true);
            view.hideProgressDialog();
            view.showProgressDialogErrorCodeBook(ClassApplication.getContext().getResources().getString(R.string.msg_error_reservas_generico));
        }
    }

    @Override
    public void onCancelBookSuccess() {
        if (view != null && interactor != null) {
            view.setButtonEnableCancel(true);
            view.hideProgressDialog();
            interactor.deleteCacheBook();
            view.logAnalyticsEvent(interactor.getItemAADD().getIdHorarioActividad());
            // After a cancel, the screen is closed once the cache is cleared and the event is
            // logged.
            view.finishView();
        }
    }

    @Override
    public void onCancelBookError() {
        if (view != null) {
            view.setButtonEnableCancel(true);
            view.hideProgressDialog();
            view.showProgressDialogErrorCodeBook(ClassApplication.getContext().getResources().getString(R.string.msg_error_reservas_generico));
        }
    }

    @Override
    public void onErrorCodeBook(String codeBookErrorMessage) {
        if (view != null) {
            // Both buttons are unlocked because this callback serves both booking and cancelling,
            // and either may have been locked.
            view.setButtonEnableAccept(true);
            view.setButtonEnableCancel(true);

            view.hideProgressDialog();
            view.showProgressDialogErrorCodeBook(codeBookErrorMessage);
        }
    }
}
