/*
 * Writes the form synchronously to UserFormPreferences and then notifies the listener every time,
 * because save returns no failure.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Model.UserForm;

import com.Zaltalin.TgApp.V2.Health.MyWeighings.Repository.Preferences.UserFormPreferences;

/**
 * Stores the weighing user form and reports it saved.
 */
public class UserFormModelImpl implements IUserFormModel {
    private final onFinishedListener listener;

    public UserFormModelImpl(onFinishedListener listener) {
        this.listener = listener;
    }

    @Override
    public void save(boolean man, boolean woman, String age, String height, boolean normal, boolean sport) {
        UserFormPreferences.save(man, woman, age, height, normal, sport);
        // Runs after the commit, so isUserFormRecorded already reads true when the listener is
        // told.
        listener.onSaveSuccess();
    }
}
