/*
 * Drives the user form screen: lifecycle, radio group changes and clicks by view id.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Presenter.UserForm;

import android.widget.RadioGroup;

public interface IUserFormPresenter {
    void onCreate();

    void onDestroy();

    void onCheckedChanged(RadioGroup radioGroup, int checkId);

    void onClickListener(int viewId);
}
