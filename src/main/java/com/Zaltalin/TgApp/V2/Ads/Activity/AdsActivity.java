package com.Zaltalin.TgApp.V2.Ads.Activity;

import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;

/**
 * Destination screen; its own screen is not part of this build.
 */
public class AdsActivity extends TgBaseActivity {
}
