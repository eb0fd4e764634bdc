/*
 * Turns each Volley answer into one of the two IGetGofitplusCallback calls.
 */
package com.Zaltalin.TgApp.V2.Main.Repository.Api;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Hands the "url" of the server's answer to the callback; an answer without it is an error.
 */
public class GetGofitplusCallback implements VolleyRequest.IRequestCallback {
    private final IGetGofitplusCallback callback;

    public GetGofitplusCallback(IGetGofitplusCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(JSONObject response, String tag) {
        try {
            // getString throws when url is absent, which lands in the catch; an exception thrown
            // inside onGetGofitplusSuccess is caught the same way and also reported as an error.
            callback.onGetGofitplusSuccess(response.getString("url"));
        } catch (Exception e) {
            e.printStackTrace();
            callback.onGetGofitplusError();
        }
    }

    @Override
    public void onRequestError(@Nullable VolleyError error, String networkResponseBody, String errorMessage, String errorMessageBody) {
        // The error details are not passed on.
        callback.onGetGofitplusError();
    }
}
