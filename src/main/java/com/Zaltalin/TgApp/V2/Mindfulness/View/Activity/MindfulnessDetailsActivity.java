/*
 * Lists the titles of one programme's items, which arrive in the EXTRA_ITEMS extra. onCreate only
 * builds the presenter and hands it that list. The toolbar and listView fields are set only in
 * initComponents and setToolbar, so both must run before loadData, setToolbar's toolbar use, or
 * any tap. A tapped row's position goes to the presenter. navegateToMindfulnessVideoPlayer opens
 * an item's link.
 */
package com.Zaltalin.TgApp.V2.Mindfulness.View.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDetails;
import com.Zaltalin.TgApp.V2.Mindfulness.Presenter.IMindfulnessDetailsPresenter;
import com.Zaltalin.TgApp.V2.Mindfulness.Presenter.MindfulnessDetailsPresenterImpl;

import java.util.ArrayList;

/**
 * The items of a programme; an item opens its video.
 */
public class MindfulnessDetailsActivity extends TgBaseActivity implements IMindfulnessDetails {
    /**
     * The programmes screen puts the item list under this same key.
     */
    public static final String EXTRA_ITEMS = "ITEMS_MINDFULNESS_DETAILS";
    /**
     * Created in onCreate; the click listener and onDestroy rely on it.
     */
    private IMindfulnessDetailsPresenter presenter;
    private Toolbar toolbar;
    private ListView listView;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the programmes layout, so the toolbar and list ids used below exist here too.
        setContentView(R.layout.activity_mindfulness);
        presenter = new MindfulnessDetailsPresenterImpl(this);
        // The unchecked cast rests on the starter putting an ArrayList of MindfulnessDetails. When
        // the extra is missing, null is passed on.
        presenter.onCreate((ArrayList<MindfulnessDetails>) getIntent().getSerializableExtra(EXTRA_ITEMS));
    }

    @Override
    public void initComponents() {
        toolbar = findViewById(R.id.toolbar);
        listView = findViewById(R.id.list_mindfulness);
        // The row position matches the item's index, since loadData adds titles in list order.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                presenter.onClick(position);
            }
        });
    }

    @Override
    public void setToolbar() {
        toolbar.setTitle(R.string.txt_mindfulness);
        // Needs the toolbar found by initComponents, so it must run after it.
        setSupportActionBar(toolbar);
    }

    @Override
    public void loadData(ArrayList<MindfulnessDetails> itemsMindfulnessDetails) {
        ArrayList<String> titles = new ArrayList<>();
        for (MindfulnessDetails item : itemsMindfulnessDetails) {
            titles.add(item.getTitle());
        }
        // A new adapter replaces any earlier rows.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
    }

    @Override
    public void navegateToMindfulnessVideoPlayer(MindfulnessDetails mindfulnessDetails) {
        // The item's URL is parsed and handed to whichever app can view it. Playback happens
        // outside this app.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mindfulnessDetails.getUrl())));
    }

    @Override
    protected void onDestroy() {
        // Lets the presenter release the view before teardown.
        presenter.onDestroy();
        super.onDestroy();
    }
}
