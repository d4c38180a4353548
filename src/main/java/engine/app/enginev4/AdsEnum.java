/*
 * Lists ad identifiers as enum constants: twelve ADS_ names, then twelve FULL_ADS_ names with the
 * same suffixes, then three standalone ones.
 */
package engine.app.enginev4;

public enum AdsEnum {

    ADS_ADMOB,
    ADS_ADMOB_MEDIATION,
    ADS_FACEBOOK,
    ADS_STARTUP,
    ADS_INHOUSE,
    ADS_UNITY,
    ADS_VUNGLE,
    ADS_APPLOVIN,
    ADS_APPLOVIN_MAX,
    ADS_APPNEXT,
    ADS_IRON_SOURCE,
    ADS_HCM,
    FULL_ADS_ADMOB,
    FULL_ADS_ADMOB_MEDIATION,
    FULL_ADS_FACEBOOK,
    FULL_ADS_STARTUP,
    FULL_ADS_INHOUSE,
    FULL_ADS_UNITY,
    FULL_ADS_VUNGLE,
    FULL_ADS_APPLOVIN,
    FULL_ADS_APPLOVIN_MAX,
    FULL_ADS_APPNEXT,
    FULL_ADS_IRON_SOURCE,
    FULL_ADS_HCM,
    /**
     * New constants added at the end leave earlier ordinal() values unchanged; inserting or
     * reordering constants shifts them.
     */
    ADS_REWARDED_ADMOB,
    FULL_OPEN_ADS_ADMOB,
    APP_OPEN_ADS_APPLOVIN,
}
