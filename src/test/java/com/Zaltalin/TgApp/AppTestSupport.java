package com.Zaltalin.TgApp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubserver.BackendStub;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the stand-in backend on loopback, a signed-in member, and waiting for the
 * app's answers on the main looper.
 */
public final class AppTestSupport {
    private static BackendStub server;

    /**
     * The stand-in backend, back at its data file's state.
     */
    public static BackendStub server() throws IOException {
        if (server == null) {
            server = new BackendStub();
            server.start();
        } else {
            server.reset();
        }
        return server;
    }

    /**
     * Stores a member's login as the login screen does.
     */
    public static void signIn(String token, String idSocio) {
        ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).edit()
                .putString("accessToken", token).putInt("idCentro", 7).putString("idSocio", idSocio).commit();
    }

    /**
     * Runs the main looper until the condition holds, as a server's answer or a timer lands.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts the manifest's launcher activity as a tap on the app's icon does.
     */
    public static Activity launch() throws ClassNotFoundException {
        Context context = ClassApplication.getContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /**
     * The next screen the activity started, once it has.
     */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
