package com.Zaltalin.TgApp.V2.Reservations.Activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.Reservas.Model_Bloque_List_Historial_Reservas;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontChangeCrawler;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.Zaltalin.TgApp.V2.Reservations.Presenter.CancelReservationsPresenterImpl;
import com.Zaltalin.TgApp.V2.Reservations.Presenter.ICancelReservationsPresenter;
import com.Zaltalin.TgApp.V2.Reservations.View.ICancelReservations;

import java.util.ArrayList;

/**
 * Cancels a booking of the member's history, started with it in a list (EXTRA_ITEMS).
 */
public class CancelReservationsActivity extends TgBaseActivity implements ICancelReservations {
    public static final String EXTRA_ITEMS = "ITEMS_AADD";
    private ICancelReservationsPresenter presenter;
    private Button btnCancel;
    private View layoutCurrentStatus;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservations);
        btnCancel = (Button) findViewById(R.id.btn_cancelReservations);
        layoutCurrentStatus = findViewById(R.id.layout_current_status);
        setToolbar();
        setFont();
        presenter = new CancelReservationsPresenterImpl(this);
        presenter.onCreate((ArrayList) getIntent().getSerializableExtra(EXTRA_ITEMS));
    }

    @Override
    public void loadData(Model_Bloque_List_Historial_Reservas data) {
        ((TextView) findViewById(R.id.tv_activity)).setText(data.getNombreActividad());
        ((TextView) findViewById(R.id.tv_schedule)).setText(data.getFecha() + "  " + data.getHorario());
    }

    @Override
    public void setFont() {
        FontFunctions.getDefaultFontChangeCrawler(this);
        FontChangeCrawler.replaceFonts(findViewById(android.R.id.content));
    }

    @Override
    public void setToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.txt_reservations);
        setSupportActionBar(toolbar);
    }

    @Override
    public void listener() {
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onClickListener(v.getId());
            }
        });
    }

    @Override
    public void setButtonEnableCancel(boolean result) {
        btnCancel.setEnabled(result);
    }

    @Override
    public void showContainerCurrentStatus(boolean result) {
        layoutCurrentStatus.setVisibility(result ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showProgressDialogErrorCodeBook(String codeBook) {
        new AlertDialog.Builder(this).setMessage(codeBook).setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    public void showProgressDialog() {
        progressDialog = ProgressDialog.show(this, null, getString(R.string.txt_loading));
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showBtnCancelReservations(boolean showBtnCancelReservations) {
        btnCancel.setVisibility(showBtnCancelReservations ? View.VISIBLE : View.GONE);
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    protected void onDestroy() {
        hideProgressDialog();
        presenter.onDestroy();
        super.onDestroy();
    }
}
