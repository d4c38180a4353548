/*
 * Callbacks that pass an HTTP code and an untyped error or response payload.
 */
package network

interface OnNetworkListener {
    fun onError(httpCode: Int, error: Any?)
    fun onSuccess(httpCode: Int, response: Any?)
}
