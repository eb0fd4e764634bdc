/*
 * Lists the programme titles. The presenter fetches the programmes and calls back loadData or
 * showError. A tapped row goes to the presenter, which calls navigateToMindfulnessDetails with
 * that programme's items. onDestroy tells the presenter before the activity goes, so no late
 * result reaches the screen.
 */
package com.Zaltalin.TgApp.V2.Mindfulness.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDbo;
import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDetails;
import com.Zaltalin.TgApp.V2.Mindfulness.Presenter.MindfulnessPresenterImpl;

import java.util.ArrayList;

/**
 * The mindfulness programmes, by title.
 */
public class MindfulnessActivity extends TgBaseActivity implements IMindfulness {
    private MindfulnessPresenterImpl presenter;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mindfulness);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.txt_mindfulness);
        setSupportActionBar(toolbar);
        listView = findViewById(R.id.list_mindfulness);
        // The listener reads the presenter field only when a row is tapped, after the presenter
        // has been created below.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                presenter.onClick(position);
            }
        });
        // Created after listView is found, since fetch results go to loadData, which uses
        // listView.
        presenter = new MindfulnessPresenterImpl(this);
        presenter.onCreate();
    }

    @Override
    public void loadData(ArrayList<MindfulnessDbo> itemsMindfulness) {
        ArrayList<String> titles = new ArrayList<>();
        // Titles keep the list's order, so a row's position is that programme's index in
        // itemsMindfulness.
        for (MindfulnessDbo item : itemsMindfulness) {
            titles.add(item.getTitle());
        }
        // A new adapter replaces any earlier list, so a second result redraws the rows rather than
        // adding to them.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
    }

    @Override
    public void showError() {
        // Every load failure shows the same long toast. No retry is offered.
        Toast.makeText(this, R.string.txt_sin_internet, Toast.LENGTH_LONG).show();
    }

    @Override
    public void navigateToMindfulnessDetails(ArrayList<MindfulnessDetails> itemsMindfulnessDetails) {
        Intent intent = new Intent(this, MindfulnessDetailsActivity.class);
        // The list travels as a Serializable extra under the key the items screen reads, so its
        // elements must be serializable as well.
        intent.putExtra(MindfulnessDetailsActivity.EXTRA_ITEMS, itemsMindfulnessDetails);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Lets the presenter cancel the fetch and drop this view before the activity is torn down.
        presenter.onDestroy();
        super.onDestroy();
    }
}
