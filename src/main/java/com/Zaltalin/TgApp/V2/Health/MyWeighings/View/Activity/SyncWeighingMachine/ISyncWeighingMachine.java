package com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Activity.SyncWeighingMachine;

import java.util.ArrayList;

/**
 * The scale screen: the connected scale, its measurement, and saving it.
 */
public interface ISyncWeighingMachine {
    void showScaleName(String name);

    void showWeighing(ArrayList<Object> items);

    void showMessage(String message);

    void navigateToMyWeighings();
}
