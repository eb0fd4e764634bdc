package com.Zaltalin.TgApp.V2.Health.MyWeighings.Model.Tabs.TabGraph;

import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;

import java.util.ArrayList;

/**
 * The last weighings for the graph tab, and the member's weight unit.
 */
public interface ITabGraphMyWeighingsModel {
    void getWeighings(boolean isCache);

    void cancelGetWeighings();

    String getUnit();

    interface onFinishedListener {
        void onGetWeighingsSuccess(ArrayList<Weighings> weighings);

        void onGetWeighingsError(String message);
    }
}
