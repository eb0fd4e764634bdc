/*
 * Shows the user form and leaves its setup to a UserFormPresenterImpl: onCreate only sets the
 * layout, creates the presenter and calls its onCreate, so initView, setToolbar, setFont and
 * listener run only if the presenter calls them. initView must come before setToolbar and
 * listener, which use the fields it binds. Both radio groups feed one shared listener and the save
 * button sends its id to the presenter, which can read age and height as raw text, show an error,
 * or move on to the scale screen.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Activity.UserForm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontChangeCrawler;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Presenter.UserForm.IUserFormPresenter;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Presenter.UserForm.UserFormPresenterImpl;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Activity.SyncWeighingMachine.SyncWeighingMachineActivity;

/**
 * The weighing user form: gender, activity type, age and height, asked before the first weighing.
 */
public class UserFormActivity extends TgBaseActivity implements IUserForm {
    private IUserFormPresenter presenter;
    private Toolbar toolbar;
    /**
     * These view fields stay null until initView runs.
     */
    private RadioGroup segmentGender;
    private RadioGroup segmentActivityType;
    private EditText etAge;
    private EditText etHeight;
    private View btnSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the presenter starts, so findViewById in initView can find the
        // views.
        setContentView(R.layout.activity_user_form);
        presenter = new UserFormPresenterImpl(this);
        presenter.onCreate();
    }

    @Override
    public void initView() {
        toolbar = findViewById(R.id.toolbar);
        segmentGender = findViewById(R.id.segment_text_gender);
        segmentActivityType = findViewById(R.id.segment_text_activity_type);
        etAge = findViewById(R.id.et_age);
        etHeight = findViewById(R.id.et_height);
        btnSave = findViewById(R.id.btn_save);
    }

    @Override
    public void setToolbar() {
        toolbar.setTitle(R.string.txt_user_form);
        setSupportActionBar(toolbar);
    }

    @Override
    public void setFont() {
        // Must run after setContentView, because replaceFonts walks the content root.
        FontFunctions.getDefaultFontChangeCrawler(this);
        FontChangeCrawler.replaceFonts(findViewById(android.R.id.content));
    }

    @Override
    public void listener() {
        // One listener serves both groups; the presenter tells them apart by the group it
        // receives.
        RadioGroup.OnCheckedChangeListener onChecked = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                presenter.onCheckedChanged(group, checkedId);
            }
        };
        segmentGender.setOnCheckedChangeListener(onChecked);
        segmentActivityType.setOnCheckedChangeListener(onChecked);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the save button is wired, but its id is passed so the presenter can
                // dispatch by id.
                presenter.onClickListener(v.getId());
            }
        });
    }

    @Override
    public String getAge() {
        // Raw text, empty when nothing is typed; any parsing or range check is left to the caller,
        // and getHeight behaves the same way.
        return etAge.getText().toString();
    }

    @Override
    public String getHeight() {
        return etHeight.getText().toString();
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void navigateToSyncWeighingMachine() {
        startActivity(new Intent(this, SyncWeighingMachineActivity.class));
        // Finished right after starting the scale screen, so leaving that screen skips the form.
        finish();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
