/*
 * Gson maps the JSON key "code" to errorCode and "msz" to message.
 */
package network

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("code") var errorCode: Int,
    @SerializedName("msz") val message: String,
    @SerializedName("data") val data: String
)
