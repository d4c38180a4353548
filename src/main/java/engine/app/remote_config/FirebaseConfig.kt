/*
 * Wraps one shared Firebase Remote Config client that supplies the dashboard view type.
 * Construction sets a minimum fetch interval and registers the dashboard_view_type default.
 * init(context) then fetches and activates remote values, and when activation changed something,
 * fetchData caches the string. getDashBoardType reads the active value on every call, so it
 * returns the default until a fetch activates.
 */
package engine.app.remote_config

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import engine.app.remote_config.FirebaseConfigConstant.DASHBOARD_VIEW_TYPE
import engine.app.remote_config.FirebaseConfigConstant.DASHBOARD_VIEW_TYPE_VALUE

class FirebaseConfig private constructor() {
    private val TAG = "FirebaseConfig"

    private var mFirebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    private var mDashBoardViewType = "2"

    /**
     * 21600 seconds is six hours, so a fetch within that window is served from the cached config
     * rather than the network.
     */
    val cacheExpiration = 21600L

    var configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
        .setMinimumFetchIntervalInSeconds(cacheExpiration).build()

    companion object {
        @Volatile
        private var firebaseConfig: FirebaseConfig? = null
        // Double-checked locking: the volatile field and the second null check inside the lock let
        // concurrent first callers share a single instance.
        @JvmStatic
        val instance: FirebaseConfig?
            get() {
                if (firebaseConfig == null) {
                    synchronized(FirebaseConfig::class.java) {
                        if (firebaseConfig == null) {
                            firebaseConfig = FirebaseConfig()
                        }
                    }
                }
                return firebaseConfig
            }
    }

    init {
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        mFirebaseRemoteConfig.setDefaultsAsync(mapOf(DASHBOARD_VIEW_TYPE to DASHBOARD_VIEW_TYPE_VALUE))
    }

    fun init(context: Context) {
        mFirebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener {
                if(it.isSuccessful){
                   // The result is true only when newly fetched values were activated, so
                   // fetchData runs only then; false means the active config was already current.
                   if(it.result!!){
                       fetchData()
                   }
                }
            }
    }

    fun getDashBoardType(): String? {
        mDashBoardViewType = mFirebaseRemoteConfig.getString(DASHBOARD_VIEW_TYPE)
        return mDashBoardViewType
    }

    fun fetchData(){
        mDashBoardViewType = mFirebaseRemoteConfig.getString(DASHBOARD_VIEW_TYPE)
    }

}
