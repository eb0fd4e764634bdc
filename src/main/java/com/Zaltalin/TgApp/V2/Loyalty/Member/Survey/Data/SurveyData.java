/*
 * Public fields filled by Gson in SurveyCallback, which treats a missing title as a failed load.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data;

import java.util.ArrayList;

/**
 * The member's pending survey, as the server sends it.
 */
public class SurveyData {
    public String title;
    public String date;
    public String hour;
    public String center;
    public String pointsFeedbackTitleText;
    public String pointsFeedbackValueText;
    public String unsubscribeButtonText;
    public String skipButtonText;
    /**
     * Stays empty when the key is absent, as Gson creates the object through its default
     * constructor.
     */
    public ArrayList<SurveyQuestion> questions = new ArrayList<>();
}
