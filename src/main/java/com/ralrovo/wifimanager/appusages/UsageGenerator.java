/*
 * Forwards a period request to the presenter given at construction. If that presenter is null,
 * fetchFor throws IllegalStateException before any call is made.
 */
package com.ralrovo.wifimanager.appusages;

public class UsageGenerator {
    private UsageContracts.Presenter mPresenter;
    public UsageGenerator(UsageContracts.Presenter presenter){
        mPresenter = presenter;
    }
    public void fetchFor(int duration){
        if(mPresenter == null){
            throw new IllegalStateException("View must implement UsageContract.View");
        }
        mPresenter.loadUsageData(duration);
    }
}
