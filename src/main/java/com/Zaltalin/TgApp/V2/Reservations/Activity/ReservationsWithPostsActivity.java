/*
 * Adds a grid of posts to the class screen without posts. createPresenter swaps in the posts
 * presenter. That presenter fills the grid with setDataGridViewPosts, marks the picked post with
 * updateDataGridViewPosts and receives grid taps. Each cell's colour follows a fixed order: the
 * member's own post first, then the pick, then free, then taken.
 */
package com.Zaltalin.TgApp.V2.Reservations.Activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.Reservas.Model_GridView_Puestos;
import com.Zaltalin.TgApp.V2.Reservations.Presenter.IReservationsWithPostsPresenter;
import com.Zaltalin.TgApp.V2.Reservations.Presenter.IReservationsWithoutPostsPresenter;
import com.Zaltalin.TgApp.V2.Reservations.Presenter.ReservationsWithPostsPresenterImpl;
import com.Zaltalin.TgApp.V2.Reservations.View.IReservationsWithPosts;

import java.util.ArrayList;

/**
 * Books a post of a class with posts, or cancels the booking: the grid shows each post free,
 * taken, the member's own, or picked.
 */
public class ReservationsWithPostsActivity extends ReservationsWithoutPostsActivity implements IReservationsWithPosts {
    /**
     * freePosts[i] is 1 when post i is free. getView indexes it by grid position, so it must be at
     * least as long as the post list. processPlaces makes the two lists the same length.
     */
    private int[] freePosts = new int[0];
    /**
     * 0-based grid position of the member's booked post, or -1 for none. The post's shown number
     * is one higher.
     */
    private int ownPost = -1;
    /**
     * -1 until the member picks a post.
     */
    private int pickedPost = -1;
    private ArrayAdapter<Model_GridView_Puestos> postsAdapter;

    @Override
    protected IReservationsWithoutPostsPresenter createPresenter() {
        // Called from the parent's onCreate, so this screen shares the parent's setup but gets the
        // posts presenter. The cast in the grid listener relies on it.
        return new ReservationsWithPostsPresenterImpl(this);
    }

    @Override
    public void adjustGridviewSize(int posts) {
        // Makes the grid roughly square: 10 posts give ceil(3.16) = 4 columns, and 9 give 3.
        gridPosts.setNumColumns((int) Math.ceil(Math.sqrt(posts)));
    }

    @Override
    public void setDataGridViewPosts(ArrayList<Model_GridView_Puestos> modelPuestosBooked, int[] newDisponible, int partnerHasReservedTheSpace) {
        freePosts = newDisponible;
        ownPost = partnerHasReservedTheSpace;
        // Built again on each call, so a new server answer replaces the whole grid.
        postsAdapter = new ArrayAdapter<Model_GridView_Puestos>(this, R.layout.item_post, modelPuestosBooked) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // ArrayAdapter inflates item_post and needs it to be a TextView for this cast.
                TextView post = (TextView) super.getView(position, convertView, parent);
                // Position 0 shows number 1, since processPlaces numbers posts from 1.
                post.setText(String.valueOf(getItem(position).getNumero()));
                // Own outranks picked. So if the member picks their own post, it keeps the own
                // colour. A post that is neither own nor picked is coloured by freePosts alone.
                post.setBackgroundResource(position == ownPost ? R.color.colorPostOwn : position == pickedPost
                        ? R.color.colorPostPicked : freePosts[position] == 1 ? R.color.colorPostFree : R.color.colorPostTaken);
                return post;
            }
        };
        gridPosts.setAdapter(postsAdapter);
        // The grid is shown only once there is data for it.
        gridPosts.setVisibility(View.VISIBLE);
        gridPosts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((IReservationsWithPostsPresenter) presenter).onItemClickListener(position);
            }
        });
    }

    @Override
    public void updateDataGridViewPosts(int positionItem) {
        // postsAdapter is created by setDataGridViewPosts, so this must come after it.
        pickedPost = positionItem;
        // Redraws every cell, so the old pick loses its colour and the new one gains it.
        postsAdapter.notifyDataSetChanged();
    }

    @Override
    public void setTextMessageView(String text) {
        tvMessage.setText(text);
    }

    @Override
    public void hideProgressBar() {
        // Hides the bar shown while places load.
        pbPlaces.setVisibility(View.GONE);
    }

    @Override
    public void showProgressBar() {
        pbPlaces.setVisibility(View.VISIBLE);
    }

    @Override
    public void showButtonAceptBook(boolean result) {
        // GONE, so a hidden button takes no space.
        btnAccept.setVisibility(result ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showButtonCancelBook(boolean result) {
        btnCancel.setVisibility(result ? View.VISIBLE : View.GONE);
    }
}
