package com.ralrovo.wifimanager.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovo.wifimanager.R;
import com.ralrovo.wifimanager.appusages.AppData;
import com.ralrovo.wifimanager.appusages.AppUsageContract;
import com.ralrovo.wifimanager.appusages.AppUsagePresenter;
import com.ralrovo.wifimanager.appusages.AppUtils;
import com.ralrovo.wifimanager.appusages.DataHolder;
import com.ralrovo.wifimanager.appusages.DataManager;
import com.ralrovo.wifimanager.appusages.Duration;
import com.ralrovo.wifimanager.databinding.ActivityAppDetailsBinding;
import com.ralrovo.wifimanager.databinding.AdapterAppTimelineBinding;
import com.ralrovo.wifimanager.utils.UpdateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One installed app: icon, name, version, size, install date and permissions, with open, uninstall
 * and store-update buttons, and its usage figures and launch/exit timeline. From the usage list
 * ("dataholder" extra) the figures are the list's; otherwise ("PackageName" extra) today's are
 * fetched. Returns RESULT_OK with "isUninstalled" once the app is gone, or "isFromUpdate" after the
 * store.
 */
public class AppDetailsActivity extends BaseActivity implements AppUsageContract.View {
    private ActivityAppDetailsBinding binding;
    private String packageName;
    private final List<List<AppData>> timeline = new ArrayList<>();

    @Override
    public int getLayoutID() {
        return R.layout.activity_app_details;
    }

    @Override
    public void initialize() {
        binding = ActivityAppDetailsBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        setSupportActionBar(binding.toolbarMain);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.adsbanner2.addView(getBanner("AppDetailsActivity"));
        DataHolder holder = getIntent().getParcelableExtra(AppUtils.PARCELABLE_CLASS_NAME);
        packageName = holder != null ? holder.getmPackageName() : getIntent().getStringExtra("PackageName");
        showApp();
        binding.recycler.setAdapter(new TimelineAdapter());
        AppUsagePresenter presenter = new AppUsagePresenter(this);
        if (!DataManager.getInstance().hasPermission(this)) {
            binding.usesLayout.setVisibility(View.GONE);
        } else if (holder != null) {
            showFigures(holder.getmUsageTime(), holder.getmCount(), holder.getmMobile() + holder.getmWifi(), holder.getOffset());
            presenter.fetchAppTimeline(this, packageName, holder.getOffset());
        } else {
            presenter.fetchAppSpecificData(this, packageName, Duration.TODAY);
            presenter.fetchAppTimeline(this, packageName, Duration.TODAY);
        }
        binding.buttonLaunch.setOnClickListener(v -> startActivity(getPackageManager().getLaunchIntentForPackage(packageName)));
        binding.buttonUninstall.setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName)), UpdateUtils.REQUEST_UNINSTALL_PACKAGE));
        binding.updateLunchButton.setOnClickListener(v -> {
            try {
                startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)), UpdateUtils.REQUEST_UPDATE_PACKAGE);
            } catch (ActivityNotFoundException e) {
                startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)), UpdateUtils.REQUEST_UPDATE_PACKAGE);
            }
        });
    }

    private void showApp() {
        PackageManager pm = getPackageManager();
        binding.appName.setText(AppUtils.parsePackageName(pm, packageName));
        binding.appImageIcon1.setImageDrawable(AppUtils.getPackageIcon(this, packageName));
        binding.buttonLaunch.setVisibility(AppUtils.openable(pm, packageName) ? View.VISIBLE : View.GONE);
        try {
            PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            binding.appCurrentVersion.setText(getString(R.string.app_version, info.versionName));
            binding.apksize.setText(getString(R.string.app_size, AppUtils.humanReadableByteCount(new File(info.applicationInfo.publicSourceDir).length())));
            binding.installationDate.setText(getString(R.string.app_installed_on, DateFormat.getDateFormat(this).format(info.firstInstallTime)));
            binding.textStatus.setText(AppUtils.isSystemApp(pm, packageName) ? R.string.app_system : R.string.app_user);
            String[] permissions = info.requestedPermissions == null ? new String[0] : info.requestedPermissions;
            binding.listViewPerimssion.setAdapter(new ArrayAdapter<>(this, R.layout.adapter_permission, R.id.ExpandableListView, Arrays.asList(permissions)));
            binding.listViewPerimssion.setVisibility(permissions.length == 0 ? View.GONE : View.VISIBLE);
        } catch (PackageManager.NameNotFoundException e) {
            binding.textStatus.setText(R.string.app_not_installed);
        }
    }

    private void showFigures(long usageTime, int count, long bytes, int duration) {
        binding.tvDate.setText(getResources().getStringArray(R.array.usage_durations)[duration]);
        binding.appUsage.setText(AppUtils.formatMilliSeconds(usageTime));
        binding.appTime.setText(String.valueOf(count));
        binding.appDataUsage.setText(AppUtils.humanReadableByteCount(bytes));
        // as in the usage list, the data figure is not shown from Android Q on
        binding.dataRL.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? View.GONE : View.VISIBLE);
    }

    @Override
    public void getAppSpecificData(AppData appData, int validPos, int mDuration) {
        showFigures(appData.mUsageTime, appData.mCount, appData.mMobile + appData.mWifi, mDuration);
    }

    @Override
    public void noDataFetch() {
        showFigures(0, 0, 0, Duration.TODAY);
    }

    @Override
    public void getAppTimeline(List<List<AppData>> appDataList) {
        timeline.clear();
        timeline.addAll(appDataList);
        binding.recycler.getAdapter().notifyDataSetChanged();
        binding.tvNodata.setVisibility(timeline.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UpdateUtils.REQUEST_UNINSTALL_PACKAGE && !AppUtils.isInstalled(getPackageManager(), packageName)) {
            setResult(RESULT_OK, new Intent().putExtra("isUninstalled", true));
            finish();
        } else if (requestCode == UpdateUtils.REQUEST_UPDATE_PACKAGE) {
            setResult(RESULT_OK, new Intent().putExtra("isFromUpdate", true));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    /** One row per launch: its time, the time in front and the exit time (none while still in front). */
    private class TimelineAdapter extends RecyclerView.Adapter<TimelineAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(AdapterAppTimelineBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            List<AppData> row = timeline.get(position);
            java.text.DateFormat time = DateFormat.getTimeFormat(AppDetailsActivity.this);
            holder.binding.launchTime.setText(time.format(row.get(0).mEventTime));
            boolean exited = row.size() == 3;
            holder.binding.exitTime.setText(exited ? time.format(row.get(2).mEventTime) : "");
            holder.binding.usageTime.setText(exited ? AppUtils.formatMinutes(row.get(2).mUsageTime) : "");
        }

        @Override
        public int getItemCount() {
            return timeline.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final AdapterAppTimelineBinding binding;

            Holder(AdapterAppTimelineBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
