/*
 * Drives the mindfulness screens for a signed-in member. The programme list loads from the server,
 * and tapping a programme starts the details activity through an intent. Tapping an item there
 * fires a VIEW intent carrying the video URL. The titles helper reads whatever the list adapter
 * holds, so assertions compare the string forms of the adapter items. A second case signs in an
 * unknown token and expects a no-internet toast and an empty list. One test changes the default
 * locale, and it is restored after every test.
 */
package com.Zaltalin.TgApp.V2.Mindfulness;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Mindfulness.View.Activity.MindfulnessActivity;
import com.Zaltalin.TgApp.V2.Mindfulness.View.Activity.MindfulnessDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.Zaltalin.TgApp.AppTestSupport.server;
import static com.Zaltalin.TgApp.AppTestSupport.signIn;
import static com.Zaltalin.TgApp.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The programmes, a programme's items, and an item's video.
 */
@RunWith(RobolectricTestRunner.class)
public class MindfulnessTest {
    /**
     * Captured when the test instance is built, before any test body changes the default, so
     * restoreLocale can put it back and later tests are not affected.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    private static List<Object> titles(Activity activity) {
        ListView list = activity.findViewById(R.id.list_mindfulness);
        List<Object> titles = new ArrayList<>();
        // The adapter is checked on every pass because the list has none until the server's answer
        // arrives; with no adapter the result is an empty list, which the waits below rely on.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            titles.add(list.getAdapter().getItem(i));
        }
        return titles;
    }

    @Test
    public void programmesThenItemsThenVideo() throws Exception {
        server();
        signIn("token-lucia", "1001");
        // Set before the activity is built, so the screen is created under this locale.
        Locale.setDefault(new Locale("es", "ES"));
        MindfulnessActivity programmes = Robolectric.buildActivity(MindfulnessActivity.class,
                new Intent(ClassApplication.getContext(), MindfulnessActivity.class)).setup().get();
        // The list fills asynchronously; waiting for a non-empty adapter keeps the assertion from
        // reading it before the answer lands.
        waitFor(() -> !titles(programmes).isEmpty());
        assertEquals("[Respiración consciente, Dormir mejor]", titles(programmes).toString());

        ((ListView) programmes.findViewById(R.id.list_mindfulness)).performItemClick(null, 0, 0);
        // Under Robolectric a started activity is only recorded, not launched, so the intent is
        // taken from the shadow and the details screen is built from it by hand.
        Intent detailsIntent = shadowOf(programmes).getNextStartedActivity();
        assertEquals(MindfulnessDetailsActivity.class.getName(), detailsIntent.getComponent().getClassName());
        MindfulnessDetailsActivity items = Robolectric.buildActivity(MindfulnessDetailsActivity.class, detailsIntent).setup().get();
        assertEquals("[Respirar en calma, Postura]", titles(items).toString());

        ((ListView) items.findViewById(R.id.list_mindfulness)).performItemClick(null, 0, 0);
        Intent video = shadowOf(items).getNextStartedActivity();
        // An item click opens the video through an ACTION_VIEW intent whose data is the item's
        // URL.
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://videos.example.com/respirar-en-calma", video.getDataString());
    }

    @Test
    public void refusedListShowsMessage() throws Exception {
        server();
        // The server refuses this token, so the list request fails.
        signIn("token-desconocido", "9999");
        MindfulnessActivity programmes = Robolectric.buildActivity(MindfulnessActivity.class,
                new Intent(ClassApplication.getContext(), MindfulnessActivity.class)).setup().get();
        // The failure is reported as a toast whose text is the no-internet string, even though the
        // cause here is a refused token.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(ClassApplication.getContext().getString(R.string.txt_sin_internet), ShadowToast.getTextOfLatestToast());
        // Zero titles holds both when there is no adapter and when the adapter is empty.
        assertEquals(0, titles(programmes).size());
    }
}
