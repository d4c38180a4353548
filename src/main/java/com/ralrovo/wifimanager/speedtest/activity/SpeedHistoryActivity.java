/*
 * Lists saved speed-test results from SpeedDataBase in a ListView and lets the user select and
 * delete them. Each reload builds a fresh SpeedHistoryAdapter over a new list from the database,
 * which also drops any selection. The adapter calls onItemClick back so the select-all box tracks
 * whether every row is selected. The delete button, select-all box and empty-history text swap
 * visibility as the list fills or empties.
 */
package com.ralrovo.wifimanager.speedtest.activity;

import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.ralrovo.wifimanager.R;
import com.ralrovo.wifimanager.speedtest.adapter.SpeedHistoryAdapter;
import com.ralrovo.wifimanager.speedtest.database.SpeedDataBase;
import com.ralrovo.wifimanager.speedtest.model.SpeedDataItem;

import java.util.ArrayList;

public class SpeedHistoryActivity extends BaseActivity implements SpeedHistoryAdapter.OnItemClickListener {
    private ListView listView;
    private Button deleteButton;
    private SpeedDataBase speedDataBase;
    private ArrayList<SpeedDataItem> list = new ArrayList<>();
    private SpeedHistoryAdapter adapter;
    private CheckBox textViewSelectALl;
    private TextView noHistory;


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
        speedDataBase = new SpeedDataBase(this);
        listView = findViewById(R.id.listView);
        deleteButton = findViewById(R.id.delete);
        noHistory = findViewById(R.id.noHistory);
        list = new ArrayList<>();
        list = speedDataBase.getSpeedList();
        System.out.println("HistoryActivity.onCreate..." + list.size());
        adapter = new SpeedHistoryAdapter(this, list, this);
        listView.setAdapter(adapter);
        textViewSelectALl = findViewById(R.id.iv_Select);
        // Acts on the checkbox state after the click: checked selects every row in the adapter,
        // and unchecked clears them.
        textViewSelectALl.setOnClickListener(v -> {
            if (textViewSelectALl.isChecked()) {
                adapter.onSelectAll();
            } else {
                adapter.unselectAll();
            }
        });

        deleteButton.setOnClickListener(v -> {
            // The deletion goes to the database and the list is reloaded from it rather than
            // trimmed in memory, so the screen and storage agree.
            if (adapter.getSelectedItem().size() > 0) {
                speedDataBase.deleteListData(adapter.getSelectedItem());
                list = speedDataBase.getSpeedList();
                if (list != null) {
                    // A new adapter replaces the old one, so the earlier selection does not carry
                    // over to the remaining rows.
                    adapter = new SpeedHistoryAdapter(SpeedHistoryActivity.this, list, SpeedHistoryActivity.this);
                    listView.setAdapter(adapter);
                    if (list.isEmpty()) {
                        deleteButton.setVisibility(View.GONE);
                        noHistory.setVisibility(View.VISIBLE);
                        textViewSelectALl.setVisibility(View.INVISIBLE);
                    }
                    if (list.size() == 0) {
                        noHistory.setVisibility(View.VISIBLE);
                        textViewSelectALl.setVisibility(View.INVISIBLE);
                        deleteButton.setVisibility(View.GONE);
                    }
                }
                Toast.makeText(SpeedHistoryActivity.this, "Deleted Successfully.", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(SpeedHistoryActivity.this, "Please Select Items!", Toast.LENGTH_SHORT).show();
            }

        });
        // Starting state: the controls show only when at least one result exists; otherwise the
        // empty-history text shows.
        if (list.size() > 0) {
            deleteButton.setVisibility(View.VISIBLE);
            noHistory.setVisibility(View.GONE);
            textViewSelectALl.setVisibility(View.VISIBLE);
        } else {
            noHistory.setVisibility(View.VISIBLE);
            textViewSelectALl.setVisibility(View.INVISIBLE);
            deleteButton.setVisibility(View.GONE);
        }
        LinearLayout adsbanner = (LinearLayout) findViewById(R.id.adsbanner);
        adsbanner.addView(getBanner("SPEED_HISTORY"));
    }

    /**
     * Reloads and rebinds the list; it reveals the controls when rows exist and leaves them as
     * they are for an empty list.
     */
    public void onRefresh() {
        list = speedDataBase.getSpeedList();
        if (list.size() > 0) {
            noHistory.setVisibility(View.GONE);
            textViewSelectALl.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
        }
        adapter = new SpeedHistoryAdapter(this, list, this);
        listView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick() {
        // Compares the selected count with the current database row count: 3 of 3 selected checks
        // the box, 2 of 3 unchecks it, and with no rows and nothing selected 0 equals 0, so it is
        // checked.
        int selectedSize = adapter.getSelectedItem().size();
        int listSize = speedDataBase.getSpeedList().size();
        textViewSelectALl.setChecked(selectedSize == listSize);
    }
}
