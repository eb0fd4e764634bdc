/*
 * Steps of the items screen: find its views, set up the toolbar, list the items, and open an
 * item's video.
 */
package com.Zaltalin.TgApp.V2.Mindfulness.View.Activity;

import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDetails;

import java.util.ArrayList;

public interface IMindfulnessDetails {
    void initComponents();

    void setToolbar();

    void loadData(ArrayList<MindfulnessDetails> itemsMindfulnessDetails);

    void navegateToMindfulnessVideoPlayer(MindfulnessDetails mindfulnessDetails);
}
