/*
 * Builds an authenticated GET request for an external-app URL tied to the logged-in member and
 * sends it through the app's Volley request queue. The constructor reads the token, center id and
 * member id once from login preferences. getGofitplus cancels any pending request with the same
 * tag before it sends a new one, and it wraps the caller's callback in GetGofitplusCallback.
 */
package com.Zaltalin.TgApp.V2.Main.Repository.Api;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

public class GofitplusCallManager implements IGofitplusApiCallManager {

    private String urlGofitplus = "";
    private String TASK_GET_GOFITPLUS = "get_gofitplus";
    private final String token;
    private final int idCenter;
    private final String idMember;


    public GofitplusCallManager() {
        final SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context
                .MODE_PRIVATE);

        // If login preferences are missing, the defaults are an empty token, center id -1 and an
        // empty member id. These values are fixed for the life of this object.
        this.token = prefs.getString("accessToken", "");
        this.idCenter = prefs.getInt("idCentro", -1);
        this.idMember = prefs.getString("idSocio", "");
    }

    @Override
    public void getGofitplus(IGetGofitplusCallback callback, String appuid) {
        try {
            // The URL is the base members URL followed by a formatted string resource filled with
            // the member id and the given appuid.
            urlGofitplus = ClassApplication.getContext().getString(R.string.url_base_tg_members)
                    + ClassApplication.getContext().getResources().getString(R.string.url_external_app_scheme,
                    String.valueOf(idMember), appuid);

            // Cancelling by tag first means a response from an earlier, still pending request for
            // this tag is not delivered, so only the newest request reaches its callback.
            cancelTaskGetGofitplus();
            IHeaders headers = new DefaultHeaders(token, idCenter);
            VolleyRequest vr = new VolleyRequest(new GetGofitplusCallback(callback));
            vr.getAsync(urlGofitplus,
                    headers, false, TASK_GET_GOFITPLUS);
        } catch (Exception e) {
        }
    }

    @Override
    public void cancelTaskGetGofitplus() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_GET_GOFITPLUS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
