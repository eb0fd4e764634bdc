/*
 * Calls the items screen makes: onCreate with the list it was started with, onClick with a tapped
 * row, and onDestroy.
 */
package com.Zaltalin.TgApp.V2.Mindfulness.Presenter;

import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDetails;

import java.util.ArrayList;

public interface IMindfulnessDetailsPresenter {
    void onCreate(ArrayList<MindfulnessDetails> itemsMindfulnessDetails);

    void onDestroy();

    void onClick(int position);
}
