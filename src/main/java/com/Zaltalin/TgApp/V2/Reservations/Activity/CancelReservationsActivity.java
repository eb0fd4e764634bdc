/*
 * Screen for cancelling a booking. The base class sets the layout, toolbar, font and cancel
 * button. onCreate hands the EXTRA_ITEMS list to the presenter, which then drives the screen
 * through ICancelReservations. Taps on the cancel button go to the presenter by view id.
 */
package com.Zaltalin.TgApp.V2.Reservations.Activity;

import android.os.Bundle;
import android.view.View;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.Reservas.Model_Bloque_List_Historial_Reservas;
import com.Zaltalin.TgApp.V2.Reservations.Presenter.CancelReservationsPresenterImpl;
import com.Zaltalin.TgApp.V2.Reservations.Presenter.ICancelReservationsPresenter;
import com.Zaltalin.TgApp.V2.Reservations.View.ICancelReservations;

import java.util.ArrayList;

/**
 * Cancels a booking of the member's history, started with it in a list (EXTRA_ITEMS).
 */
public class CancelReservationsActivity extends ReservationsBaseActivity implements ICancelReservations {
    private ICancelReservationsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first: the base onCreate sets the layout and btnCancel, which listener and
        // showBtnCancelReservations use.
        super.onCreate(savedInstanceState);
        presenter = new CancelReservationsPresenterImpl(this);
        // A raw cast, so the element type is not checked here. A missing extra gives null.
        presenter.onCreate((ArrayList) getIntent().getSerializableExtra(EXTRA_ITEMS));
    }

    @Override
    public void loadData(Model_Bloque_List_Historial_Reservas data) {
        // Date and time are joined with two spaces under the class name.
        showActivity(data.getNombreActividad(), data.getFecha() + "  " + data.getHorario());
    }

    @Override
    public void listener() {
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the view id is passed, so the presenter tells buttons apart by id.
                presenter.onClickListener(v.getId());
            }
        });
    }

    @Override
    public void showContainerCurrentStatus(boolean result) {
        // false uses GONE, so the hidden block takes no space in the layout.
        findViewById(R.id.layout_current_status).setVisibility(result ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showBtnCancelReservations(boolean showBtnCancelReservations) {
        btnCancel.setVisibility(showBtnCancelReservations ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // The presenter goes first. The base onDestroy then dismisses any progress dialog.
        presenter.onDestroy();
        super.onDestroy();
    }
}
