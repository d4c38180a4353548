/*
 * Shows app details for a list of package names kept in AppSharedPreferences. onCreateView reads
 * the stored names and, when there are any, starts LoadCheckedApplications; with none it only
 * shows the empty-state view. The task looks up each package's icon, label, APK size,
 * first-install date and version through PackageManager, filling installedAppChecked and
 * newFixList, which the fragment and task share. When it finishes, it writes newFixList back to
 * preferences, sorts the rows by name and attaches an UpdateListAdapter. onDestroy cancels a task
 * that is still running and dismisses the progress dialog.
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

public class FixUpdateFragment extends Fragment {
    private ProgressDialog progress = null;
    private PackageManager packageManager = null;
    private LoadCheckedApplications loadCheckedApplications;
    private AppSharedPreferences preference;
    private RecyclerView recyclerView;
    private ArrayList<String> data;
    private TextView noapps;
    private List<AppDetail> installedAppChecked;
    private String value = "";
    private ArrayList<String> newFixList;
    public FixUpdateFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.fragment_update_list, container, false);

        // packageManager and data must be set before the task is executed below, because
        // doInBackground reads both through the fragment reference.
        packageManager = getContext().getPackageManager();
        preference=new AppSharedPreferences(getContext());
        getActivity().getIntent().getStringExtra("_data");
        // The adapter built in onPostExecute receives this value, so the list is always shown in
        // the "Fix_Update" mode, whatever the intent extra holds.
        value = "Fix_Update";
        System.out.println("here is the value " + value);
        recyclerView =  view.findViewById(R.id.recycleView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        noapps=view.findViewById(R.id.noapps);
        newFixList = new ArrayList<>();
        installedAppChecked = new ArrayList<>();

        data = preference.getUpdateApps();
        // An empty stored list never starts the task, so no progress dialog appears and the stored
        // preference is left as it is.
        if (data.size() > 0) {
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
     * The unit index is the whole number of powers of 1024 in size: 1536 gives
     * log10(1536)/log10(1024) ≈ 1.06, index 1, and 1536/1024 formats as "1.5 KB", while 500 gives
     * index 0 and "500 B". Non-positive sizes return "0" with no unit, which keeps log10 away from
     * zero.
     */
    private static String getFileSize(long size) {
        if (size <= 0)
            return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    @Override
    public void onDestroy() {
        if(loadCheckedApplications!=null) {
            if (loadCheckedApplications.getStatus() != AsyncTask.Status.FINISHED) {
                // A cancelled AsyncTask calls onCancelled rather than onPostExecute, so the
                // dismiss that follows is the only place the dialog is closed in that case.
                loadCheckedApplications.cancel(true);
            }
        }
        if(progress!=null)
            progress.dismiss();
        super.onDestroy();
    }
    /**
     * Static, with a WeakReference, so the running task does not hold the fragment strongly; each
     * callback reaches fragment state through that reference.
     */
    private static class LoadCheckedApplications extends AsyncTask<Void, Void, Void> {
        private WeakReference<FixUpdateFragment> fragmentWeakReference;
        private LoadCheckedApplications(FixUpdateFragment frag){
            fragmentWeakReference = new WeakReference<>(frag);
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground and stores the dialog in the fragment,
            // where onPostExecute and onDestroy can both dismiss it.
            fragmentWeakReference.get().progress = ProgressDialog.show(fragmentWeakReference.get().getContext(),null,"Please Wait...");
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            FixUpdateFragment fragment = fragmentWeakReference.get();
            if (fragment == null)
                return null;
            for(int i=0;i<fragment.data.size();i++) {
                AppDetail appDetail = new AppDetail();
                // If a package can no longer be resolved, the exception skips it before it is
                // added to newFixList, so onPostExecute drops it from the stored list.
                try {
                    appDetail.setImage(fragmentWeakReference.get().packageManager.getApplicationIcon(fragmentWeakReference.get().packageManager.getApplicationInfo(fragmentWeakReference.get().data.get(i), PackageManager.GET_META_DATA)));
                    String applicationName = fragmentWeakReference.get().packageManager.getApplicationLabel(fragmentWeakReference.get().packageManager.getApplicationInfo(fragmentWeakReference.get().data.get(i), PackageManager.GET_META_DATA)).toString();
                    System.out.println("data is App Name "+applicationName);
                    appDetail.setAppName(applicationName);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");

                    ApplicationInfo applicationInfo = fragmentWeakReference.get().packageManager.getApplicationInfo(fragmentWeakReference.get().data.get(i), 0);
                    // The size is the length of the APK file at publicSourceDir, kept in raw bytes
                    // and also as text from getFileSize.
                    long file = new File(applicationInfo.publicSourceDir).length();
                    appDetail.setApklength(file);
                    appDetail.setAppSize(getFileSize(file));
                    appDetail.setPkgName(fragmentWeakReference.get().data.get(i));
                    fragmentWeakReference.get().newFixList.add(fragmentWeakReference.get().data.get(i));
                    PackageInfo pkgInfo = fragmentWeakReference.get().packageManager.getPackageInfo(fragmentWeakReference.get().data.get(i), 0);
                    if (pkgInfo != null) {
                        // firstInstallTime is in epoch milliseconds and is formatted with the
                        // day/month/year pattern built above.
                        appDetail.actualdate = pkgInfo.firstInstallTime;
                        String date = simpleDateFormat.format(new Date(appDetail.actualdate));
                        appDetail.setInstallDate(date);
                        appDetail.setVersion(pkgInfo.versionName);
                    }
                    fragmentWeakReference.get().installedAppChecked.add(appDetail);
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
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // This overwrites the stored list with only the packages that were resolved, so the
            // next load skips any that failed.
            fragmentWeakReference.get().preference.setUpdateApps(fragmentWeakReference.get().newFixList);
            // Rows are sorted by app name without regard to case, so "camera" and "Calendar" come
            // out as Calendar, camera.
            Collections.sort(fragmentWeakReference.get().installedAppChecked, (lhs, rhs) -> lhs.getAppName().toString().compareToIgnoreCase(rhs.getAppName().toString()));

            // The adapter is built only while the fragment is still attached to an activity. The
            // progress dialog is dismissed either way.
            if (fragmentWeakReference.get().getActivity()!=null && fragmentWeakReference.get().isAdded()) {
                UpdateListAdapter searchAdapter = new UpdateListAdapter(fragmentWeakReference.get().getContext(), fragmentWeakReference.get().installedAppChecked, fragmentWeakReference.get().value);
                fragmentWeakReference.get().recyclerView.setAdapter(searchAdapter);
                searchAdapter.notifyDataSetChanged();
            }
            // The dialog is dismissed whether or not the adapter was attached.
            fragmentWeakReference.get().progress.dismiss();

        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }
    }
}
