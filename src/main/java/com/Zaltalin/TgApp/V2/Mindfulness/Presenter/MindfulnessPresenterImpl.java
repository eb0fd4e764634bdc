/*
 * Links the programmes screen to its model. onCreate asks the model to fetch the programmes, and
 * the model answers through the two onFinishedListener methods, which pass the list or the failure
 * on to the view. A tapped row asks the model for that programme's items and hands them to the
 * view to open. onDestroy cancels the fetch and drops the view, so any result arriving later is
 * ignored.
 */
package com.Zaltalin.TgApp.V2.Mindfulness.Presenter;

import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDbo;
import com.Zaltalin.TgApp.V2.Mindfulness.Model.IMindfulnessModel;
import com.Zaltalin.TgApp.V2.Mindfulness.Model.MindfulnessModelImpl;
import com.Zaltalin.TgApp.V2.Mindfulness.View.Activity.IMindfulness;

import java.util.ArrayList;

/**
 * Lists the mindfulness programmes; a tapped programme opens its items.
 */
public class MindfulnessPresenterImpl implements IMindfulnessModel.onFinishedListener {
    /**
     * Set to null by onDestroy; every use below checks it first.
     */
    private IMindfulness view; // (nullable)
    /**
     * The model is built with this presenter as its listener, so its results come back to the two
     * overrides below.
     */
    private final IMindfulnessModel model = new MindfulnessModelImpl(this);

    public MindfulnessPresenterImpl(IMindfulness view) {
        this.view = view;
    }

    public void onCreate() {
        model.getMindfulness();
    }

    public void onClick(int position) {
        if (view != null) {
            // The position is the row index from the programmes list, which keeps the order of the
            // list given to loadData.
            view.navigateToMindfulnessDetails(model.getItemsMindfulnessDetails(position));
        }
    }

    public void onDestroy() {
        // Cancel first, then drop the view, so a result already on its way finds a null view and
        // does nothing.
        model.cancelGetMindfulness();
        view = null;
    }

    @Override
    public void onSuccessGetItemsMindfulness(ArrayList<MindfulnessDbo> itemsMindfulness) {
        if (view != null) {
            view.loadData(itemsMindfulness);
        }
    }

    @Override
    public void onErrorGetItemsMindfulness() {
        if (view != null) {
            view.showError();
        }
    }
}
