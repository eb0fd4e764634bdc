/*
 * Holds the user's gender and activity-type choices from two segmented radio groups and checks the
 * age and height fields before saving. The view drives it through onCreate, onCheckedChanged,
 * onClickListener and onDestroy. It hands the data to the model it creates, which reports back
 * through onSaveSuccess so the view can move on to syncing the weighing machine. After onDestroy
 * clears both references, every later call does nothing.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Presenter.UserForm;

import android.widget.RadioGroup;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Model.UserForm.IUserFormModel;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Model.UserForm.UserFormModelImpl;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Activity.UserForm.IUserForm;

public class UserFormPresenterImpl implements IUserFormPresenter, IUserFormModel.onFinishedListener {
    private IUserForm view;
    private IUserFormModel model;

    //region GenderSelected
    private boolean genderSelectedMan = true;
    /**
     * Each pair of flags is kept mutually exclusive by onCheckedChanged; they start as man and
     * normal activity, so saving without touching a radio group sends those defaults.
     */
    private boolean genderSelectedWomman = false;
    //endregion

    //region ActivityTypeSelected
    private boolean normalActivityTypeSelected = true;
    private boolean sportActivityTypeSelected = false;
    //endregion

    public UserFormPresenterImpl(IUserForm view) {
        this.view = view;
        // The presenter passes itself as the model's finish listener, which is how onSaveSuccess
        // gets called.
        this.model = new UserFormModelImpl(this);
    }

    //region IUserFormPresenter
    @Override
    public void onCreate() {
        if (this.view != null) {
            this.view.initView();
            this.view.setToolbar();
            this.view.setFont();
            this.view.listener();
        }
    }

    @Override
    public void onDestroy() {
        if (this.view != null) {
            // Dropping the view here is what makes the null checks elsewhere turn late callbacks
            // into no-ops.
            this.view = null;
        }

        if (this.model != null) {
            this.model = null;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        // A check id outside the expected buttons leaves both flags of that group unchanged.
        if (radioGroup.getId() == R.id.segment_text_gender) {
            if (checkId == R.id.btn_man) {
                this.genderSelectedMan = true;
                this.genderSelectedWomman = false;
            } else if (checkId == R.id.btn_womman) {
                this.genderSelectedWomman = true;
                this.genderSelectedMan = false;
            }
        } else if (radioGroup.getId() == R.id.segment_text_activity_type) {
            if (checkId == R.id.btn_normal) {
                this.normalActivityTypeSelected = true;
                this.sportActivityTypeSelected = false;
            } else if (checkId == R.id.btn_sport) {
                this.sportActivityTypeSelected = true;
                this.normalActivityTypeSelected = false;
            }
        }
    }

    private boolean isGenderSelectedMan() {
        return this.genderSelectedMan;
    }

    private boolean isGenderSelectedWomman() {
        return this.genderSelectedWomman;
    }

    private boolean isNormalActivityTypeSelected() {
        return this.normalActivityTypeSelected;
    }

    private boolean isSportActivityTypeSelected() {
        return this.sportActivityTypeSelected;
    }

    @Override
    public void onClickListener(int viewId) {
        // Clicks arriving after onDestroy are ignored because both references are null by then.
        if (this.view != null && this.model != null) {
            switch (viewId) {
                case R.id.btn_save:
                    // Age is checked before height, so if both are empty only the age error is
                    // shown.
                    if (!this.view.getAge().equals("")) {
                        if (!this.view.getHeight().equals("")) {
                            // Both flags of each pair are passed, so the model gets the
                            // complementary value as well as the chosen one.
                            this.model.save(isGenderSelectedMan(), isGenderSelectedWomman(), this.view.getAge(), this.view.getHeight(), isNormalActivityTypeSelected(), isSportActivityTypeSelected());
                        } else {
                            this.view.showError(ClassApplication.getContext().getString(R.string.msg_height_field_needed));
                        }
                    } else {
                        this.view.showError(ClassApplication.getContext().getString(R.string.msg_age_field_needed));
                    }
                    break;
            }
        }
    }
    //endregion

    //region onFinishedListener
    @Override
    public void onSaveSuccess() {
        // The model may finish after the screen is destroyed, in which case navigation is skipped.
        if (this.view != null) {
            view.navigateToSyncWeighingMachine();
        }
    }
    //endregion
}
