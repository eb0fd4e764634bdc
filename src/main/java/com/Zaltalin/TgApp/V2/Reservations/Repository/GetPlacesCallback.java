/*
 * Forwards the places payload from the server to IGetPlacesCallback: when "Result" is "0" the raw
 * "d" string is passed to onGetPlacesSuccess without further parsing. Every other outcome,
 * including transport errors and exceptions, ends in onGetPlacesError.
 */
package com.Zaltalin.TgApp.V2.Reservations.Repository;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPlacesCallback implements VolleyRequest.IRequestCallback {
    private final IGetPlacesCallback callback;

    public GetPlacesCallback(IGetPlacesCallback callback) {
        this.callback = callback;
    }

    private void processGetPlaces(JSONObject response) throws JSONException{
        // "d" is read before "Result", so a reply without "d" fails with JSONException even when
        // its code is "0", and the catch in onRequestSuccess reports it as an error.
        String responseString = response.getString("d");
        String result = response.getString("Result");
        if(result.equals("0")){
            callback.onGetPlacesSuccess(responseString);
        } else {
            callback.onGetPlacesError();
        }
    }

    @Override
    public void onRequestSuccess(JSONObject response, String tag) {
        try{
            processGetPlaces(response);
        } catch (Exception e){
            e.printStackTrace();
            callback.onGetPlacesError();
        }
    }

    @Override
    public void onRequestError(@Nullable VolleyError error, String networkResponseBody, String errorMessage, String errorMessageBody) {
        callback.onGetPlacesError();
    }
}
