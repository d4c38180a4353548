/*
 * Each loadUsageData call starts a new FetchAppUsageDelegate. Progress is shown before loading
 * begins. When the data arrives, it is stored in the UsageManager singleton and passed to the view
 * with the requested period, and then progress is hidden.
 */
package com.ralrovo.wifimanager.appusages;

import java.util.List;

public class UsagePresenter implements UsageContracts.Presenter {
    private final UsageContracts.View mView;
    public UsagePresenter(UsageContracts.View view){
        mView = view;
    }
    @Override public void loadUsageData(int duration) {
        new FetchAppUsageDelegate(new FetchAppUsageDelegate.AppUsageCallback() {
            @Override public void onPreExecute() {
                mView.showProgress();
            }

            @Override public void onAppDataFetch(List<AppData> data, long allAppUsage) {
                UsageManager.getInstance().setAppUsageList(data,allAppUsage);
                mView.getUsageData(data,allAppUsage,duration);
                mView.hideProgress();
            }
        }).execute(duration);
    }
}
