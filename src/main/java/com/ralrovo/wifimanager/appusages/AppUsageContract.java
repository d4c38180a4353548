/*
 * Declares the view callbacks for timeline lists, one app's usage entry with its list index, or no
 * data, and the presenter calls that start those fetches.
 */
package com.ralrovo.wifimanager.appusages;

import android.content.Context;

import java.util.List;

public class AppUsageContract {

    public interface View extends BaseView {

        void getAppTimeline(List<List<AppData>> appDataList);

        void getAppSpecificData(AppData appDataList, int validPos, int mDuration);
        void noDataFetch();
    }

    public interface Presenter {
        void fetchAppTimeline(Context context, String packageName, int mDuration);

        void fetchAppSpecificData(Context context, String packageName, int mDuration);

    }
}
