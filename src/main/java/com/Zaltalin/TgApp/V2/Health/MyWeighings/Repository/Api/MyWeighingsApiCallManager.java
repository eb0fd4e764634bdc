/*
 * Builds the paged weighings-list URL for the logged-in member and fires an asynchronous GET
 * tagged by the caller. The reply goes to the given callback through a wrapping
 * GetMyWeighingsCallback.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Repository.Api;

import android.content.Context;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

public class MyWeighingsApiCallManager implements IMyWeighingsCallManager {
    private String urlGetMyWeighings = "";
    private final String token;
    private final String idMember;
    private final int idCenter;

    public MyWeighingsApiCallManager() {
        // Login values are read once at construction and fall back to "" or -1 if missing, so a
        // manager created before login keeps those defaults.
        this.token = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).getString("accessToken", "");
        this.idCenter = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).getInt("idCentro", -1);
        this.idMember = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).getString("idSocio", "");
    }

    @Override
    public void getMyWeighings(IGetMyWeighingsCallback callback, String TAG, boolean cache, String sortDirection, String first, String limit) {
        try {
            // Paging values are appended without encoding, e.g. "desc", "0", "20" give
            // "?sSortDir_0=desc&iDisplayStart=0&iDisplayLength=20".
            this.urlGetMyWeighings = ClassApplication.getContext().getResources().getString(R.string.url_base_tg_members)
                    + ClassApplication.getContext().getResources().getString(R.string.endpoint_get_weighings, this.idMember)
                    + "?sSortDir_0=" + sortDirection
                    + "&iDisplayStart=" + first
                    + "&iDisplayLength=" + limit;

            // Requests already queued under the same tag are cancelled first, so only the newest
            // reply reaches a callback.
            cancelGetMyWeighings(TAG);

            IHeaders headers = new DefaultHeaders(this.token, this.idCenter);
            VolleyRequest vr = new VolleyRequest(new GetMyWeighingsCallback(callback));
            vr.getAsync(this.urlGetMyWeighings, headers, cache, TAG);
        } catch (Exception e) {
            // On any exception the callback is never called.
            e.printStackTrace();
        }
    }

    @Override
    public void cancelGetMyWeighings(String TAG) {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
