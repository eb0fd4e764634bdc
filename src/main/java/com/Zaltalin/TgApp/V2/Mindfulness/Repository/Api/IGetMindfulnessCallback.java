/*
 * Outcome of the programmes request: the response JSON, or an error without details.
 */
package com.Zaltalin.TgApp.V2.Mindfulness.Repository.Api;

import org.json.JSONObject;

public interface IGetMindfulnessCallback {
    void onGetMindfulnessSuccess(JSONObject response);

    void onGetMindfulnessError();
}
