/*
 * Adds to the without-posts presenter contract a callback that receives the tapped item's list
 * position.
 */
package com.Zaltalin.TgApp.V2.Reservations.Presenter;

public interface IReservationsWithPostsPresenter extends IReservationsWithoutPostsPresenter {
    void onItemClickListener(int positionItem);
}
