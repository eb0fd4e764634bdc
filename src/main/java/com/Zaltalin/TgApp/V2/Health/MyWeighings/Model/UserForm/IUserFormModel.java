/*
 * Saves the weighing user form and reports back through onFinishedListener.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Model.UserForm;

public interface IUserFormModel {
    void save(boolean man, boolean woman, String age, String height, boolean normal, boolean sport);

    interface onFinishedListener {
        void onSaveSuccess();
    }
}
