/*
 * Presenter contract for booking screens: created with an item list plus day, month and year as
 * separate strings, destroyed, and given clicked view ids.
 */
package com.Zaltalin.TgApp.V2.Reservations.Presenter;

import java.util.ArrayList;

public interface IReservationsWithoutPostsPresenter {
    void onCreate(ArrayList itemAADD, String dateDay, String dateMonth, String dateYear);

    void onDestroy();

    void onClickListener(int id);
}
