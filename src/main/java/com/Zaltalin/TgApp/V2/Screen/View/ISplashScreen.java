/*
 * View contract for the entry screen: progress display, navigation targets including ads,
 * tutorial, centre list and temporary-password change, and three error callbacks, one of which
 * carries a message.
 */
package com.Zaltalin.TgApp.V2.Screen.View;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;

/**
 * Contract of the entry screen: the presenter picks one route or error below.
 */
public interface ISplashScreen {
    void showProgressBar();

    void hideProgressBar();

    void accessLoginUser();

    void accessLoginStaff();

    void navigateToViewLogin();

    void navigateToTutorialLogin();

    void navigateToListCenter(boolean fakeDelay, String TAG);

    void navigateToMain();

    void navigateToMainActivity(boolean existeEvo, boolean existeTg, String TAGLogin);

    void navigateToAdsView(Ads ads);

    void navigateToChangeTemporaryPassword();

    void navigateToFinish();

    void onError();

    void onError(String message);

    void onErrorGetMenu();
}
