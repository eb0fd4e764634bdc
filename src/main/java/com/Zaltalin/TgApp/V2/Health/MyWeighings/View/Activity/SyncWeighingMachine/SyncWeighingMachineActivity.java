/*
 * Sets up the scale screen and hands the scale work to a SyncWeighingMachinePresenterImpl, which
 * is given a WeighingMachineHandler built from this activity and the presenter itself. The
 * presenter reports back through showScaleName, showWeighing and showMessage, a save click goes to
 * it, and navigateToMyWeighings finishes the activity to reveal the screen below.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Activity.SyncWeighingMachine;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Presenter.SyncWeighingMachine.SyncWeighingMachinePresenterImpl;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Utils.WeighingMachineHandler;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.View.WeighingRows;

import java.util.ArrayList;

/**
 * The scale screen: connects the Bluetooth scale, shows its measurement and saves it.
 */
public class SyncWeighingMachineActivity extends TgBaseActivity implements ISyncWeighingMachine {
    private SyncWeighingMachinePresenterImpl presenter;
    private TextView tvScaleName;
    private LinearLayout layoutWeighing;
    private View btnSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_weighing_machine);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.txt_new_weighings);
        setSupportActionBar(toolbar);
        tvScaleName = findViewById(R.id.tv_scale_name);
        layoutWeighing = findViewById(R.id.layout_weighing);
        btnSave = findViewById(R.id.btn_save);
        // The listener reads presenter only when clicked, so assigning it a few lines later is
        // enough.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onSaveClick();
            }
        });
        presenter = new SyncWeighingMachinePresenterImpl(this);
        // The presenter must exist before the handler, which takes it as an argument; the
        // presenter is then given that handler.
        presenter.onCreate(new WeighingMachineHandler(this, presenter));
    }

    @Override
    public void showScaleName(String name) {
        tvScaleName.setText(name);
    }

    @Override
    public void showWeighing(ArrayList<Object> items) {
        // A null listener leaves out the new-weighing button here. Save becomes visible once a
        // weighing is shown, and nothing in this class hides it again.
        WeighingRows.show(layoutWeighing, items, null);
        btnSave.setVisibility(View.VISIBLE);
    }

    /**
     * The scale reports sleep and errors on its own thread.
     */
    @Override
    public void showMessage(final String message) {
        // The Toast is made on the main thread whatever thread calls in; message is final so the
        // Runnable can capture it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(SyncWeighingMachineActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void navigateToMyWeighings() {
        // Finishing uncovers the screen below. UserFormActivity finishes itself after starting
        // this one, so a flow begun on MyWeighingsActivity returns there and its onStart reloads
        // the weighings.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Forwarded before the activity's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }
}
