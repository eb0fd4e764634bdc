/*
 * Drives the survey launcher: initialize shows loading and requests the survey through
 * SurveyApiCallManager, whose answers arrive on this object as an ISurveyCallback. A loaded survey
 * fills the view and keeps its questions; a ticked face becomes a choice from 1 to 5 and opens the
 * questions, with the negative flag set for 1 and 2. onDestroy cancels the requests and drops the
 * view, and every answer checks the view first, so late answers do nothing.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyData;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestion;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Repository.ISurveyCallback;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Repository.SurveyApiCallManager;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.View.ISurveyLauncherView;

import java.util.ArrayList;

/**
 * Loads the pending survey into the view; a ticked face opens the questions for that choice.
 */
public class SurveyLauncherPresenterImpl implements ISurveyLauncherPresenter, ISurveyCallback {
    /**
     * Checkbox ids in choice order: fatal is choice 1, genial choice 5.
     */
    private static final int[] FEEDBACK_CHOICES = {R.id.check_encuesta_fatal, R.id.check_encuesta_mal,
            R.id.check_encuesta_satisfecho, R.id.check_encuesta_bien, R.id.check_encuesta_genial};
    /**
     * Null after onDestroy; every view call here is guarded by a null check.
     */
    private ISurveyLauncherView view; // (nullable)
    private final SurveyApiCallManager callManager = new SurveyApiCallManager();
    /**
     * Empty until a load succeeds, so a face ticked earlier opens the questions with an empty
     * list.
     */
    private ArrayList<SurveyQuestion> questions = new ArrayList<>();

    public SurveyLauncherPresenterImpl(ISurveyLauncherView view) {
        this.view = view;
    }

    @Override
    public void initialize() {
        if (view != null) {
            view.showLoading();
            // No request is sent once the view is gone.
            callManager.getSurvey(this);
        }
    }

    @Override
    public void onSubscribeUnsubscribeClick() {
        // Sent without a view check; the answer handlers do that check instead.
        callManager.unsubscribe(this);
    }

    @Override
    public void onSkipClick() {
        if (view != null) {
            view.navigateToSkip();
        }
    }

    @Override
    public void onFeedbackCheckedChanged(int viewId, boolean checked) {
        // Only a tick opens the questions. checkFeedbackChoice leaves the ticked box as it is and
        // unticks the others, so the callbacks it causes all arrive with checked false.
        if (view == null || !checked) {
            return;
        }
        // The index gives the choice: check_encuesta_mal sits at index 1, giving choice 2 and
        // negative questions; check_encuesta_satisfecho at index 2 gives choice 3 and positive
        // ones. An id not in the array does nothing.
        for (int i = 0; i < FEEDBACK_CHOICES.length; i++) {
            if (FEEDBACK_CHOICES[i] == viewId) {
                int choice = i + 1;
                view.checkFeedbackChoice(choice);
                view.navigateToSurveyQuestions(choice, choice <= 2, questions);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling comes first, and any answer that still arrives finds the view null.
        callManager.cancelTasks();
        view = null;
    }

    @Override
    public void onGetSurveySuccess(SurveyData survey) {
        if (view != null) {
            // Kept for navigateToSurveyQuestions; only a successful load replaces it.
            questions = survey.questions;
            view.setDataSurvey(survey);
            view.hideLoading();
        }
    }

    @Override
    public void onGetSurveyError() {
        if (view != null) {
            view.hideLoading();
            view.showError();
        }
    }

    @Override
    public void onUnsubscribeSuccess() {
        if (view != null) {
            view.navigateToFinish();
        }
    }

    @Override
    public void onUnsubscribeError() {
        if (view != null) {
            view.showError();
        }
    }
}
