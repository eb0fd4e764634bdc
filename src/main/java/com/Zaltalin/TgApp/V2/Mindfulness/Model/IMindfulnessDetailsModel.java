/*
 * Stores and hands back the list of MindfulnessDetails items for one programme.
 */
package com.Zaltalin.TgApp.V2.Mindfulness.Model;

import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDetails;

import java.util.ArrayList;

public interface IMindfulnessDetailsModel {
    void setItemsMindfulnessDetails(ArrayList<MindfulnessDetails> itemsMindfulnessDetails);

    ArrayList<MindfulnessDetails> getItemsMindfulnessDetails();
}
