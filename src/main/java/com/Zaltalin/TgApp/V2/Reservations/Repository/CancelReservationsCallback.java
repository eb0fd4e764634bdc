/*
 * Turns the server's reply to a reservation-cancel request into a call on the supplied
 * ICancelReservationsCallback. Volley delivers the parsed JSON to onRequestSuccess, which reads
 * the "Result" code. "0" means success, each listed code becomes its own localized message from
 * the app's string resources, and any other code becomes a generic reservations message. Transport
 * failures, and any exception raised while processing a reply, are reported through
 * onCancelBookError instead.
 */
package com.Zaltalin.TgApp.V2.Reservations.Repository;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class CancelReservationsCallback implements VolleyRequest.IRequestCallback {
    /**
     * Receives every outcome of the request; it is stored as given, with no null check.
     */
    private final ICancelReservationsCallback callback;

    public CancelReservationsCallback(ICancelReservationsCallback callback) {
        this.callback = callback;
    }

    /**
     * getString throws JSONException when "Result" is absent, and onRequestSuccess turns that into
     * onCancelBookError rather than letting it escape.
     */
    private void processCancelBook(JSONObject response) throws JSONException{
        String result = response.getString("Result");
        // "0" is the only success value; every other code, known or not, reaches onErrorCodeBook
        // as ready-to-show text rather than as the raw code.
        if(result.equals("0")){
            callback.onCancelBookSuccess();
        }
        else if(result.equals("401")){
            // Each known code maps to its own msg_error_ string, looked up through the
            // application-wide context, so this class needs no Context of its own.
            callback.onErrorCodeBook(ClassApplication.getContext().getResources().getString(R.string.msg_error_401));
        }
        else if(result.equals("402")){
            callback.onErrorCodeBook(ClassApplication.getContext().getResources().getString(R.string.msg_error_402));
        }
        else if(result.equals("403")){
            callback.onErrorCodeBook(ClassApplication.getContext().getResources().getString(R.string.msg_error_403));
        }
        else if(result.equals("405")){
            callback.onErrorCodeBook(ClassApplication.getContext().getResources().getString(R.string.msg_error_405));
        }
        else if(result.equals("406")){
            callback.onErrorCodeBook(ClassApplication.getContext().getResources().getString(R.string.msg_error_406));
        }
        else if(result.equals("407")){
            callback.onErrorCodeBook(ClassApplication.getContext().getResources().getString(R.string.msg_error_407));
        }
        else if(result.equals("408")){
            callback.onErrorCodeBook(ClassApplication.getContext().getResources().getString(R.string.msg_error_408));
        }
        else if(result.equals("409")){
            callback.onErrorCodeBook(ClassApplication.getContext().getResources().getString(R.string.msg_error_409));
        }
        else if(result.equals("410")){
            callback.onErrorCodeBook(ClassApplication.getContext().getResources().getString(R.string.msg_error_410));
        }
        else if(result.equals("411")){
            callback.onErrorCodeBook(ClassApplication.getContext().getResources().getString(R.string.msg_error_411));
        }
        else if(result.equals("415")){
            callback.onErrorCodeBook(ClassApplication.getContext().getResources().getString(R.string.msg_error_415));
        } else {
            // Any code not matched above, for example "1" or "400", falls back to the generic
            // reservations message, so the listener gets some text on this path.
            callback.onErrorCodeBook(ClassApplication.getContext().getResources().getString(R.string.msg_error_reservas_generico));
        }
    }

    @Override
    public void onRequestSuccess(JSONObject response, String tag) {
        // Parsing failures, resource lookup failures and exceptions thrown by the listener's own
        // success or message handler all land in this catch and end as onCancelBookError.
        try{
            processCancelBook(response);
        } catch (Exception e){
            e.printStackTrace();
            callback.onCancelBookError();
        }
    }

    /**
     * Every transport failure takes the same path; none of the four arguments is read, so a null
     * error is harmless here.
     */
    @Override
    public void onRequestError(@Nullable VolleyError error, String networkResponseBody, String errorMessage, String errorMessageBody) {
        callback.onCancelBookError();
    }
}
