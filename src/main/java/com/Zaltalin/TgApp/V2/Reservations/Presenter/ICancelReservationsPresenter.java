/*
 * Presenter contract for cancelling bookings: set up from a list, torn down, and given clicked
 * view ids.
 */
package com.Zaltalin.TgApp.V2.Reservations.Presenter;

import java.util.ArrayList;

public interface ICancelReservationsPresenter {
    void onCreate(ArrayList itemAADD);

    void onDestroy();

    void onClickListener(int id);
}
