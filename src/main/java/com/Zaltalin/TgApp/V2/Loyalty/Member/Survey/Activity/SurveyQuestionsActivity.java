/*
 * Offers one static entry point that starts the questions screen with its three inputs as Intent
 * extras.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Activity;

import android.content.Context;
import android.content.Intent;

import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestion;

import java.util.ArrayList;

/**
 * Destination screen; its own screen is not part of this build.
 */
public class SurveyQuestionsActivity extends TgBaseActivity {
    /**
     * The receiving screen must read the same three keys; the list goes as a Serializable extra,
     * which works because ArrayList and SurveyQuestion are both Serializable.
     */
    public static void start(Context context, int experienceChoice, boolean negativeQuestionsFlag, ArrayList<SurveyQuestion> questionsList) {
        Intent starter = new Intent(context, SurveyQuestionsActivity.class);
        starter.putExtra("EXPERIENCE_CHOICE", experienceChoice);
        starter.putExtra("NEGATIVE_QUESTIONS", negativeQuestionsFlag);
        starter.putExtra("QUESTIONS", questionsList);
        context.startActivity(starter);
    }
}
