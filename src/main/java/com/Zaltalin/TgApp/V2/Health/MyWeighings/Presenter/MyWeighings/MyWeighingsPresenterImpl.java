/*
 * Presents the member's weighings in two tabs: a list of rows built from the newest weighing, and
 * a graph of recent ones. onStart launches both loads. The newest weighing comes through the call
 * manager, its JSON arrives in onGetMyWeighingsSuccess(JSONObject), and the list model turns it
 * into rows. The graph series comes through the graph model. Both models are built with this
 * presenter as their listener, so their results come back through the overridden callbacks.
 * onDestroy cancels both loads and drops the view, and every callback checks the view first, so
 * answers that arrive later are ignored.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Presenter.MyWeighings;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.UnitsFunctions;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.WeighingHistory;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Model.Tabs.TabGraph.ITabGraphMyWeighingsModel;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Model.Tabs.TabGraph.TabGraphMyWeighingsModelImpl;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Model.Tabs.TabMyWeighings.ITabMyWeighingsModel;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Model.Tabs.TabMyWeighings.TabMyWeighingsModelImpl;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Repository.Api.IGetMyWeighingsCallback;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Repository.Api.MyWeighingsApiCallManager;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Utils.CacheTabGraphic;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Activity.MyWeighings.IMyWeighings;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Drives both tabs: the newest weighing in rows, and the graph of the last ones.
 */
public class MyWeighingsPresenterImpl implements ITabMyWeighingsModel.onFinishedListener,
        ITabGraphMyWeighingsModel.onFinishedListener, IGetMyWeighingsCallback {
    /**
     * The same tag names the request and its cancellation, so both must use this value.
     */
    private static final String TASK_GET_LAST_WEIGHING = "get_last_weighing";
    private IMyWeighings view; // (nullable)
    private final ITabMyWeighingsModel model = new TabMyWeighingsModelImpl(this);
    private final ITabGraphMyWeighingsModel graphModel = new TabGraphMyWeighingsModelImpl(this);
    private final MyWeighingsApiCallManager callManager = new MyWeighingsApiCallManager();

    public MyWeighingsPresenterImpl(IMyWeighings view) {
        this.view = view;
    }

    public void onStart() {
        // Sorted newest first from offset 0 with a limit of 1, so the answer holds at most the
        // last weighing.
        callManager.getMyWeighings(this, TASK_GET_LAST_WEIGHING, false, "desc", "0", "1");
        // Once a graph load has succeeded the flag is set, so later starts ask for cached data.
        graphModel.getWeighings(CacheTabGraphic.isCacheTabGrafic());
    }

    /**
     * The scale needs the user form first.
     */
    public void onNewWeighingClick() {
        // After onDestroy the view is null, so a click then does nothing.
        if (view != null) {
            if (model.isUserFormRecorded()) {
                view.navigateToSyncWeighingMachine();
            } else {
                view.navigateToUserForm();
            }
        }
    }

    public void onDestroy() {
        callManager.cancelGetMyWeighings(TASK_GET_LAST_WEIGHING);
        graphModel.cancelGetWeighings();
        view = null;
    }

    @Override
    public void onGetMyWeighingsSuccess(JSONObject jsonObject) {
        try {
            // A missing "aaData" key throws and ends in the catch, which shows the no-connection
            // message.
            JSONArray weighings = new JSONArray(new WeighingHistory(jsonObject).getAaData());
            // With no weighings, the list model is reset and no rows are built.
            if (weighings.length() == 0) {
                model.resetListValues();
                return;
            }
            // Because of the descending sort, index 0 is the newest weighing.
            Weighings last = new Gson().fromJson(weighings.getJSONObject(0).toString(), Weighings.class);
            // Clearing first stops rows from an earlier answer from piling up.
            model.clearWeighingsArray();
            // A weight of "72,5" becomes 72.5, while a null or non-numeric weight throws and goes
            // to the catch.
            model.addHeaderGraphic(UnitsFunctions.formatDecimal(last.getWeight()), model.getWeightUnit(), last.getDateScale());
            model.addHeaderButton(ClassApplication.getContext().getString(R.string.txt_new_weighings), last.getDateScale());
            // Type 5 (device) builds one set of category rows, and any other type builds the other
            // set.
            if (last.getWeighingType() == Weighings.WEIGHING_TYPE_DEVICE) {
                model.addCategoriesWeighingsDevice(last);
            } else {
                model.addCategoriesWeighingTanita(last);
            }
            // Hands the built rows to the list overload, which shows them together with the
            // model's scale setting.
            onGetMyWeighingsSuccess(model.getItemsProcessedWeighings());
        } catch (Exception e) {
            e.printStackTrace();
            onGetMyWeighingsError();
        }
    }

    @Override
    public void onGetMyWeighingsError() {
        onError(ClassApplication.getContext().getString(R.string.txt_sin_internet));
    }

    @Override
    public void onGetMyWeighingsSuccess(ArrayList<Object> items) {
        if (view != null) {
            view.showWeighings(items, model.isActiveBtScale());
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
        // this screen sends no weighing: the scale screen does
    }

    @Override
    public void onGetWeighingsSuccess(ArrayList<Weighings> weighings) {
        // Set before the view check, so the cache flag is kept even when the view is already gone.
        CacheTabGraphic.setCacheTabGrafic(true);
        if (view != null) {
            view.showGraph(weighings, graphModel.getUnit());
        }
    }

    @Override
    public void onGetWeighingsError(String message) {
        if (view != null) {
            view.showGraphError(message);
        }
    }
}
