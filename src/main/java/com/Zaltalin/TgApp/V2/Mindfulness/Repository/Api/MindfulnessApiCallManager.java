/*
 * Sends the authenticated GET request for the mindfulness list through the shared Volley queue and
 * tags it so a pending request can be cancelled. The constructor reads the access token and center
 * id once from login preferences. getItemsMindfulness builds the URL from a string resource filled
 * with the current language and the formatted current date. It then cancels any pending request
 * with the same tag and passes the caller's callback wrapped in GetItemsMindfulnessCallback.
 */
package com.Zaltalin.TgApp.V2.Mindfulness.Repository.Api;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.DateFunctions;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.LanguajeFunctions;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

public class MindfulnessApiCallManager implements IMindfulnessCallManager {

    private final String token;
    private final int idCenter;
    private final String idMember;

    private String urlGetItemsMindfulness = "";
    private String TASK_GET_ITEMS_MINDFULNESS = "get_fitquest";

    public MindfulnessApiCallManager() {
        final SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context
                .MODE_PRIVATE);

        // If the preferences are missing, the token is empty and the center id is -1, and these
        // values go unchanged into DefaultHeaders.
        this.token = prefs.getString("accessToken", "");
        this.idCenter = prefs.getInt("idCentro", -1);
        this.idMember = prefs.getString("idSocio", "");
    }



    @Override
    public void getItemsMindfulness(IGetMindfulnessCallback callback) {
        try {
            // The current date is part of the URL, so requests made on different days ask for
            // different URLs.
            urlGetItemsMindfulness = ClassApplication.getContext().getResources().getString(R.string
                    .url_mindfulness, LanguajeFunctions.getLanguaje(), DateFunctions.getCurrentDateInStringFormated());

            // Cancelling by tag before sending means a still pending earlier request for this tag
            // does not deliver its response, so only the newest request reaches its callback.
            cancelGetItemsMindfulness();
            IHeaders headers = new DefaultHeaders(token, idCenter);
            VolleyRequest vr = new VolleyRequest(new GetItemsMindfulnessCallback(callback));
            vr.getAsync(urlGetItemsMindfulness,
                    headers, false, TASK_GET_ITEMS_MINDFULNESS);
        } catch (Exception e) {
        }
    }

    @Override
    public void cancelGetItemsMindfulness() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_GET_ITEMS_MINDFULNESS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
