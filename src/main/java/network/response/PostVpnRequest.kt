/*
 * Request body that sends app_id, which defaults to DataHubConstant.APP_ID.
 */
package network.response

import com.google.gson.annotations.SerializedName

import engine.app.server.v2.DataHubConstant

data class PostVpnRequest(
    @SerializedName("app_id")
    var app_id: String = DataHubConstant.APP_ID
)
