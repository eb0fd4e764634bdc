/*
 * Declares the form's setup steps, raw age and height text, error display and the move to the
 * scale screen.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Activity.UserForm;

public interface IUserForm {
    void initView();

    void setToolbar();

    void setFont();

    void listener();

    String getAge();

    String getHeight();

    void showError(String message);

    void navigateToSyncWeighingMachine();
}
