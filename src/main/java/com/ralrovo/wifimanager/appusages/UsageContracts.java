/*
 * Pairs the view callback, which receives the usage list, total and period, with the presenter
 * request that loads a period's usage.
 */
package com.ralrovo.wifimanager.appusages;

import java.util.List;

public class UsageContracts {
    public interface View extends BaseView{
        void getUsageData(List<AppData> data,long totalUsage,int duration);
    }
    public interface Presenter{
        void loadUsageData(int duration);
    }
}
