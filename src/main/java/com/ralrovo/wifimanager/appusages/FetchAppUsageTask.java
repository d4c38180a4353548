/*
 * Does all of its work on the worker thread. It fetches usage for the range given by the first two
 * arguments, sums the positive usage times into mTotal and marks which apps can be launched. It
 * then delivers the list and total to OnDataFetched on the main thread.
 */
package com.ralrovo.wifimanager.appusages;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.List;

public class FetchAppUsageTask extends AsyncTask<Integer ,Integer ,List< AppData >> {

    private WeakReference<Context> mContext;
    private OnDataFetched mCallback;
    //Total Time
    private long mTotal=0;
    public FetchAppUsageTask(Context context,OnDataFetched callback) {
        mContext = new WeakReference<>(context);
        mCallback=callback;
    }
    @Override protected List< AppData > doInBackground(Integer... integers) {
        // Requires two execute arguments, because fewer throws ArrayIndexOutOfBoundsException.
        List<AppData> data = DataManager.getInstance().getApps(mContext.get(),integers[0],integers[1]);
        //check whether each used app can be launched
        for(AppData appData:data){
            // Zero or negative usage adds nothing to the total and leaves mCanOpen untouched.
            if(appData.mUsageTime<=0){
                continue;
            }
            mTotal+=appData.mUsageTime;
            Intent intent = mContext.get().getPackageManager().getLaunchIntentForPackage(appData.mPackageName);
            appData.mCanOpen=intent!=null;
        }
        return data;
    }


    @Override protected void onPostExecute(List< AppData > appData) {
        super.onPostExecute(appData);

        // The total passed here covers only the apps with positive usage.
        mCallback.onDataFetched(appData,mTotal);
    }

    public interface OnDataFetched{
        void onDataFetched(List<AppData> appData,long total);
    }
}
