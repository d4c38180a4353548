/*
 * Pairs a topic with its news items; both fields are mutable and start out null.
 */
package unnamed

import com.calldorado.ui.news.data.NewsItemKotlin
import com.calldorado.ui.news.data.TopicItemKotlin

class TopicContent {
    var newsItems: List<NewsItemKotlin>? = null
    var topic: TopicItemKotlin? = null
}
