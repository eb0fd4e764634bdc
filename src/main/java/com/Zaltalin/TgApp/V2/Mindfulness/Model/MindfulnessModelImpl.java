/*
 * Fetches the mindfulness list through MindfulnessApiCallManager and parses the response into
 * MindfulnessDbo objects. It then reports success or failure to the onFinishedListener given at
 * construction. The model is itself the API callback: a success response goes through
 * processDataMindfulness, and an error goes straight to the listener's error method. The parsed
 * list is kept so that getItemsMindfulnessDetails can later turn one entry's items string into
 * MindfulnessDetails objects. That call needs a successful fetch first, because it indexes the
 * stored list.
 */
package com.Zaltalin.TgApp.V2.Mindfulness.Model;

import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDbo;
import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDetails;
import com.Zaltalin.TgApp.V2.Mindfulness.Repository.Api.IGetMindfulnessCallback;
import com.Zaltalin.TgApp.V2.Mindfulness.Repository.Api.MindfulnessApiCallManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MindfulnessModelImpl implements IMindfulnessModel, IGetMindfulnessCallback {

    private MindfulnessApiCallManager mindfulnessApiCallManager;
    private ArrayList<MindfulnessDbo> itemsMindfulness;
    private ArrayList<MindfulnessDetails> itemsMindfulnessDetails;
    private onFinishedListener listener;

    public MindfulnessModelImpl(onFinishedListener listener) {
        this.listener = listener;
        mindfulnessApiCallManager = new MindfulnessApiCallManager();
        itemsMindfulness = new ArrayList<>();
        itemsMindfulnessDetails = new ArrayList<>();
    }


    @Override
    public void getMindfulness() {
        if (mindfulnessApiCallManager != null) {
            mindfulnessApiCallManager.getItemsMindfulness(this);
        }
    }

    @Override
    public void cancelGetMindfulness() {
        if (mindfulnessApiCallManager != null) {
            mindfulnessApiCallManager.cancelGetItemsMindfulness();
        }
    }

    @Override
    public void processDataMindfulness(JSONObject response) {
        try {
            // Clearing first makes a refetch replace the list instead of appending to it. If
            // parsing throws, the error listener is called and the list may be only partly filled.
            itemsMindfulness.clear();
            // The array is read from the key "[]" of the response object. A response without that
            // key throws JSONException and ends in the error listener.
            JSONArray jsonArray = response.getJSONArray("[]");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                itemsMindfulness.add(new MindfulnessDbo(jsonObject));
            }
            // The listener receives the same list instance the model keeps, so the next fetch
            // clears and refills what the listener holds.
            listener.onSuccessGetItemsMindfulness(itemsMindfulness);
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onErrorGetItemsMindfulness();
        }
    }

    @Override
    public ArrayList<MindfulnessDetails> getItemsMindfulnessDetails(int position) {
        // The details list is reused and cleared on each call, so a list returned earlier is
        // emptied and refilled by the next call, whatever the position.
        itemsMindfulnessDetails.clear();
        // position must lie within the fetched list. Before any successful fetch the list is
        // empty, so get throws IndexOutOfBoundsException.
        MindfulnessDbo mindfulnessDbo = itemsMindfulness.get(position);
        String itemsDetails = mindfulnessDbo.getItems();
        JSONObject jsonObject;
        JSONArray jsArrayDetails;

        try {
            // getItems must hold a JSON array string. If parsing fails, the exception is only
            // printed and the list is returned empty or partly filled.
            jsArrayDetails = new JSONArray(itemsDetails);
            for (int i = 0; i < jsArrayDetails.length(); i++) {
                jsonObject = (JSONObject) jsArrayDetails.get(i);
                itemsMindfulnessDetails.add(new MindfulnessDetails(jsonObject));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return itemsMindfulnessDetails;
    }

    @Override
    public void onGetMindfulnessSuccess(JSONObject response) {
        // Success is handed to the shared parser, so the fetch path and direct calls to
        // processDataMindfulness report to the listener the same way.
        processDataMindfulness(response);
    }

    @Override
    public void onGetMindfulnessError() {
        listener.onErrorGetItemsMindfulness();
    }
}
