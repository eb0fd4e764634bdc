/*
 * Runs the scale screen. onCreate connects the given scale for the user taken from the list model,
 * and each measurement goes to that model. Rows reaching onGetMyWeighingsSuccess are shown on the
 * view. onSaveClick sends the model's weighing object, and a successful send navigates to the
 * weighings screen. Every failure ends as a message on the view.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Presenter.SyncWeighingMachine;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Model.Tabs.TabMyWeighings.ITabMyWeighingsModel;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Model.Tabs.TabMyWeighings.TabMyWeighingsModelImpl;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Repository.Preferences.UserFormPreferences;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Utils.IWeighingMachine;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Utils.IWeighingMachineCallback;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Activity.SyncWeighingMachine.ISyncWeighingMachine;
import com.ebelter.scaleblesdk.model.MeasureResult;

import java.util.ArrayList;

/**
 * Connects the scale for the saved user form, shows its measurement and sends it to the server.
 */
public class SyncWeighingMachinePresenterImpl implements IWeighingMachineCallback, ITabMyWeighingsModel.onFinishedListener {
    private ISyncWeighingMachine view; // (nullable)
    /**
     * Built with this presenter as its listener, so the model's results arrive through the
     * overridden callbacks.
     */
    private final ITabMyWeighingsModel model = new TabMyWeighingsModelImpl(this);
    /**
     * Set in onCreate, and onDestroy calls it directly, so onCreate must run before onDestroy.
     */
    private IWeighingMachine weighingMachine;

    public SyncWeighingMachinePresenterImpl(ISyncWeighingMachine view) {
        this.view = view;
    }

    public void onCreate(IWeighingMachine weighingMachine) {
        this.weighingMachine = weighingMachine;
        // The user handed to the scale is read from the model at connect time.
        weighingMachine.connect(model.getScaleUser());
    }

    public void onSaveClick() {
        model.sendWeighing(model.getWeighingObject());
    }

    public void onDestroy() {
        weighingMachine.onDestroy();
        // The pending send is cancelled and the view dropped, so a late answer updates nothing.
        model.cancelSendWeighing();
        view = null;
    }

    @Override
    public void onWeighingMachineConnectSuccess(String name) {
        // A successful connection is recorded in the user form preferences even if the view is
        // already gone.
        UserFormPreferences.setSynchronization(true);
        if (view != null) {
            view.showScaleName(name);
        }
    }

    @Override
    public void onWeighingMachineScaleSleep() {
        onError(ClassApplication.getContext().getString(R.string.msg_weighing_machine_sleep));
    }

    @Override
    public void onReceiveMeasureResult(MeasureResult result) {
        // The measurement goes to the list model, the same model onSaveClick later takes the
        // weighing object from.
        model.receiveMeasureResult(result);
    }

    @Override
    public void onWeighingMachineConnectError() {
        onError(ClassApplication.getContext().getString(R.string.msg_weighing_machine_connect_error));
    }

    @Override
    public void onGetMyWeighingsSuccess(ArrayList<Object> items) {
        if (view != null) {
            view.showWeighing(items);
        }
    }

    @Override
    public void onError(String message) {
        if (view != null) {
            view.showMessage(message);
        }
    }

    @Override
    public void onSendWeighingSuccess() {
        if (view != null) {
            view.navigateToMyWeighings();
        }
    }
}
