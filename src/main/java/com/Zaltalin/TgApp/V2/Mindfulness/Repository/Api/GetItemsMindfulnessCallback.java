/*
 * Adapts a Volley request callback to IGetMindfulnessCallback. A success forwards the JSON
 * response, and any error becomes a bare error call.
 */
package com.Zaltalin.TgApp.V2.Mindfulness.Repository.Api;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class GetItemsMindfulnessCallback implements VolleyRequest.IRequestCallback {
    private final IGetMindfulnessCallback callback;

    public GetItemsMindfulnessCallback(IGetMindfulnessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(JSONObject response, String tag) {
        // The request tag is not passed on.
        callback.onGetMindfulnessSuccess(response);
    }

    @Override
    public void onRequestError(@Nullable VolleyError error, String networkResponseBody, String errorMessage, String errorMessageBody) {
        // The VolleyError (possibly null), the response body and both messages are dropped. The
        // receiver only learns that the request failed.
        callback.onGetMindfulnessError();
    }
}
