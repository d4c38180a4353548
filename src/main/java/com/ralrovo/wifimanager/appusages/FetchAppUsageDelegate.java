/*
 * Loads app usage for a period through the monitor context. On the main thread it then sums the
 * positive usage times, marks which of those apps have a launch intent, and reports the list and
 * total to AppUsageCallback. The callback's onPreExecute runs before loading starts.
 */
package com.ralrovo.wifimanager.appusages;

import android.content.Intent;
import android.os.AsyncTask;

import java.util.List;

public class FetchAppUsageDelegate extends AsyncTask<Integer,Integer,List<AppData>> {
    private AppUsageCallback mListener;
    FetchAppUsageDelegate(AppUsageCallback listener){
        mListener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
         mListener.onPreExecute();
    }

    /**
     * The same integer, the first execute argument, is passed as both range arguments of getApps.
     */
    @Override
    protected List<AppData> doInBackground(Integer... startTime) {
        //Fetch appData
        return DataManager.getInstance().getApps(BotMonitor.getMonitorContext(),startTime[0],startTime[0]);
    }

    @Override
    protected void onPostExecute(List<AppData> appData) {
        super.onPostExecute(appData);
        long allAppUsage =0;
        for(AppData data:appData){

            // Apps with zero or negative usage are left out of the total and keep their existing
            // mCanOpen value.
            if(data.mUsageTime<=0){
                continue;
            }
            allAppUsage+=data.mUsageTime;
            // getLaunchIntentForPackage returns null for a package with no launchable activity, so
            // mCanOpen becomes false for it.
            Intent intent =BotMonitor.getMonitorContext().
                    getPackageManager().getLaunchIntentForPackage(data.mPackageName);
            data.mCanOpen = intent!=null;
        }
        mListener.onAppDataFetch(appData,allAppUsage);
    }
    public interface AppUsageCallback{
        void onAppDataFetch(List<AppData> data, long allAppUsage);
        void onPreExecute();
    }
}
