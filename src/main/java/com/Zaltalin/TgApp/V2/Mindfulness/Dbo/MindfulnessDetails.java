package com.Zaltalin.TgApp.V2.Mindfulness.Dbo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * An item of a programme: its title, its file type (TypeFile) and the url of its file.
 */
public class MindfulnessDetails implements Serializable {
    private final String title;
    private final String type;
    private final String url;

    public MindfulnessDetails(JSONObject jsonObject) throws JSONException {
        this.title = jsonObject.getString("title");
        this.type = jsonObject.getString("type");
        this.url = jsonObject.getString("url");
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
