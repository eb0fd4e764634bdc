/*
 * Receives the server's JSON after a weighing is sent, or a text to show.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Repository.Api;

import org.json.JSONObject;

public interface ISendWeighingCallback {
    void onSendWeighingSuccess(JSONObject jsonObject);

    void onSendWeighingError(String message);
}
