package com.Zaltalin.TgApp;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host: Robolectric launches the manifest's launcher activity as a tap on the
 * app's icon does, and this prints the screens it reaches. Not part of the test suite; run it with
 * mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity splash = AppTestSupport.launch();
        System.out.println("Pantalla: " + splash.getClass().getSimpleName());
        System.out.println("Pantalla: " + AppTestSupport.nextStarted(splash).getComponent().getShortClassName());
    }
}
