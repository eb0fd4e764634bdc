/*
 * Screen operations the launcher presenter drives: showing the survey, loading and error states,
 * ticking the face for a choice from 1 to 5, and three navigations.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.View;

import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyData;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestion;

import java.util.ArrayList;

public interface ISurveyLauncherView {
    void setDataSurvey(SurveyData survey);

    void showError();

    void showLoading();

    void hideLoading();

    void checkFeedbackChoice(int idExperienceChoice);

    void navigateToSkip();

    void navigateToFinish();

    void navigateToSurveyQuestions(int experienceChoice, boolean negativeQuestionsFlag, ArrayList<SurveyQuestion> questionsList);
}
