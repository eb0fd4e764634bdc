package com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Activity.MyWeighings;

import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;

import java.util.ArrayList;

/**
 * The weighings screen: the "my weighings" tab and the graph tab.
 */
public interface IMyWeighings {
    /**
     * items holds HeaderGraphic and Category objects in display order.
     */
    void showWeighings(ArrayList<Object> items, boolean showNewWeighingButton);

    void showGraph(ArrayList<Weighings> weighings, String unit);

    void showGraphError(String message);

    void showMessage(String message);

    void navigateToUserForm();

    void navigateToSyncWeighingMachine();
}
