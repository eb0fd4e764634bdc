/*
 * Builds a two-pane screen in which a tab listener swaps visibility between the weighings pane and
 * the graph pane, and a MyWeighingsPresenterImpl created in onCreate is asked to load on every
 * onStart. The presenter answers through the IMyWeighings methods, which redraw the panes from
 * scratch, show toasts, or start the user form or the scale screen. The new-weighing click goes
 * back to the presenter, and onDestroy tells the presenter before the activity's own teardown.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Activity.MyWeighings;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.UnitsFunctions;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Presenter.MyWeighings.MyWeighingsPresenterImpl;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Activity.SyncWeighingMachine.SyncWeighingMachineActivity;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Activity.UserForm.UserFormActivity;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.View.WeighingRows;

import java.util.ArrayList;

/**
 * The member's weighings in two tabs: the newest weighing, and the graph of the last ones. Both
 * load again whenever the screen comes back, as after a new weighing.
 */
public class MyWeighingsActivity extends TgBaseActivity implements IMyWeighings {
    private MyWeighingsPresenterImpl presenter;
    private LinearLayout layoutMyWeighings;
    private LinearLayout layoutGraph;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_weighings);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.txt_my_weighings);
        setSupportActionBar(toolbar);
        layoutMyWeighings = findViewById(R.id.layout_my_weighings);
        layoutGraph = findViewById(R.id.layout_graph);
        TabLayout tabs = findViewById(R.id.tabs);
        tabs.addTab(tabs.newTab().setText(R.string.txt_my_weighings));
        tabs.addTab(tabs.newTab().setText(R.string.txt_graph));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 1 is the graph pane because it was the second tab added; any other
                // position shows the weighings pane. Switching tabs only toggles visibility and
                // loads nothing.
                boolean graph = tab.getPosition() == 1;
                layoutMyWeighings.setVisibility(graph ? View.GONE : View.VISIBLE);
                layoutGraph.setVisibility(graph ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Created last in onCreate; onStart, which Android runs after onCreate, is its first user.
        presenter = new MyWeighingsPresenterImpl(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the screen, including when SyncWeighingMachineActivity finishes,
        // so a saved weighing shows without a manual refresh.
        presenter.onStart();
    }

    @Override
    public void showWeighings(ArrayList<Object> items, boolean showNewWeighingButton) {
        // A null listener makes WeighingRows skip the titled header, so the button appears only
        // when the presenter asks for it.
        WeighingRows.show(layoutMyWeighings, items, !showNewWeighingButton ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onNewWeighingClick();
            }
        });
    }

    @Override
    public void showGraph(ArrayList<Weighings> weighings, String unit) {
        // Cleared first because onStart reloads each time; without it a second visit would append
        // a second copy of the points.
        layoutGraph.removeAllViews();
        for (Weighings weighing : weighings) {
            TextView point = (TextView) getLayoutInflater().inflate(R.layout.item_header_weighing, layoutGraph, false);
            // One text row per weighing, in list order: the date, three spaces, the weight through
            // formatDecimal and then decimalFormat, a space and the unit; no chart is drawn.
            point.setText(weighing.getDateScale() + "   " + UnitsFunctions.decimalFormat((float) UnitsFunctions.formatDecimal(weighing.getWeight())) + " " + unit);
            layoutGraph.addView(point);
        }
    }

    @Override
    public void showGraphError(String message) {
        // Graph errors use the same long toast as other messages.
        showMessage(message);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void navigateToUserForm() {
        startActivity(new Intent(this, UserFormActivity.class));
    }

    @Override
    public void navigateToSyncWeighingMachine() {
        startActivity(new Intent(this, SyncWeighingMachineActivity.class));
    }

    @Override
    protected void onDestroy() {
        // The presenter hears of the teardown before the activity's own onDestroy runs.
        presenter.onDestroy();
        super.onDestroy();
    }
}
