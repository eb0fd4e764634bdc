/*
 * Adapts VolleyRequest answers to IGetMyWeighingsCallback. On success it passes the JSON on
 * unchanged and ignores the tag, and every failure becomes the single no-argument error call.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Repository.Api;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class GetMyWeighingsCallback implements VolleyRequest.IRequestCallback {
    private final IGetMyWeighingsCallback callback;

    public GetMyWeighingsCallback(IGetMyWeighingsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(JSONObject response, String tag) {
        callback.onGetMyWeighingsSuccess(response);
    }

    @Override
    public void onRequestError(@Nullable VolleyError error, String networkResponseBody, String errorMessage, String errorMessageBody) {
        // The error body, Volley message and server message are all dropped here.
        callback.onGetMyWeighingsError();
    }
}
