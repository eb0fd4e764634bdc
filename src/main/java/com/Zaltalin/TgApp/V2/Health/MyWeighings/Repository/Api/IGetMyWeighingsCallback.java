/*
 * Receives the answer of a weighings page request, or its failure.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Repository.Api;

import org.json.JSONObject;

public interface IGetMyWeighingsCallback {
    void onGetMyWeighingsSuccess(JSONObject jsonObject);

    void onGetMyWeighingsError();
}
