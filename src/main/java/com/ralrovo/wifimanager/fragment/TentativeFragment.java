/*
 * Lists the apps whose package names are stored in preferences through getVariesApps, showing
 * icon, label, APK size, install date and version. If the stored list is empty, onCreateView shows
 * the no-apps view. Otherwise it starts LoadCheckedApplications, which resolves each package off
 * the main thread into AppDetail objects. Back on the main thread, the task writes the resolved
 * names back to preferences, sorts the list by label and hands it to UpdateListAdapter. onDestroy
 * cancels a task that is still running and dismisses the progress dialog.
 */
package com.ralrovo.wifimanager.fragment;

import android.app.ProgressDialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovo.wifimanager.R;
import com.ralrovo.wifimanager.adapter.UpdateListAdapter;
import com.ralrovo.wifimanager.model.AppDetail;
import com.ralrovo.wifimanager.utils.AppSharedPreferences;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class TentativeFragment extends Fragment {
    private RecyclerView recyclerView;
    /**
     * Filled by the background task and sorted by app name in onPostExecute.
     */
    private List<AppDetail> installedAppChecked;
    private ProgressDialog progress = null;
    private PackageManager packageManager = null;
    /**
     * data is the stored package list; newTentiveList collects the packages that still resolve, to
     * be saved back.
     */
    private ArrayList<String> data, newTentiveList;
    private AppSharedPreferences preference;
    private LoadCheckedApplications loadCheckedApplications;
    private TextView noapps;
    /**
     * Mode string passed to UpdateListAdapter.
     */
    private String value = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_update_list, container, false);

        packageManager = getContext().getPackageManager();
        preference = new AppSharedPreferences(getContext());
        getActivity().getIntent().getStringExtra("_data");
        value = "Tenative_Update";
        System.out.println("here is the value " + value);

        recyclerView = view.findViewById(R.id.recycleView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        noapps = view.findViewById(R.id.noapps);
        newTentiveList = new ArrayList<>();
        installedAppChecked = new ArrayList<>();

        // Assigns data from preferences and branches on its size, so the task starts only when
        // there is something to load.
        if ((data = preference.getVariesApps()).size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            noapps.setVisibility(View.GONE);
            loadCheckedApplications = new LoadCheckedApplications(this);
            loadCheckedApplications.execute();

        } else {
            noapps.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Static and holding only a weak reference, so a running task does not keep the fragment
     * alive.
     */
    private static class LoadCheckedApplications extends AsyncTask<Void, Void, Void> {

        private WeakReference<TentativeFragment> fragmentWeakReference;

        private LoadCheckedApplications(TentativeFragment restrictedMainFragment) {
            this.fragmentWeakReference = new WeakReference<>(restrictedMainFragment);

        }

        @Override
        protected void onPreExecute() {
            fragmentWeakReference.get().progress = ProgressDialog.show(fragmentWeakReference.get().getContext(), null, "Please Wait...");
            super.onPreExecute();

        }


        @Override
        protected Void doInBackground(Void... Voids) {
            // If the fragment has been collected, the work ends with nothing loaded.
            TentativeFragment fragment = fragmentWeakReference.get();
            if (fragment == null)
                return null;
            // Each package is resolved on its own; an exception, such as for a package no longer
            // installed, is caught and skips only that entry.
            for (int i = 0; i < fragment.data.size(); i++) {
                AppDetail data = new AppDetail();
                try {
                    data.setImage(fragmentWeakReference.get().packageManager.getApplicationIcon(fragmentWeakReference.get().packageManager.getApplicationInfo(fragmentWeakReference.get().data.get(i), PackageManager.GET_META_DATA)));
                    data.setAppName(fragmentWeakReference.get().packageManager.getApplicationLabel(fragmentWeakReference.get().packageManager.getApplicationInfo(fragmentWeakReference.get().data.get(i), PackageManager.GET_META_DATA)).toString());
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    ApplicationInfo ai = fragmentWeakReference.get().packageManager.getApplicationInfo(fragmentWeakReference.get().data.get(i), 0);
                    // publicSourceDir is the APK path, and the file's length gives the size in
                    // bytes.
                    File file = new File(ai.publicSourceDir);

                    long sizeInBytes = file.length();
                    data.setApklength(sizeInBytes);
                    data.setAppSize(getFileSize(sizeInBytes));
                    data.setPkgName(fragmentWeakReference.get().data.get(i));
                    // Added only after the icon, label and info lookups above succeed, so packages
                    // that no longer resolve drop out of the list saved in onPostExecute.
                    fragmentWeakReference.get().newTentiveList.add(fragmentWeakReference.get().data.get(i));
                    PackageInfo packageInfo;
                    packageInfo = fragmentWeakReference.get().packageManager.getPackageInfo(fragmentWeakReference.get().data.get(i), 0);
                    if (packageInfo != null) {
                        // firstInstallTime is in milliseconds since the epoch and is shown as
                        // dd/MM/yyyy.
                        data.actualdate = packageInfo.firstInstallTime;
                        data.setInstallDate(sdf.format(new Date(data.actualdate)));
                        data.setVersion(packageInfo.versionName);

                    }
                    fragmentWeakReference.get().installedAppChecked.add(data);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onPostExecute(Void voids) {
            super.onPostExecute(voids);
            // Saving the pruned list keeps packages that failed to resolve from being tried again
            // on the next visit.
            fragmentWeakReference.get().preference.setVariesApps(fragmentWeakReference.get().newTentiveList);
            // Sorts by label, ignoring case.
            Collections.sort(fragmentWeakReference.get().installedAppChecked, (s1, s2) -> s1.getAppName().toString().compareToIgnoreCase(s2.getAppName().toString()));

            // The adapter is attached and the dialog dismissed only while the fragment is still
            // added to an activity.
            if (fragmentWeakReference.get().getActivity() != null && fragmentWeakReference.get().isAdded()) {

                UpdateListAdapter applicationsAdapter = new UpdateListAdapter(fragmentWeakReference.get().getContext(), fragmentWeakReference.get().installedAppChecked, fragmentWeakReference.get().value);
                fragmentWeakReference.get().recyclerView.setAdapter(applicationsAdapter);
                applicationsAdapter.notifyDataSetChanged();

                fragmentWeakReference.get().progress.dismiss();
            }

        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }
    }

    /**
     * Scales a byte count to the largest 1024-based unit not above it, keeping at most one
     * decimal. For 1536: log10(1536)/log10(1024) ≈ 1.06 gives group 1, and 1536/1024 = 1.5, so
     * "1.5 KB". For 1000 the group is 0, giving "1,000 B". Zero or negative sizes return "0".
     */
    private static String getFileSize(long size) {
        if (size <= 0)
            return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024.0));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024.0, digitGroups)) + " " + units[digitGroups];
    }

    @Override
    public void onDestroy() {
        // cancel(true) interrupts doInBackground, and onPostExecute does not run after
        // cancellation, so the dialog is dismissed here instead.
        if (loadCheckedApplications != null && loadCheckedApplications.getStatus() != AsyncTask.Status.FINISHED)
            loadCheckedApplications.cancel(true);
        if (progress != null) {
            progress.dismiss();
        }
        super.onDestroy();
    }
}
