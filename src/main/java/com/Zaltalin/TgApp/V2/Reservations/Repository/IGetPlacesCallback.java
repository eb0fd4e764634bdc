/*
 * Outcome of the places request: the raw server response text on success, or a bare error.
 */
package com.Zaltalin.TgApp.V2.Reservations.Repository;

public interface IGetPlacesCallback {
    void onGetPlacesSuccess(String responseServer);

    void onGetPlacesError();
}
