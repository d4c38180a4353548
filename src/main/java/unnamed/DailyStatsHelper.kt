/*
 * Sends the "daily_init_data" broadcast and a config request at most once per calendar day. The
 * day is decided by the stored time of the last send. @Synchronized keeps two concurrent callers
 * from both passing the check before the time is updated.
 */
package unnamed

import android.content.Context
import android.text.format.DateUtils
import com.calldorado.CalldoradoApplication
import com.calldorado.stats.StatsReceiver
import com.calldorado.util.UpgradeUtil

object DailyStatsHelper {
    @JvmStatic
    @Synchronized
    fun sendDailyStatsIfNeeded(context: Context) {
        val loadedSettings = CalldoradoApplication.getInstance(context).getConfigs().getStatsConfig()

        // DateUtils.isToday compares against the current day in the device's time zone.
        if (!DateUtils.isToday(loadedSettings.getLastDailyInitTime())) {
            StatsReceiver.broadcastStats(context, "daily_init_data", null)
            loadedSettings.setLastDailyInitTime(System.currentTimeMillis())
            UpgradeUtil.configRequest(context, "dau_tutela_worker_tag")
        }
    }
}
