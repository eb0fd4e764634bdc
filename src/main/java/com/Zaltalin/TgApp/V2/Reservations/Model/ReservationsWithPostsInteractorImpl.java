/*
 * Adds posts to the class model. getPlaces fetches the post states, and processPlaces turns the
 * server's array into grid items, free flags and the member's own post for listener.setDataView.
 * bookActivity sends the chosen post. numberSelected is held for the caller and not used inside
 * this class.
 */
package com.Zaltalin.TgApp.V2.Reservations.Model;

import com.Zaltalin.TgApp.Reservas.Model_Bloque_Reservas_Diarias;
import com.Zaltalin.TgApp.Reservas.Model_GridView_Puestos;
import com.Zaltalin.TgApp.V2.Reservations.Repository.IGetPlacesCallback;
import com.Zaltalin.TgApp.V2.Reservations.Repository.IReserveActivityCallback;
import com.Zaltalin.TgApp.V2.Reservations.Repository.ReservationsApiCallManager;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

public class ReservationsWithPostsInteractorImpl extends ReservationsWithoutPostsInteractorImpl implements IReservationsWithPostsInteractor {
    /**
     * Any state other than these two, such as 1, counts as taken.
     */
    private static final int POST_FREE = 0;
    private static final int POST_MINE = 2;
    /**
     * Kept with the posts type so setDataView can be called. The superclass holds the same object
     * as its base listener.
     */
    private final IReservationsWithPostsInteractor.onFinishedListener listener;
    /**
     * 0 until set.
     */
    private int numberSelected;

    public ReservationsWithPostsInteractorImpl(IReservationsWithPostsInteractor.onFinishedListener listener) {
        super(listener);
        this.listener = listener;
    }

    @Override
    public void setNumberSelected(int numberSelected) {
        this.numberSelected = numberSelected;
    }

    @Override
    public int getNumberSelected() {
        return numberSelected;
    }

    @Override
    public void getPlaces(IGetPlacesCallback callback, String schedule, String date, String idActivitySchedule) {
        // Goes through the manager inherited from the superclass.
        callManager.getPlaces(callback, schedule, date, idActivitySchedule);
    }

    @Override
    public void processPlaces(Model_Bloque_Reservas_Diarias item, String responseServer) {
        try {
            // The response must be a JSON array of numbers, one state per post, such as [0,1,2,0].
            JSONArray busyMatrix = new JSONArray(responseServer);
            ArrayList<Model_GridView_Puestos> posts = new ArrayList<>();
            int[] free = new int[busyMatrix.length()];
            int mine = -1;
            // With [0,1,2,0]: posts are numbered 1 to 4, free becomes {1,0,0,1}, and mine becomes
            // 2. If several posts are 2, the last one wins. If none is 2, mine stays -1.
            for (int i = 0; i < busyMatrix.length(); i++) {
                posts.add(new Model_GridView_Puestos(i + 1));
                free[i] = busyMatrix.getInt(i) == POST_FREE ? 1 : 0;
                mine = busyMatrix.getInt(i) == POST_MINE ? i : mine;
            }
            listener.setDataView(posts, free, mine, busyMatrix, item);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bookActivity(IReserveActivityCallback callback, String idActivitySchedule, String schedule, String date, int post) {
        // Sends the chosen post, where the superclass sends NO_POST.
        callManager.bookActivity(callback, idActivitySchedule, schedule, date, post);
    }

    @Override
    public void cancelTaskGetPlaces() {
        // Cancels only the places request.
        callManager.cancelTask(ReservationsApiCallManager.TASK_GET_PLACES);
    }
}
