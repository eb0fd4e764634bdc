/*
 * Outcomes a cancel-booking request reports: success, a plain failure, or a failure carrying a
 * message string.
 */
package com.Zaltalin.TgApp.V2.Reservations.Repository;

public interface ICancelReservationsCallback {
    void onCancelBookSuccess();

    void onCancelBookError();

    void onErrorCodeBook(String codeBookErrorMessage);
}
