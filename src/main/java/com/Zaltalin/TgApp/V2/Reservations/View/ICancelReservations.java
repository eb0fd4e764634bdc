/*
 * Declares what a screen for cancelling a past reservation must offer: loading one history entry,
 * toggling the cancel button and status area, showing progress and error-code dialogs, and closing
 * itself.
 */
package com.Zaltalin.TgApp.V2.Reservations.View;

import com.Zaltalin.TgApp.Reservas.Model_Bloque_List_Historial_Reservas;

public interface ICancelReservations {

    void loadData(Model_Bloque_List_Historial_Reservas data);
    void setFont();
    void setToolbar();
    void listener();
    void setButtonEnableCancel(boolean result);
    void showContainerCurrentStatus(boolean result);
    void showProgressDialogErrorCodeBook(String codeBook);
    void showProgressDialog();
    void hideProgressDialog();
    void showBtnCancelReservations(boolean showBtnCancelReservations);
    void finishView();
}
