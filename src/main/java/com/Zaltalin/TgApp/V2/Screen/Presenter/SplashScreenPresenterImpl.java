/*
 * Picks the first screen from stored login tokens alone, with no network call. A non-empty staff
 * token in the staff preferences wins over the member token in the login preferences. When neither
 * is set, the login screen is chosen. The URI given to onCreate is not read. onDestroy drops the
 * view, and onCreate does nothing after that.
 */
package com.Zaltalin.TgApp.V2.Screen.Presenter;

import android.content.Context;
import android.net.Uri;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Screen.View.ISplashScreen;
import com.Zaltalin.TgApp.V2.Staff.common.data.StaffLoginPreferences;

/**
 * Routes the launch: a signed-in staff member, then a signed-in member, else the login screen.
 */
public class SplashScreenPresenterImpl implements ISplashScreenPresenter {
    private ISplashScreen view;

    public SplashScreenPresenterImpl(ISplashScreen view) {
        this.view = view;
    }

    @Override
    public void onCreate(Uri data) {
        // Guards against a call that arrives after onDestroy has cleared the view.
        if (view == null) {
            return;
        }
        view.showProgressBar();
        Context context = ClassApplication.getContext();
        // Missing keys default to empty strings, so a device where no one has signed in takes the
        // login route.
        String staffToken = context.getSharedPreferences(StaffLoginPreferences.PREFS_KEY, Context.MODE_PRIVATE)
                .getString("TOKEN", "");
        String memberToken = context.getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE)
                .getString("accessToken", "");
        // Example: staff token 'abc' and member token 'xyz' both stored, so the staff route is
        // taken and the member token is ignored.
        if (!staffToken.isEmpty()) {
            view.accessLoginStaff();
        } else if (!memberToken.isEmpty()) {
            view.navigateToMain();
        } else {
            view.navigateToViewLogin();
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
