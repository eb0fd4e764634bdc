/*
 * Sends the two survey requests for the logged-in member. The token, center id and member id are
 * read from the login preferences once, when the object is built, and each URL is the members base
 * URL plus an endpoint string formatted with the member id. Each request is tagged with its task
 * name and answered through a SurveyCallback carrying the same name, which is how answers are
 * routed and how cancelTasks finds them.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

import org.json.JSONObject;

/**
 * The member's pending survey and the request to receive no more surveys.
 */
public class SurveyApiCallManager {
    public static final String TASK_GET_SURVEY = "get_survey";
    public static final String TASK_UNSUBSCRIBE_SURVEY = "unsubscribe_survey";
    private final String token;
    private final int idCenter;
    private final String idMember;

    /**
     * Read once, so an instance keeps these values even if the login changes. Missing values give
     * an empty token and member id and a center id of -1.
     */
    public SurveyApiCallManager() {
        final SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        this.token = prefs.getString("accessToken", "");
        this.idCenter = prefs.getInt("idCentro", -1);
        this.idMember = prefs.getString("idSocio", "");
    }

    /**
     * The endpoint resource is a format string filled with idMember and appended to the base URL.
     */
    private String url(int endpoint) {
        return ClassApplication.getContext().getString(R.string.url_base_tg_members)
                + ClassApplication.getContext().getString(endpoint, idMember);
    }

    public void getSurvey(ISurveyCallback callback) {
        new VolleyRequest(new SurveyCallback(callback, TASK_GET_SURVEY))
                .getAsync(url(R.string.endpoint_get_survey), new DefaultHeaders(token, idCenter), false, TASK_GET_SURVEY);
    }

    public void unsubscribe(ISurveyCallback callback) {
        // The POST body is an empty JSON object.
        new VolleyRequest(new SurveyCallback(callback, TASK_UNSUBSCRIBE_SURVEY))
                .postAsync(url(R.string.endpoint_unsubscribe_survey), new JSONObject(), new DefaultHeaders(token, idCenter), false, TASK_UNSUBSCRIBE_SURVEY);
    }

    /**
     * Cancels by tag on the shared application queue, so pending survey requests of any instance
     * are dropped, not only this one's.
     */
    public void cancelTasks() {
        ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_GET_SURVEY);
        ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_UNSUBSCRIBE_SURVEY);
    }
}
