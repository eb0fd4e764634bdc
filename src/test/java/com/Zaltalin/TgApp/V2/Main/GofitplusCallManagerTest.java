/*
 * Checks that the member-link request returns a URL for a known app and reaches the error callback
 * for an unknown one. The helper link makes one call through GofitplusCallManager, stores
 * whichever callback fires in a one-slot array, and waits until that slot is filled. The test
 * starts the server and signs a member in first, and the expected URL ends in that member's
 * number, 1001.
 */
package com.Zaltalin.TgApp.V2.Main;

import com.Zaltalin.TgApp.V2.Main.Repository.Api.GofitplusCallManager;
import com.Zaltalin.TgApp.V2.Main.Repository.Api.IGetGofitplusCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.Zaltalin.TgApp.AppTestSupport.server;
import static com.Zaltalin.TgApp.AppTestSupport.signIn;
import static com.Zaltalin.TgApp.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

/**
 * The member's link to an external app, as the main menu asks for it.
 */
@RunWith(RobolectricTestRunner.class)
public class GofitplusCallManagerTest {

    private static String link(String appuid) {
        // A one-element array lets the anonymous callback hand back the value this method returns;
        // null means no answer has arrived yet.
        String[] answer = new String[1];
        new GofitplusCallManager().getGofitplus(new IGetGofitplusCallback() {
            @Override
            public void onGetGofitplusSuccess(String url) {
                answer[0] = url;
            }

            @Override
            public void onGetGofitplusError() {
                // The literal "error" marks the error callback, so the test can compare it with
                // assertEquals like any URL.
                answer[0] = "error";
            }
        }, appuid);
        // The manager answers asynchronously, so the slot is read only after one of the callbacks
        // has filled it.
        waitFor(() -> answer[0] != null);
        return answer[0];
    }

    @Test
    public void knownAppGivesTheMembersLinkAndUnknownAnError() throws Exception {
        server();
        signIn("token-lucia", "1001");
        assertEquals("https://apps.example.com/gofitplus/socios/1001", link("gofitplus"));
        // An app id the server does not know ends in onGetGofitplusError.
        assertEquals("error", link("otra-app"));
    }
}
