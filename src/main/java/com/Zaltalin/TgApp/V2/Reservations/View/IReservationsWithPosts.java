/*
 * Declares what a booking screen with selectable posts must offer. Beyond what the post-less
 * screen offers (daily block, accept and cancel buttons, dialogs, calendar reminder, analytics,
 * closing), it adds a grid of posts sized from an item width, a text message area, a progress bar,
 * and separate visibility control for the accept and cancel buttons.
 */
package com.Zaltalin.TgApp.V2.Reservations.View;

import com.Zaltalin.TgApp.Reservas.Model_Bloque_Reservas_Diarias;
import com.Zaltalin.TgApp.Reservas.Model_GridView_Puestos;
import com.Zaltalin.TgApp.Reservas.SendCalendarData;

import java.util.ArrayList;

public interface IReservationsWithPosts {

    void loadData(Model_Bloque_Reservas_Diarias data);
    void setFont();
    void setToolbar();
    void listener();
    void setButtonEnableCancel(boolean result);
    void setButtonEnableAccept(boolean result);
    void showProgressDialogErrorCodeBook(String codeBook);
    void hideProgressDialog();
    void showProgressDialog();
    void addReminderCalendar(SendCalendarData item);
    void adjustGridviewSize(int itemWidth);
    /**
     * Receives the booked posts together with an availability array and the item width, so the
     * grid can be filled in one call.
     */
    void setDataGridViewPosts(ArrayList<Model_GridView_Puestos> modelPuestosBooked, int[] newDisponible, int itemWidth);
    void updateDataGridViewPosts(int variableCantColStatic);
    void setTextMessageView(String text);
    void hideProgressBar();
    void showProgressBar();
    void finishView();
    void logAnalyticsEvent(String message);
    void showButtonAceptBook(boolean result);
    void showButtonCancelBook(boolean result);

}
