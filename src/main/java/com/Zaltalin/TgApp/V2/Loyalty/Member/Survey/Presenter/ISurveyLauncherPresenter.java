/*
 * Declares the launcher's lifecycle calls and its user actions: unsubscribe, skip and ticking a
 * face.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Presenter;

public interface ISurveyLauncherPresenter {
    void initialize();

    void onSubscribeUnsubscribeClick();

    void onSkipClick();

    void onFeedbackCheckedChanged(int viewId, boolean checked);

    void onDestroy();
}
