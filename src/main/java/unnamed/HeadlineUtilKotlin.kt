/*
 * Takes a JSON payload of news headlines and, on an IO-dispatcher coroutine, turns each headline
 * into a NewsItemKotlin that is inserted into a NewsRepositoryKotlin one at a time. Callers use
 * loadHeadlines, which returns at once. processData logs null or empty payloads and passes the
 * rest to storeHeadlines, which walks the topic array and then each topic's headline array.
 */
package unnamed

import android.content.Context
import com.calldorado.ui.news.data.NewsItemKotlin
import com.calldorado.ui.news.db.NewsRepositoryKotlin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

abstract class HeadlineUtilKotlin {

    companion object HeadlineLoader {
        val TAG: String = HeadlineUtilKotlin::class.java.simpleName

        private suspend fun processData(data: JSONObject?, context: Context) {
            if (data != null) {
                // An object with no keys serializes as {}, so this check sends a payload that
                // parsed but carries nothing to the log instead of the store.
                if (data.toString() != "{}") {
                    storeHeadlines(data, context)
                } else {
                    AdLogger2.log(TAG, "data: $data")
                }
            } else {
                AdLogger2.log(TAG, "data: $data")
            }
        }


        fun loadHeadlines(data: JSONObject, context: Context){
            // A new scope is made on each call and is not kept or cancelled here, so the caller
            // can neither await nor observe when storing finishes.
            CoroutineScope(Dispatchers.IO).launch {
                processData(data, context)
            }
        }


        // Parses every topic's headlines and inserts each one into the news repository.
        private suspend fun storeHeadlines(data: JSONObject, context: Context) {
            val newsItemsRepository = NewsRepositoryKotlin(context)
            // Any missing key or wrong type throws JSONException and ends the whole walk. Items
            // inserted before the failure stay in the repository.
            try {
                val headlineList = data.getJSONArray("livenews-headline")

                repeat(headlineList.length()) { i ->
                    val topicId = headlineList.getJSONObject(i).get("topic-id").toString()
                    val headline = headlineList.getJSONObject(i).getJSONArray("headline")
                    repeat(headline.length()) { k ->
                        val headlineId = headline.getJSONObject(k).getString("headline-id")
                        val title = headline.getJSONObject(k).getString("title")
                        val description = headline.getJSONObject(k).getString("description")
                        val url = headline.getJSONObject(k).getString("provider-headline-url")
                        val image = headline.getJSONObject(k).getString("image-url")
                        val publishedTimeStamp = headline.getJSONObject(k).getString("published-timestamp")
                        val countryId = headline.getJSONObject(k).getString("country-id")
                        val datetime = headline.getJSONObject(k).getString("create-timestamp")
                        val locale = headline.getJSONObject(k).getString("locale")
                        val sourceName = headline.getJSONObject(k).getString("source-name")
                        val sourceHeadlineUrl = headline.getJSONObject(k).getString("source-headline-url")
                        val source = HeadlineSource(sourceName, sourceHeadlineUrl)

                        // The fourth argument is always an empty string. The topicId from the
                        // outer loop tags every headline of that topic.
                        val newsItemToInsert = NewsItemKotlin(
                            headlineId, title, description, "", url, image, publishedTimeStamp, countryId,
                            datetime, locale, source, topicId
                        )
                        newsItemsRepository.insert(newsItemToInsert)
                    }
                }
            }catch (e : JSONException){
                e.printStackTrace()
            }

        }

    }

}
