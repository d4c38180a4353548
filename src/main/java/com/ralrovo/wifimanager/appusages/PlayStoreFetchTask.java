package com.ralrovo.wifimanager.appusages;

import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the apps used in the range given as two integers (as FetchAppUsageTask takes them), most
 * used first, and hands them on with the time of the load.
 */
public class PlayStoreFetchTask extends AsyncTask<Integer, Void, List<AppUsageInfo>> {
    private final WeakReference<Context> mContext;
    private final FetchCallback mCallback;

    public PlayStoreFetchTask(Context context, FetchCallback callback) {
        mContext = new WeakReference<>(context);
        mCallback = callback;
    }

    @Override
    protected List<AppUsageInfo> doInBackground(Integer... integers) {
        List<AppUsageInfo> list = new ArrayList<>();
        for (AppData data : DataManager.getInstance().getApps(mContext.get(), integers[0], integers[1])) {
            AppUsageInfo info = new AppUsageInfo();
            info.packageName = data.mPackageName;
            list.add(info);
        }
        return list;
    }

    @Override
    protected void onPostExecute(List<AppUsageInfo> list) {
        mCallback.onDataFetched(list, System.currentTimeMillis());
    }

    public interface FetchCallback {
        void onDataFetched(List<AppUsageInfo> list, long endMillis);
    }
}
