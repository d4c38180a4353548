/*
 * Takes a JSON payload and, on an IO coroutine, stores each article's cleaned content in the news
 * repository and notifies the news listener once per article. A null or key-less payload instead
 * reports an error to that listener. fetchNewsAsync hands off to handleData, which rejects empty
 * input before fetchArticles walks the "article" array, passing each content string through
 * stripAdMarkers.
 */
package unnamed

import android.content.Context
import com.calldorado.ui.news.db.NewsRepositoryKotlin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

abstract class ContentUtil {

    companion object ArticleFetcher {

        private val TAG = "S5a"

        val tag: String
            get() = TAG

        fun fetchNewsAsync(data: JSONObject, context: Context) {
            // The new scope is not tied to any lifecycle, and nothing keeps its Job, so the call
            // returns at once and the work cannot be cancelled from here.
            CoroutineScope(Dispatchers.IO).launch {
                handleData(data, context)
            }
        }

        private suspend fun handleData(data: JSONObject?, context: Context) {
            // Comparing the serialized form with "{}" catches an object that has no keys.
            if (data == null || data.toString() == "{}") {
                com.calldorado.receivers.chain.ChainListeners.newsListener?.onError()
                AdLogger2.log(tag, "data: $data")
                return
            }
            fetchArticles(data, context)
        }

        private suspend fun fetchArticles(data: JSONObject, context: Context) {
            val repository = NewsRepositoryKotlin(context)
            try {
                val jsonArray = data.getJSONArray("article")
                for (index in 0 until jsonArray.length()) {
                    val obj = jsonArray.getJSONObject(index)
                    val content = stripAdMarkers(obj["content"].toString())
                    val headlineId = obj["headline-id"].toString()

                    repository.updateContent(headlineId, content)
                    com.calldorado.receivers.chain.ChainListeners.newsListener?.onContentFetched(content)
                }
            } catch (exc: JSONException) {
                exc.printStackTrace()
            }
        }


        /**
         * Markers are removed before newlines are widened, for example "a\nAD\nb" becomes "ab" and
         * "a\nb" becomes "a \n \nb".
         */
        private fun stripAdMarkers(input: String) : String {
            return input
                .replace("\nADVERTISEMENT\n", "")
                .replace("\nAD\n", "")
                .replace("\n", " \n \n")
        }

    }

}
