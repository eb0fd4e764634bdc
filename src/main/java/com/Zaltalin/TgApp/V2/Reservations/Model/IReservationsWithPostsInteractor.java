package com.Zaltalin.TgApp.V2.Reservations.Model;

import com.Zaltalin.TgApp.Reservas.Model_Bloque_Reservas_Diarias;
import com.Zaltalin.TgApp.Reservas.Model_GridView_Puestos;
import com.Zaltalin.TgApp.V2.Reservations.Repository.IGetPlacesCallback;
import com.Zaltalin.TgApp.V2.Reservations.Repository.IReserveActivityCallback;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * A class with posts: the member picks one of the class's posts to book.
 */
public interface IReservationsWithPostsInteractor extends IReservationsWithoutPostsInteractor {
    void setNumberSelected(int numberSelected);

    int getNumberSelected();

    void getPlaces(IGetPlacesCallback callback, String schedule, String date, String idActivitySchedule);

    /**
     * The server's places are the state of each post: 0 free, 1 taken, 2 the member's own.
     */
    void processPlaces(Model_Bloque_Reservas_Diarias item, String responseServer);

    void bookActivity(IReserveActivityCallback callback, String idActivitySchedule, String schedule, String date, int post);

    void cancelTaskGetPlaces();

    interface onFinishedListener extends IReservationsWithoutPostsInteractor.onFinishedListener {
        /**
         * pairs holds 1 for each free post; partnerHasReservedTheSpace is the member's own post,
         * or -1.
         */
        void setDataView(ArrayList<Model_GridView_Puestos> listPosts, int[] pairs, int partnerHasReservedTheSpace, JSONArray jsArrayBusyMatrix, Model_Bloque_Reservas_Diarias dataAADD);
    }
}
