/*
 * Progress show and hide callbacks inherited by view interfaces such as AppUsageContract.View.
 */
package com.ralrovo.wifimanager.appusages;

/**
 * Base View
 * All View could extend from this interface and add is own specific operation
 */

public interface BaseView {

    void showProgress();

    void hideProgress();

}
