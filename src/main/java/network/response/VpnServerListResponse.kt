/*
 * Root of the server list JSON: the "countries" array and a "msz" string.
 */
package network.response

import com.google.gson.annotations.SerializedName

data class VpnServerListResponse(
    @SerializedName("countries")
    val countriesList: MutableList<VpnServerItem>,
    @SerializedName("msz")
    val msz: String = ""
)
