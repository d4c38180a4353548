/*
 * Lists stored speed test results from SpeedDataBase and lets the user select and delete them. The
 * database rows are loaded into a SpeedHistoryAdapter. The select-all checkbox, item clicks
 * reported through onItemClick, and the delete button all read the adapter's selected items, and
 * the delete button's drawable shows whether any are selected. After a delete, the rows are
 * reloaded from the database and a new adapter is bound to them; when no rows remain, the empty
 * message takes the place of the list controls.
 */
package com.ralrovo.wifimanager.activities;

import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import com.ralrovo.wifimanager.R;
import com.ralrovo.wifimanager.adapter.SpeedHistoryAdapter;
import com.ralrovo.wifimanager.database.SpeedDataBase;
import com.ralrovo.wifimanager.model.SpeedDataItem;

import engine.app.analytics.AppAnalyticsKt;

import java.util.ArrayList;

public class SpeedHistoryActivity extends BaseActivity implements SpeedHistoryAdapter.OnItemClickListener {


    private Button deleteButton;
    private CheckBox textViewSelectALl;
    private TextView noHistory;
    private ListView listView;
    private SpeedDataBase speedDataBase;
    /**
     * Replaced on each reload rather than cleared, so each new adapter is built on the latest
     * database rows.
     */
    private ArrayList<SpeedDataItem> stringArrayList = new ArrayList<>();
    private SpeedHistoryAdapter adapter;

    @Override
    public int getLayoutID() {
        return R.layout.activity_speed_history;
    }

    @Override
    public void initialize() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setTitle("");

        speedDataBase = new SpeedDataBase(this);
        listView = findViewById(R.id.listView);
        deleteButton = findViewById(R.id.delete);
        noHistory = findViewById(R.id.noHistory);
        stringArrayList = new ArrayList<>();

        // The rows loaded here set both the adapter contents and which controls are shown at the
        // end of initialize.
        stringArrayList = speedDataBase.getSpeedList();
        System.out.println("HistoryActivity.onCreate..." + stringArrayList.size());

        adapter = new SpeedHistoryAdapter(this, stringArrayList, this);
        listView.setAdapter(adapter);

        textViewSelectALl = findViewById(R.id.iv_Select);
        textViewSelectALl.setOnClickListener(v -> {
            // A CheckBox has already toggled when its click listener runs, so isChecked is the new
            // state and checked means select all.
            if (textViewSelectALl.isChecked()) {
                adapter.onSelectAll();

                AppAnalyticsKt.logGAEvents(this, "FIREBASE_INTERNET_SPEED_HISTORY_SELECT_ALL");


            } else {
                adapter.unselectAll();

                AppAnalyticsKt.logGAEvents(this, "FIREBASE_INTERNET_SPEED_HISTORY_UNSELECT_ALL");


            }
            // Updates the delete button drawable to match the new selection count.
            buttonBackground(adapter.getSelectedItem().size());
        });

        deleteButton.setOnClickListener(v -> {
            if (adapter.getSelectedItem().size() > 0) {
                // Deletes only the adapter's selected rows, then reloads whatever the database
                // still holds.
                speedDataBase.deleteListData(adapter.getSelectedItem());

                stringArrayList = speedDataBase.getSpeedList();
                if (stringArrayList != null) {
                    // A fresh adapter is bound to the reloaded rows.
                    adapter = new SpeedHistoryAdapter(this, stringArrayList, this);
                    listView.setAdapter(adapter);
                    // With no rows left, the delete button and select-all are hidden and the empty
                    // message is shown.
                    if (stringArrayList.isEmpty()) {
                        deleteButton.setVisibility(View.GONE);
                        noHistory.setVisibility(View.VISIBLE);
                        textViewSelectALl.setVisibility(View.INVISIBLE);
                    }
                    if (stringArrayList.size() == 0) {
                        noHistory.setVisibility(View.VISIBLE);
                        textViewSelectALl.setVisibility(View.INVISIBLE);
                        deleteButton.setVisibility(View.GONE);
                    }
                }

                Toast.makeText(SpeedHistoryActivity.this, "Deleted Successfully.", Toast.LENGTH_SHORT).show();
                AppAnalyticsKt.logGAEvents(this, "FIREBASE_INTERNET_SPEED_HISTORY_DELETE_BTN");

            } else {
                Toast.makeText(this, "Please Select Items!", Toast.LENGTH_SHORT).show();
            }
        });


        // Initial visibility: INVISIBLE keeps the checkbox's space in the layout, while GONE
        // removes the delete button entirely.
        if (stringArrayList.size() > 0) {
            deleteButton.setVisibility(View.VISIBLE);
            noHistory.setVisibility(View.GONE);
            textViewSelectALl.setVisibility(View.VISIBLE);
        } else {
            noHistory.setVisibility(View.VISIBLE);
            textViewSelectALl.setVisibility(View.INVISIBLE);
            deleteButton.setVisibility(View.GONE);
        }

        LinearLayout layout = findViewById(R.id.adsbanner);
        layout.addView(getBanner("SpeedHistory"));
    }

    /**
     * Reloads from the database and rebinds a new adapter; it shows the list controls when rows
     * exist and leaves visibility unchanged when the reload is empty.
     */
    public void onRefresh() {

        stringArrayList = speedDataBase.getSpeedList();
        if (stringArrayList.size() > 0) {
            noHistory.setVisibility(View.GONE);
            textViewSelectALl.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
        }
        adapter = new SpeedHistoryAdapter(this, stringArrayList, this);
        listView.setAdapter(adapter);
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick() {

        int selectedItemSize = adapter.getSelectedItem().size();
        int speedListSize = speedDataBase.getSpeedList().size();
        textViewSelectALl.setChecked(selectedItemSize == speedListSize);

        buttonBackground(adapter.getSelectedItem().size());
    }

    /**
     * Picks the selected background when size is positive; zero gets the unselected one.
     */
    private void buttonBackground(int size) {

        if (size > 0) {
            deleteButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_selected_bg, null));
        } else {
            deleteButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_unselected_bg, null));
        }
    }
}
