/*
 * Trims stored news through a chain of callbacks, each starting a new IO coroutine. The first step
 * counts all articles. If the count exceeds the "total-num-news" limit (default 200), the code
 * loads all topics. For each non-null topic it counts the articles and deletes those above the
 * "num-topic-news" limit (default 20). Both limits come from the "news_removal_preferences" file.
 * Each stage runs in its own unparented CoroutineScope, so no single job covers the whole chain.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.calldorado.ui.news.db.NewsRepositoryKotlin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class ArticlesRemovalKotlin {
    companion object ArticleRemover {
        private val TAG = ArticlesRemovalKotlin::class.java.simpleName

        /**
         * Returns at once; the caller gets no result or completion signal.
         */
        fun launchArticleRemoval(context: Context) {
            // launch the coroutine
            CoroutineScope(Dispatchers.IO).launch {
                trimDatabaseIfOversized(context)
            }
        }

        private suspend fun trimDatabaseIfOversized(context: Context) {
            val newsRepo = NewsRepositoryKotlin(context)
            val sharedPreferences = context.getSharedPreferences("news_removal_preferences", Context.MODE_PRIVATE)
            newsRepo.isMoreThanSpecificNumOfNewsInDatabase(DatabaseSizeCallback(sharedPreferences, context, newsRepo))
        }

        private class DatabaseSizeCallback(
            private val preferences: SharedPreferences,
            private val context: Context,
            private val repository: NewsRepositoryKotlin
        ) : NewsRepositoryKotlin.OniSMoreThanSpecificNumOfNewsInDatabase {
            override fun onNumOfNewsCounted(numOfRows: Long?) {
                // only trim the topics when the database holds too many articles
                val itemsToDelete = numOfRows
                // A null count does nothing, and the test is strictly greater, so exactly 200 rows
                // with the default limit does not trim.
                if (itemsToDelete != null && itemsToDelete > preferences.getLong("total-num-news", 200L)) {
                    CoroutineScope(Dispatchers.IO).launch {
                        trimTopicsIfOversized(context, repository)
                    }
                }
            }
        }

        private suspend fun trimTopicsIfOversized(context: Context, repository: NewsRepositoryKotlin) {
            repository.getAllTopics(TopicsListCallback(context, repository))
        }

        private class TopicsListCallback(
            private val context: Context,
            private val repository: NewsRepositoryKotlin
        ) : NewsRepositoryKotlin.OnGetAllTopics {
            override fun onTopicsLoaded(topics: List<String?>?) {
                CoroutineScope(Dispatchers.IO).launch {
                    trimEachTopic(topics, context, repository)
                }
            }
        }

        private suspend fun trimEachTopic(topics: List<String?>?, context: Context, repository: NewsRepositoryKotlin) {
            val sharedPreferences = context.getSharedPreferences("news_removal_preferences", Context.MODE_PRIVATE)

            // A null topic list makes this a no-op, and null entries are skipped.
            topics?.forEach { topic ->
                if (topic == null) return@forEach
                repository.getAllTopicsWithALotArticles(TopicOverflowCallback(sharedPreferences, repository,topic), topic)
            }
        }

        private class TopicOverflowCallback(
            private val preferences: SharedPreferences,
            private val repository: NewsRepositoryKotlin,
            private val topic: String
        ) : NewsRepositoryKotlin.OnGetAllTopicsWithALotArticles {
            override fun onNumOfArticlesCounted(numOfArticles: Long?) {

                if (numOfArticles != null && numOfArticles > preferences.getLong("num-topic-news", 20L)) {
                    // For example, 35 articles with the default limit of 20 gives
                    // deleteArticles(topic, 15).
                    val numberToDelete = numOfArticles - preferences.getLong("num-topic-news", 20L)
                    CoroutineScope(Dispatchers.IO).launch {
                        repository.deleteArticles(topic, numberToDelete)
                    }
                }
            }
        }
    }
}
