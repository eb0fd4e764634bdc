package com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A page of the member's weighings: the server lists them under "aaData".
 */
public class WeighingHistory {
    private final String aaData;

    public WeighingHistory(JSONObject jsonObject) throws JSONException {
        this.aaData = jsonObject.getJSONArray("aaData").toString();
    }

    /**
     * The weighings as JSON array text.
     */
    public String getAaData() {
        return aaData;
    }
}
