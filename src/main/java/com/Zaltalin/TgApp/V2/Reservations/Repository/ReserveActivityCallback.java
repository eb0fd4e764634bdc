/*
 * Converts the server's reply to an activity-booking request into calls on
 * IReserveActivityCallback. onRequestSuccess hands the JSON to processBookActivity, which maps
 * "Result" to success, to one of the specific localized messages, or to a generic reservations
 * message. Network failures and any exception during processing end in onBookActivityError. The
 * code table matches the one used for cancellations, so a change to the set of codes usually
 * belongs in both.
 */
package com.Zaltalin.TgApp.V2.Reservations.Repository;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ReserveActivityCallback implements VolleyRequest.IRequestCallback {
    /**
     * Listener for every booking outcome; kept as passed in, never replaced.
     */
    private final IReserveActivityCallback callback;

    public ReserveActivityCallback(IReserveActivityCallback callback) {
        this.callback = callback;
    }

    /**
     * A missing "Result" key throws JSONException here, which surfaces to the listener as
     * onBookActivityError, not as a message.
     */
    private void processBookActivity(JSONObject response) throws JSONException{
        String result = response.getString("Result");
        // Only "0" counts as booked; any other value produces a message string through
        // onErrorCodeBook.
        if(result.equals("0")){
            callback.onBookActivitySuccess();
        } else if(result.equals("401")){
            // Message text comes from string resources via the application context, so it follows
            // the device language without this class holding a Context.
            callback.onErrorCodeBook(ClassApplication.getContext().getResources().getString(R.string.msg_error_401));
        } else if(result.equals("402")){
            callback.onErrorCodeBook(ClassApplication.getContext().getResources().getString(R.string.msg_error_402));
        } else if(result.equals("403")){
            callback.onErrorCodeBook(ClassApplication.getContext().getResources().getString(R.string.msg_error_403));
        } else if(result.equals("405")){
            callback.onErrorCodeBook(ClassApplication.getContext().getResources().getString(R.string.msg_error_405));
        } else if(result.equals("406")){
            callback.onErrorCodeBook(ClassApplication.getContext().getResources().getString(R.string.msg_error_406));
        } else if(result.equals("407")){
            callback.onErrorCodeBook(ClassApplication.getContext().getResources().getString(R.string.msg_error_407));
        } else if(result.equals("408")){
            callback.onErrorCodeBook(ClassApplication.getContext().getResources().getString(R.string.msg_error_408));
        } else if(result.equals("409")){
            callback.onErrorCodeBook(ClassApplication.getContext().getResources().getString(R.string.msg_error_409));
        } else if(result.equals("410")){
            callback.onErrorCodeBook(ClassApplication.getContext().getResources().getString(R.string.msg_error_410));
        } else if(result.equals("411")){
            callback.onErrorCodeBook(ClassApplication.getContext().getResources().getString(R.string.msg_error_411));
        } else if(result.equals("415")){
            callback.onErrorCodeBook(ClassApplication.getContext().getResources().getString(R.string.msg_error_415));
        } else {
            // Unmatched codes, such as "1" or "400", get the generic reservations text, so the
            // listener still receives something to show.
            callback.onErrorCodeBook(ClassApplication.getContext().getResources().getString(R.string.msg_error_reservas_generico));
        }
    }

    @Override
    public void onRequestSuccess(JSONObject response, String tag) {
        // The try also covers the listener's handlers, so an exception inside
        // onBookActivitySuccess or onErrorCodeBook is reported as onBookActivityError.
        try{
            processBookActivity(response);
        } catch (Exception e){
            e.printStackTrace();
            callback.onBookActivityError();
        }
    }

    /**
     * The error details are ignored; every failed request is reported the same way, and a null
     * error is never touched.
     */
    @Override
    public void onRequestError(@Nullable VolleyError error, String networkResponseBody, String errorMessage, String errorMessageBody) {
        callback.onBookActivityError();
    }
}
