/*
 * Builds and sends three booking requests through VolleyRequest, each tagged so that a new request
 * of the same kind first cancels the pending one. The constructor reads the member's access token
 * and centre id from the login preferences once, into headers shared by every call. A manager
 * created before sign-in therefore keeps an empty token and centre -1. Each URL is the base
 * services string followed by an endpoint string resource. Answers go to callback classes that are
 * built around the caller's interface.
 */
package com.Zaltalin.TgApp.V2.Reservations.Repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The bookings calls: a class's posts, booking a class and cancelling a booking.
 */
public class ReservationsApiCallManager {
    /**
     * Request-queue tags. Each call cancels its own tag before queuing, and cancelTask takes one
     * of these to drop requests of that kind.
     */
    public static final String TASK_GET_PLACES = "get_places";
    public static final String TASK_BOOK_ACTIVITY = "book_activity";
    public static final String TASK_CANCEL_BOOK = "cancel_book";
    /**
     * The post sent for a class without posts.
     */
    public static final int NO_POST = -1;
    private final IHeaders headers;

    public ReservationsApiCallManager() {
        final SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        // Missing keys fall back to an empty token and centre -1. These values are read only here,
        // so a later sign-in is not seen by this instance.
        this.headers = new DefaultHeaders(prefs.getString("accessToken", ""), prefs.getInt("idCentro", -1));
    }

    /**
     * The argument is a string resource id, not a path. The result is the base URL text followed
     * by that resource's text.
     */
    private String url(int endpoint) {
        return ClassApplication.getContext().getString(R.string.url_base_servicios) + ClassApplication.getContext().getString(endpoint);
    }

    public void getPlaces(IGetPlacesCallback callback, String schedule, String date, String idActivitySchedule) {
        // Any pending places lookup is dropped before the new one is queued, so an older answer
        // cannot arrive after a newer request.
        cancelTask(TASK_GET_PLACES);
        // Each value is URI-encoded so reserved characters cannot break the query string; for
        // example, a schedule of '10:00' is sent as '10%3A00'.
        String query = "?idHorarioActividad=" + Uri.encode(idActivitySchedule) + "&fecha=" + Uri.encode(date) + "&horario=" + Uri.encode(schedule);
        new VolleyRequest(new GetPlacesCallback(callback)).getAsync(url(R.string.endpoint_get_places) + query, headers, false, TASK_GET_PLACES);
    }

    public void bookActivity(IReserveActivityCallback callback, String idActivitySchedule, String schedule, String date, int post) {
        try {
            // The body is built before the cancel. If building it throws, any pending booking
            // request stays queued and onBookActivityError is called at once, on the caller's
            // thread.
            JSONObject params = new JSONObject().put("idHorarioActividad", idActivitySchedule).put("horario", schedule)
                    .put("fecha", date).put("puesto", post);
            cancelTask(TASK_BOOK_ACTIVITY);
            new VolleyRequest(new ReserveActivityCallback(callback)).postAsync(url(R.string.endpoint_book_activity), params, headers, false, TASK_BOOK_ACTIVITY);
        } catch (JSONException e) {
            callback.onBookActivityError();
        }
    }

    public void cancelBook(ICancelReservationsCallback callback, String idBook) {
        try {
            // Here the cancel comes first, so a JSONException while building the body still drops
            // any pending cancellation before onCancelBookError is reported.
            cancelTask(TASK_CANCEL_BOOK);
            new VolleyRequest(new CancelReservationsCallback(callback)).postAsync(url(R.string.endpoint_cancel_book),
                    new JSONObject().put("idReserva", idBook), headers, false, TASK_CANCEL_BOOK);
        } catch (JSONException e) {
            callback.onCancelBookError();
        }
    }

    /**
     * Drops the cached answers, which a booking or a cancellation has made stale.
     */
    public void deleteCache() {
        // This clears the whole request queue's cache, not only booking responses.
        ClassApplication.getInstance().getRequestQueue().getCache().clear();
    }

    public void cancelTask(String tag) {
        // Cancels every queued or in-flight request that carries this tag. It does nothing when no
        // request has the tag.
        ClassApplication.getInstance().getRequestQueue().cancelAll(tag);
    }
}
