package com.Zaltalin.TgApp.V2.Main.Activity;

import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;

/**
 * Destination screen; its own screen is not part of this build.
 */
public class MainActivity extends TgBaseActivity {
}
