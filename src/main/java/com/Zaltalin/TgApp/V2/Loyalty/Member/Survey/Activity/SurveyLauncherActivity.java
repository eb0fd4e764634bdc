/*
 * Shows one survey's details with five feedback checkboxes and two buttons, and sends each tap or
 * check change to a presenter, which answers through the ISurveyLauncherView methods. onCreate
 * inflates the layout, binds views, sets up the toolbar and fonts, and only then builds the
 * presenter and calls initialize, so any view callback made during initialize finds the widgets
 * bound. The presenter decides which single choice holds and pushes it back through
 * checkFeedbackChoice. It also picks the exit: open the questions screen, or finish this one.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontChangeCrawler;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyData;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestion;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Presenter.ISurveyLauncherPresenter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Presenter.SurveyLauncherPresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.View.ISurveyLauncherView;

import java.util.ArrayList;

public class SurveyLauncherActivity extends TgBaseActivity implements ISurveyLauncherView {
    //region Variables Globales
    @BindView(R.id.root)
    View root;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_subtitleHeader)
    TextView tv_subtitleHeader;

    @BindView(R.id.check_encuesta_fatal)
    CheckBox check_encuesta_fatal;
    @BindView(R.id.check_encuesta_mal)
    CheckBox check_encuesta_mal;
    @BindView(R.id.check_encuesta_satisfecho)
    CheckBox check_encuesta_satisfecho;
    @BindView(R.id.check_encuesta_bien)
    CheckBox check_encuesta_bien;
    @BindView(R.id.check_encuesta_genial)
    CheckBox check_encuesta_genial;

    @BindView(R.id.tv_valueTitleDay)
    TextView tv_valueTitleDay;
    @BindView(R.id.tv_valueHour)
    TextView tv_valueHour;
    @BindView(R.id.tv_valueCenter)
    TextView tv_valueCenter;
    @BindView(R.id.tv_titleReward)
    TextView tv_titleReward;
    @BindView(R.id.tv_valueReward)
    TextView tv_valueReward;

    @BindView(R.id.pb_sync)
    ProgressBar pb_sync;

    @BindView(R.id.btn_subscribe_unsubscribe)
    Button btn_subscribe_unsubscribe;
    @BindView(R.id.btn_skip)
    Button btn_skip;

    /**
     * Null until onCreate builds it; onDestroy calls it.
     */
    private ISurveyLauncherPresenter presenter;
    //endregion

    //region Metodos Sobrecargados
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_launcher_v2);

        // Fields marked @BindView stay null until this call, so setToolbar, setFont and the
        // presenter's first view callbacks must come after it.
        ButterKnife.bind(this, this);
        setToolbar();
        setFont();
        presenter = new SurveyLauncherPresenterImpl(this);
        presenter.initialize();
    }

    // Metodo que inicializa el toolbar
    private void setToolbar() {
        TextView titleToolbar = toolbar.findViewById(R.id.toolbar_title);
        // The no-argument toUpperCase uses the device's default locale, so letter mapping can
        // differ by locale.
        titleToolbar.setText(getResources().getString(R.string.txt_survey).toUpperCase());
        // getDimension already returns pixels, so the unit must be COMPLEX_UNIT_PX; the default sp
        // unit would scale the size a second time.
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        // Blanks the built-in title so only the custom toolbar_title text shows.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();

        // getSupportActionBar can return null, so the back arrow is set only when a bar exists.
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    // Metodo que establece el tipo de Fuente que se le colaca a los elementos TextView o Button
    private void setFont() {
        FontFunctions.getDefaultFontChangeCrawler(this);
        FontChangeCrawler.replaceFonts(this.root);
    }

    /**
     * Evento al hace click en el boton de desuscripción.
     */
    @OnClick(R.id.btn_subscribe_unsubscribe)
    public void onSubscribeUnsubscribeClick() {
        presenter.onSubscribeUnsubscribeClick();
    }

    /**
     * Evento al hacer click en el boton de omitir.
     */
    @OnClick(R.id.btn_skip)
    public void onSkipClick() {
        presenter.onSkipClick();
    }

    /**
     * Evento cuando se selección un checkbox
     *
     * @param choice
     */
    @OnCheckedChanged({R.id.check_encuesta_fatal, R.id.check_encuesta_mal, R.id.check_encuesta_satisfecho, R.id.check_encuesta_bien, R.id.check_encuesta_genial})
    public void onFeedbackCheckedChanged(CompoundButton choice, boolean checked) {
        // Only the view id is passed, and the presenter maps it to a choice. This fires on
        // unchecking as well as checking, and also when checkFeedbackChoice changes a box in code.
        presenter.onFeedbackCheckedChanged(choice.getId(), checked);
    }

    /**
     * Establecer los datos de la encuesta en la vista.
     *
     * @param survey
     */
    @Override
    public void setDataSurvey(SurveyData survey) {
        // Every SurveyData field read here must be non-null or toUpperCase throws. The hour is the
        // only text left in its original case.
        tv_subtitleHeader.setText(survey.title.toUpperCase());
        tv_valueTitleDay.setText(survey.date.toUpperCase());
        tv_valueHour.setText(survey.hour);
        tv_valueCenter.setText(survey.center.toUpperCase());
        tv_titleReward.setText(survey.pointsFeedbackTitleText.toUpperCase());
        tv_valueReward.setText(survey.pointsFeedbackValueText.toUpperCase());
        btn_subscribe_unsubscribe.setText(survey.unsubscribeButtonText.toUpperCase());
        btn_skip.setText(survey.skipButtonText.toUpperCase());
    }

    /**
     * Mostrar un mensaje con error al cargar la data.
     */
    public void showError() {
        try {
            // A failure to show the toast is printed and swallowed, so the screen stays open.
            Toast.makeText(this, R.string.error_generic_loyalti, Toast.LENGTH_LONG).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Mandar el progressbar visible.
     */
    public void showLoading() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    /**
     * No mandar el progressbar visible.
     */
    public void hideLoading() {
        // INVISIBLE keeps the bar's space in the layout, so nearby views do not shift when loading
        // ends.
        pb_sync.setVisibility(View.INVISIBLE);
    }

    /**
     * Marcar solo el checkbox que corresponde a la opción elegida.
     *
     * @param idExperienceChoice
     */
    public void checkFeedbackChoice(int idExperienceChoice) {
        // Choices 1 to 5 map in order from fatal to genial. For example, 3 checks only satisfecho
        // and clears the other four; 0 or 6 clears all five. Each box whose state changes calls
        // onFeedbackCheckedChanged again, so the presenter also gets the matching unchecked
        // events.
        check_encuesta_fatal.setChecked(idExperienceChoice == 1);
        check_encuesta_mal.setChecked(idExperienceChoice == 2);
        check_encuesta_satisfecho.setChecked(idExperienceChoice == 3);
        check_encuesta_bien.setChecked(idExperienceChoice == 4);
        check_encuesta_genial.setChecked(idExperienceChoice == 5);
    }

    /**
     * Navegar a la siguiente pantalla "Cerrar Activity".
     */
    public void navigateToSkip() {
        try {
            // Does the same as navigateToFinish: it closes this screen and returns no result.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Navegar a la siguiente pantalla "Cerrar Activity".
     */
    public void navigateToFinish() {
        try {
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Navegar a la siguiente pantalla "Survey Question Feedback".
     *
     * @param experienceChoice
     * @param negativeQuestionsFlag
     * @param questionsList
     */
    @Override
    public void navigateToSurveyQuestions(int experienceChoice, boolean negativeQuestionsFlag, ArrayList<SurveyQuestion> questionsList) {
        // This screen is not finished, so it stays in the back stack under the questions screen.
        // overridePendingTransition must follow the start call to apply to that transition.
        SurveyQuestionsActivity.start(this, experienceChoice, negativeQuestionsFlag, questionsList);
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    /**
     * Evento de cuando presionas back.
     *
     * @param item
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes this screen rather than opening a parent activity.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Evento del boton atras.
     */
    @Override
    public void onBackPressed() {
        try {
            // Back just closes the screen; failures are printed, not passed on.
            finish();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is told before the activity's own teardown runs.
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Método que realiza el llamado al Activity
     *
     * @param context
     */
    public static void start(Context context) {
        try {
            // The intent has no extras, so the screen gets its survey only from the presenter. Any
            // launch failure is printed, and the caller gets no signal.
            Intent i = new Intent(context, SurveyLauncherActivity.class);
            context.startActivity(i);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    //endregion
}
