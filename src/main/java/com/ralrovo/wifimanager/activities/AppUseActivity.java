package com.ralrovo.wifimanager.activities;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrovo.wifimanager.R;
import com.ralrovo.wifimanager.adapter.AppUsesAdapter;
import com.ralrovo.wifimanager.appusages.AppData;
import com.ralrovo.wifimanager.appusages.DataManager;
import com.ralrovo.wifimanager.appusages.UsageContracts;
import com.ralrovo.wifimanager.appusages.UsageGenerator;
import com.ralrovo.wifimanager.appusages.UsagePresenter;
import com.ralrovo.wifimanager.databinding.ActivityAppuseBinding;
import com.ralrovo.wifimanager.netblocker.MonitorService;

import java.util.List;

/**
 * The usage list: each app's foreground time, launches and data over the period the spinner picks,
 * largest first. Without usage access it shows the grant prompt, whose button sends the user to the
 * system screen while MonitorService waits for the grant.
 */
public class AppUseActivity extends BaseActivity implements UsageContracts.View {
    private ActivityAppuseBinding binding;
    private AppUsesAdapter adapter;
    private UsageGenerator generator;

    @Override
    public int getLayoutID() {
        return R.layout.activity_appuse;
    }

    @Override
    public void initialize() {
        binding = ActivityAppuseBinding.bind(((android.view.ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.adsBanner.addView(getBanner("AppUseActivity"));
        adapter = new AppUsesAdapter(this);
        binding.recycler.setAdapter(adapter);
        generator = new UsageGenerator(new UsagePresenter(this));
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                load();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.btnApplyPermission.setOnClickListener(v -> startService(new Intent(this, MonitorService.class)
                .putExtra(MonitorService.SERVICE_ACTION, MonitorService.SERVICE_ACTION_CHECK)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        load();
    }

    private void load() {
        boolean granted = DataManager.getInstance().hasPermission(this);
        binding.permissionLayout.setVisibility(granted ? View.GONE : View.VISIBLE);
        if (granted) {
            generator.fetchFor(binding.spinner.getSelectedItemPosition());
        }
    }

    @Override
    public void getUsageData(List<AppData> data, long totalUsage, int duration) {
        binding.tvNoData.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.updateData(data, totalUsage, duration);
    }

    @Override
    public void showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
