/*
 * Connects the mindfulness details view to a MindfulnessDetailsModelImpl. onCreate sets up the
 * view, stores the given details in the model and hands them back to the view for display. onClick
 * opens the video player for the item at the clicked position. After onDestroy both references are
 * null, so any later onCreate or onClick does nothing.
 */
package com.Zaltalin.TgApp.V2.Mindfulness.Presenter;

import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDetails;
import com.Zaltalin.TgApp.V2.Mindfulness.Model.IMindfulnessDetailsModel;
import com.Zaltalin.TgApp.V2.Mindfulness.Model.MindfulnessDetailsModelImpl;
import com.Zaltalin.TgApp.V2.Mindfulness.View.Activity.IMindfulnessDetails;

import java.util.ArrayList;

public class MindfulnessDetailsPresenterImpl implements IMindfulnessDetailsPresenter {
    private IMindfulnessDetails view;
    private IMindfulnessDetailsModel model;

    public MindfulnessDetailsPresenterImpl(IMindfulnessDetails view) {
        this.view = view;
        this.model = new MindfulnessDetailsModelImpl();
    }

    @Override
    public void onCreate(ArrayList<MindfulnessDetails> itemsMindfulnessDetails) {
        if (view != null && model != null) {
            view.initComponents();
            view.setToolbar();
            model.setItemsMindfulnessDetails(itemsMindfulnessDetails);
            view.loadData(model.getItemsMindfulnessDetails());
        }
    }

    @Override
    public void onDestroy() {
        if (view != null) {
            view = null;
        }

        if (model != null) {
            model = null;
        }
    }

    @Override
    public void onClick(int position) {
        if (view != null && model != null) {
            // position indexes the model's list, so it must follow the same order as the data
            // given to loadData.
            view.navegateToMindfulnessVideoPlayer(model.getItemsMindfulnessDetails().get(position));
        }
    }
}
