/*
 * What the programmes screen does for its presenter: list the programmes, report a failed load,
 * and open one programme's items.
 */
package com.Zaltalin.TgApp.V2.Mindfulness.View.Activity;

import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDbo;
import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDetails;

import java.util.ArrayList;

public interface IMindfulness {
    void loadData(ArrayList<MindfulnessDbo> itemsMindfulness);

    void showError();

    void navigateToMindfulnessDetails(ArrayList<MindfulnessDetails> itemsMindfulnessDetails);
}
