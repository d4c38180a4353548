/*
 * Starts background tasks on AsyncTask's shared thread pool and hands their results to the view
 * given at construction. The timeline path passes the fetched lists straight to the view. The
 * app-specific path scans the whole usage list for one package, reports each match with its index,
 * and signals no data when nothing matched.
 */
package com.ralrovo.wifimanager.appusages;

import android.content.Context;
import android.os.AsyncTask;

import java.util.List;

public class AppUsagePresenter implements AppUsageContract.Presenter {

    private AppUsageContract.View mView;

    /**
     * Counters for the app-specific scan, holding the list size and the count of non-matching
     * entries; they are fields reset at each fetch, while each scan counts in its own locals, so
     * overlapping fetches do not share counts.
     */
    private int mlistcount, counttemp;

    public AppUsagePresenter(AppUsageContract.View view) {
        mView = view;
    }

    @Override
    public void fetchAppTimeline(Context context, String packageName, int mDuration) {
        new FetchAppTimelineTask(context, new FetchAppTimelineTask.OnTimeLineCallback() {
            @Override
            public void onTimeLineFetched(List<List<AppData>> appDataList) {
                mView.getAppTimeline(appDataList);
            }
        },mDuration).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, packageName);
    }

    @Override
    public void fetchAppSpecificData(Context context, String appPackage, int mDuration) {

        counttemp =0;
        mlistcount=0;
        new FetchAppUsageTask(context, new FetchAppUsageTask.OnDataFetched() {
            @Override
            public void onDataFetched(List<AppData> appDataList, long unusedAppsWorth) {

                int counttemp = 0;
                int mlistcount = appDataList.size();
                for (int i = 0; i < appDataList.size(); i++) {
                    System.out.println("Package bbbbb" + appDataList.get(i).mPackageName);
                    if (appDataList.get(i).mPackageName.equals(appPackage)) {
                        mView.getAppSpecificData(appDataList.get(i), i,mDuration);
                        System.out.println("Package bbbbb gfhs" + appDataList.get(i).mPackageName);
                    }else{
                        counttemp++;
                    }
                }
                // Equal only when no entry matched, e.g. 5 entries with none matching gives 5 ==
                // 5; an empty list gives 0 == 0 and also reports no data.
                if(counttemp == mlistcount){
                    mView.noDataFetch();
                }
                System.out.println("AppUsagePresenter.fetchAppSpecificData "+counttemp+" "+mlistcount);
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 0, mDuration);

    }
}
