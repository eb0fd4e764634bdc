package com.Zaltalin.TgApp.V2.ChangeTemporaryPassword.Activity;

import android.content.Context;
import android.content.Intent;

import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;

/**
 * Destination screen; its own screen is not part of this build.
 */
public class ChangeTemporaryPasswordActivity extends TgBaseActivity {
    public static void start(Context context, String tag) {
        Intent starter = new Intent(context, ChangeTemporaryPasswordActivity.class);
        starter.putExtra("TAG", tag);
        context.startActivity(starter);
    }
}
