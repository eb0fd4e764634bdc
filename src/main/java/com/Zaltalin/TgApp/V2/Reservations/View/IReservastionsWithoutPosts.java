/*
 * Declares what a booking screen without seat selection must offer: showing a daily reservation
 * block, enabling accept and cancel, progress and error dialogs, adding a calendar reminder,
 * logging an analytics event and closing.
 */
package com.Zaltalin.TgApp.V2.Reservations.View;

import com.Zaltalin.TgApp.Reservas.Model_Bloque_Reservas_Diarias;
import com.Zaltalin.TgApp.Reservas.SendCalendarData;

public interface IReservastionsWithoutPosts {

    void loadData(Model_Bloque_Reservas_Diarias data);
    void setFont();
    void setToolbar();
    void listener();
    void setButtonEnableCancel(boolean result);
    void setButtonEnableAccept(boolean result);
    void hideProgressDialog();
    void showProgressDialogErrorCodeBook(String codeBook);
    void showProgressDialog();
    void addReminderCalendar(SendCalendarData calendarData);
    void finishView();
    void logAnalyticsEvent(String message);

}
