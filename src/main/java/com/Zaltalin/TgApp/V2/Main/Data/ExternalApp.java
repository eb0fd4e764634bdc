package com.Zaltalin.TgApp.V2.Main.Data;

/**
 * Named by IMainActivity, whose screen is not part of this build.
 */
public class ExternalApp {
}
