package com.Zaltalin.TgApp.V2.Mindfulness.Dbo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A mindfulness programme: its title and its items.
 */
public class MindfulnessDbo {
    private final String title;
    private final String items;

    public MindfulnessDbo(JSONObject jsonObject) throws JSONException {
        this.title = jsonObject.getString("title");
        this.items = jsonObject.getJSONArray("items").toString();
    }

    public String getTitle() {
        return title;
    }

    /**
     * The programme's items as JSON array text.
     */
    public String getItems() {
        return items;
    }
}
