package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data;

import java.io.Serializable;

/**
 * One question of a survey; it travels to the questions screen in an Intent.
 */
public class SurveyQuestion implements Serializable {
    public int id;
    public String text;
}
