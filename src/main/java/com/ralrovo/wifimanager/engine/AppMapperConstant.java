/*
 * Holds the intent-extra key full_ads_type and the Launch value compared against it, shared as one
 * lazily created instance that getInstance returns after a double-checked lock.
 */
package com.ralrovo.wifimanager.engine;

public class AppMapperConstant {
    private static AppMapperConstant signleShareObj = null;

    public final String FULLADSTYPE ="full_ads_type";

    public final String Launch_FullAds ="Launch";

    public static AppMapperConstant getInstance() {
        if (signleShareObj == null) {
            synchronized (AppMapperConstant.class) {
                if (signleShareObj == null) {
                    signleShareObj = new AppMapperConstant();
                }
            }
        }
        return signleShareObj;
    }
}
