/*
 * Robolectric tests of the survey launcher against the BackendStub server. Each test signs a
 * member in, opens the screen through resume, then waits for the survey to fill the header or for
 * a toast. Ticking a face starts the questions screen with the choice number, the
 * negative-questions flag and the question list, and the faces act as a single choice.
 * Unsubscribing is checked in the backend's socios data and by a second opening that receives no
 * survey. A member with no pending survey gets the generic error toast, and skip still closes the
 * screen.
 */
package com.Zaltalin.TgApp.V2.Loyalty;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Activity.SurveyLauncherActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Activity.SurveyQuestionsActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubserver.BackendStub;

import static com.Zaltalin.TgApp.AppTestSupport.server;
import static com.Zaltalin.TgApp.AppTestSupport.signIn;
import static com.Zaltalin.TgApp.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The member's pending survey, its five faces, unsubscribing and the error.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyLauncherActivityTest {

    /**
     * The sign-in is committed before the activity is built, so it is in place when the screen is
     * created.
     */
    private SurveyLauncherActivity open(String token, String idSocio) {
        signIn(token, idSocio);
        return Robolectric.buildActivity(SurveyLauncherActivity.class,
                new Intent(ClassApplication.getContext(), SurveyLauncherActivity.class)).setup().get();
    }

    private static String text(SurveyLauncherActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsSurveyAndTickedFaceOpensItsQuestions() throws Exception {
        // Resets the backend data; the returned handle is not needed here.
        server();
        SurveyLauncherActivity activity = open("token-lucia", "1001");
        // An empty subtitle means the survey has not arrived yet.
        waitFor(() -> !text(activity, R.id.tv_subtitleHeader).isEmpty());
        assertEquals("TU OPINIÓN SOBRE SPINNING", text(activity, R.id.tv_subtitleHeader));
        assertEquals("LUNES 14 DE DICIEMBRE", text(activity, R.id.tv_valueTitleDay));
        assertEquals("19:00", text(activity, R.id.tv_valueHour));
        assertEquals("CENTRO DEPORTIVO NORTE", text(activity, R.id.tv_valueCenter));
        assertEquals("20 PUNTOS POR RESPONDER", text(activity, R.id.tv_valueReward));
        assertEquals("NO QUIERO MÁS ENCUESTAS", text(activity, R.id.btn_subscribe_unsubscribe));
        // The progress indicator is hidden again once the survey has loaded.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.pb_sync).getVisibility());

        CheckBox fatal = activity.findViewById(R.id.check_encuesta_fatal);
        CheckBox bien = activity.findViewById(R.id.check_encuesta_bien);
        // setChecked fires the screen's listener directly, with no click needed. Fatal is choice 1
        // and counts as negative.
        fatal.setChecked(true);
        Intent first = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, first.getIntExtra("EXPERIENCE_CHOICE", 0));
        assertTrue(first.getBooleanExtra("NEGATIVE_QUESTIONS", false));

        bien.setChecked(true);
        // Ticking another face unticks the previous one.
        assertFalse(fatal.isChecked());
        Intent questions = shadowOf(activity).getNextStartedActivity();
        assertEquals(SurveyQuestionsActivity.class.getName(), questions.getComponent().getClassName());
        // Bien is choice 4 and is not negative.
        assertEquals(4, questions.getIntExtra("EXPERIENCE_CHOICE", 0));
        assertFalse(questions.getBooleanExtra("NEGATIVE_QUESTIONS", true));
        ArrayList<SurveyQuestion> list = (ArrayList<SurveyQuestion>) questions.getSerializableExtra("QUESTIONS");
        assertEquals("¿Qué tal el monitor?", list.get(0).text);
        // unticking fatal opened nothing more
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void toolbarTitleIsScaledOnceOnADenseScreen() throws Exception {
        server();
        SurveyLauncherActivity activity = open("token-lucia", "1001");
        assertEquals(activity.getResources().getDimension(R.dimen.sizeTitleToolbar),
                ((TextView) activity.findViewById(R.id.toolbar_title)).getTextSize(), 0.01f);
    }

    @Test
    public void unsubscribeTellsServerAndCloses() throws Exception {
        BackendStub backend = server();
        SurveyLauncherActivity activity = open("token-lucia", "1001");
        waitFor(() -> !text(activity, R.id.tv_subtitleHeader).isEmpty());
        ((Button) activity.findViewById(R.id.btn_subscribe_unsubscribe)).performClick();
        // Closing waits for the backend to answer the unsubscribe.
        waitFor(activity::isFinishing);
        // The backend marks the first socios entry with sinEncuestas.
        assertTrue(backend.state().getAsJsonArray("socios").get(0).getAsJsonObject().has("sinEncuestas"));

        SurveyLauncherActivity again = open("token-lucia", "1001");
        // After unsubscribing, a second opening gets a toast and an empty header: no survey is
        // offered.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("", text(again, R.id.tv_subtitleHeader));
    }

    @Test
    public void noPendingSurveyShowsErrorAndSkipCloses() throws Exception {
        server();
        SurveyLauncherActivity activity = open("token-andres", "1002");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // This member has no pending survey, so the generic loyalty error is shown.
        assertEquals(ClassApplication.getContext().getString(R.string.error_generic_loyalti), ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.pb_sync).getVisibility());
        // Skip still closes the screen after the error.
        activity.findViewById(R.id.btn_skip).performClick();
        waitFor(activity::isFinishing);
    }
}
