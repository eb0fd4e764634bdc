/*
 * Outcomes a book-class request reports: success, a plain failure, or a failure carrying a message
 * string.
 */
package com.Zaltalin.TgApp.V2.Reservations.Repository;

public interface IReserveActivityCallback {
    void onBookActivitySuccess();

    void onBookActivityError();

    void onErrorCodeBook(String codeBookErrorMessage);
}
