/*
 * Stores news count limits from a JSON settings object in the private news_removal_preferences
 * file. The public entry point hands the work to an IO coroutine. The private worker reads each
 * entry of the article-settings array and writes its non-zero totals as longs.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

abstract class NewsSharedPrefUtilKotlin {
    companion object {
        private val TAG = NewsSharedPrefUtilKotlin::class.java.simpleName

        fun saveSettingsAsync(data: JSONObject, context: Context) {
            // Runs on an IO dispatcher in a new, uncancelled scope; callers get no result or
            // completion signal.
            CoroutineScope(Dispatchers.IO).launch {
                saveArticleSettings(data, context)
            }
        }

        private fun saveArticleSettings(data: JSONObject, context: Context) {
            var settingsJsonArray: JSONArray
            // Compares the serialized form, so an object with no keys returns without opening
            // preferences.
            if (data.toString() != "{}") {

                val sharedPreferencesEditor =
                    context.getSharedPreferences("news_removal_preferences",
                        Context.MODE_PRIVATE).edit()

                try {
                    // A missing article-settings array throws JSONException, which is caught, and
                    // nothing is written.
                    settingsJsonArray =
                        data.getJSONArray("article-settings")
                    val jsonarsize = settingsJsonArray.length()
                    // Every element writes to the same two keys, so a later non-zero value
                    // replaces an earlier one. A missing field throws and stops the loop, but
                    // entries already committed stay saved.
                    for (i in 0 until jsonarsize) {
                        val numNews =
                            settingsJsonArray.getJSONObject(i)
                                .get("total-num-news")
                        val numTopicsNews =
                            settingsJsonArray.getJSONObject(i)
                                .get("num-topic-news")
                        // A value of 0 is skipped and leaves the stored value unchanged; for
                        // example, 5 is saved as 5L.
                        if (numNews != 0) {
                            sharedPreferencesEditor.putLong(
                                "total-num-news",
                                (numNews as Number).toLong()
                            )
                        }
                        if (numTopicsNews != 0) {
                            sharedPreferencesEditor.putLong(
                                "num-topic-news",
                                (numTopicsNews as Number).toLong()
                            )
                        }
                        // Commits after each element, synchronously on the IO thread.
                        sharedPreferencesEditor.commit()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
