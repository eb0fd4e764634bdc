/*
 * Presenter contract for the entry screen: started with a URI, then destroyed.
 */
package com.Zaltalin.TgApp.V2.Screen.Presenter;

import android.net.Uri;

public interface ISplashScreenPresenter {
    void onCreate(Uri data);

    void onDestroy();
}
