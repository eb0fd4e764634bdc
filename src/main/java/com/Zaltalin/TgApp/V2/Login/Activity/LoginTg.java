package com.Zaltalin.TgApp.V2.Login.Activity;

import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;

/**
 * Destination screen; its own screen is not part of this build.
 */
public class LoginTg extends TgBaseActivity {
}
