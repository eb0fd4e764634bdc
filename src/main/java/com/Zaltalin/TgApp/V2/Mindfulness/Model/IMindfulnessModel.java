/*
 * Declares loading and cancelling the programmes, turning a JSON answer into data, and getting the
 * MindfulnessDetails at a position; onFinishedListener receives the MindfulnessDbo list or an
 * error.
 */
package com.Zaltalin.TgApp.V2.Mindfulness.Model;

import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDbo;
import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDetails;

import org.json.JSONObject;

import java.util.ArrayList;

public interface IMindfulnessModel {
    void getMindfulness();

    void cancelGetMindfulness();

    void processDataMindfulness(JSONObject response);

    ArrayList<MindfulnessDetails> getItemsMindfulnessDetails(int position);

    interface onFinishedListener {
        void onSuccessGetItemsMindfulness(ArrayList<MindfulnessDbo> itemsMindfulness);

        void onErrorGetItemsMindfulness();
    }
}
