/*
 * Routes one request's answer to an ISurveyCallback by the task given at construction; the tag
 * Volley passes back is not used. TASK_GET_SURVEY selects the survey methods, and any other task
 * selects the unsubscribe ones.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Repository;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyData;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Answer of one survey call, named by its task: the pending survey, or the unsubscription.
 */
public class SurveyCallback implements VolleyRequest.IRequestCallback {
    private final ISurveyCallback callback;
    private final String task;

    public SurveyCallback(ISurveyCallback callback, String task) {
        this.callback = callback;
        this.task = task;
    }

    private boolean isGetSurvey() {
        return SurveyApiCallManager.TASK_GET_SURVEY.equals(task);
    }

    @Override
    public void onRequestSuccess(JSONObject response, String tag) {
        // The body of an unsubscribe answer is ignored.
        if (!isGetSurvey()) {
            callback.onUnsubscribeSuccess();
            return;
        }
        SurveyData survey = new Gson().fromJson(response.toString(), SurveyData.class);
        // A survey without a title counts as a failure: an empty answer {} parses to a SurveyData
        // whose title is null and ends in onGetSurveyError.
        if (survey.title != null) {
            callback.onGetSurveySuccess(survey);
        } else {
            callback.onGetSurveyError();
        }
    }

    @Override
    public void onRequestError(@Nullable VolleyError error, String networkResponseBody, String errorMessage, String errorMessageBody) {
        // The error details are not used; only the task decides which failure is reported.
        if (isGetSurvey()) {
            callback.onGetSurveyError();
        } else {
            callback.onUnsubscribeError();
        }
    }
}
