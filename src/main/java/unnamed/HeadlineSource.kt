/*
 * Pairs a source name with its headline URL string, both read-only.
 */
package unnamed

class HeadlineSource(
    val sourceName:String,
    val sourceHeadlineUrl:String
)
