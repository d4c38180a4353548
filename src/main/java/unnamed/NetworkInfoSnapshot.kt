/*
 * Reads fields of an AppLovin MAX network response once, at construction, and serializes them to a
 * JSONObject. Keys for null fields are left out.
 */
package unnamed

import com.applovin.mediation.MaxNetworkResponseInfo
import org.json.JSONObject

class NetworkInfoSnapshot(
    private val networkInfo: MaxNetworkResponseInfo?
) {
    private val adLoadState = networkInfo?.adLoadState
    /**
     * The wrapper is built even when the response is null, so "mediated-network" is the one key
     * toJson always writes.
     */
    private val mediatedNetwork = MediatedNetworkInfo(networkInfo?.mediatedNetwork)
    private val credentials = networkInfo?.credentials
    private val bidding = networkInfo?.isBidding
    private val latencyMillis = networkInfo?.latencyMillis
    private val error = networkInfo?.error?.let { NetworkError(it) }

    fun toJson(): JSONObject = buildMap<String, Any> {
        error?.let { put("max-error", it.toJson()) }
        adLoadState?.name?.let { put("load-state", it) }
        put("mediated-network", mediatedNetwork.toJson())
        credentials?.toString()?.let { put("credentials", it) }
        bidding?.let { put("is-bidding", it) }
        latencyMillis?.let { put("latency-millis", it) }
    }.let(::JSONObject)
}
