/*
 * Adapts VolleyRequest answers to ISendWeighingCallback, passing the JSON answer on unchanged and
 * ignoring the tag.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Repository.Api;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * A failed send reports the server's message, or the no-connection text when it gave none.
 */
public class SendWeighingCallback implements VolleyRequest.IRequestCallback {
    private final ISendWeighingCallback callback;

    public SendWeighingCallback(ISendWeighingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(JSONObject response, String tag) {
        callback.onSendWeighingSuccess(response);
    }

    @Override
    public void onRequestError(@Nullable VolleyError error, String networkResponseBody, String errorMessage, String errorMessageBody) {
        // errorMessageBody is "" when the body had no "message" or was not JSON. So
        // {"message":"Invalid weight"} shows that text, while a timeout or an HTML error page
        // shows the no-connection text.
        callback.onSendWeighingError(!errorMessageBody.isEmpty() ? errorMessageBody
                : ClassApplication.getContext().getString(R.string.txt_sin_internet));
    }
}
