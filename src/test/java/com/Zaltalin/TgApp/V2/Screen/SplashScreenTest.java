/*
 * Launches the splash activity under three saved login states and checks which activity it starts
 * next and with which extras. With a member signed in, it starts MainActivity with member extras.
 * With a saved staff login, even when a member is also signed in, it starts MainActivity without
 * them. With neither, it starts LoginTg and the splash finishes.
 */
package com.Zaltalin.TgApp.V2.Screen;

import android.app.Activity;
import android.content.Intent;

import com.Zaltalin.TgApp.V2.Login.Activity.LoginTg;
import com.Zaltalin.TgApp.V2.Login.Data.LoginStaff;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Staff.common.data.StaffLoginPreferences;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.Zaltalin.TgApp.AppTestSupport.launch;
import static com.Zaltalin.TgApp.AppTestSupport.nextStarted;
import static com.Zaltalin.TgApp.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher activity routes a staff member, a member, or nobody.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void memberLoginOpensMainWithMemberExtras() throws Exception {
        signIn("token-lucia", "1001");
        Intent next = nextStarted(launch());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // For a member, MainActivity receives variableSocio "10" and a TIPO_ACCESO of
        // getLoginUser.
        assertEquals("10", next.getStringExtra("variableSocio"));
        assertEquals("getLoginUser", next.getStringExtra("TIPO_ACCESO"));
    }

    @Test
    public void staffLoginOpensMainThroughAccessLoginStaff() throws Exception {
        // The staff login is written before the member signs in, so the splash finds both and has
        // to choose the staff route.
        StaffLoginPreferences.saveFromItem(new Gson().fromJson("{\"token\":\"staff-token\",\"idIdioma\":1}", LoginStaff.class));
        signIn("token-lucia", "1001");
        Activity splash = launch();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The missing member extra shows that the staff route was taken even though a member is
        // signed in.
        assertFalse(next.hasExtra("variableSocio"));
    }

    @Test
    public void noLoginOpensLoginAndClosesSplash() throws Exception {
        Activity splash = launch();
        Intent next = nextStarted(splash);
        assertEquals(LoginTg.class.getName(), next.getComponent().getClassName());
        // After routing to login, the splash closes itself.
        assertTrue(splash.isFinishing());
    }
}
