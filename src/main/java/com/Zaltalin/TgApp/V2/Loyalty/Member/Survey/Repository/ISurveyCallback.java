/*
 * Declares the outcome pairs of the two survey requests, each a success or an error.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Repository;

import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyData;

public interface ISurveyCallback {
    void onGetSurveySuccess(SurveyData survey);

    void onGetSurveyError();

    void onUnsubscribeSuccess();

    void onUnsubscribeError();
}
