/*
 * Reads the bundled asset vpn_data.json, parses it with Gson into a VpnServerListResponse, and
 * publishes the result through the single MutableLiveData this repository holds.
 */
package network.repository

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import network.response.VpnServerListResponse

class VpnServerListRepositiory(val context: Context) {

    private val vpnServerListResponse: MutableLiveData<VpnServerListResponse> = MutableLiveData()

    /**
     * Each call re-reads and re-parses the asset, then assigns value, which LiveData only allows
     * on the main thread. The same LiveData instance is returned every time.
     */
    fun getVpnServerListLiveData(): MutableLiveData<VpnServerListResponse> {
        val vpnData = loadJSONFromAsset(context, "vpn_data.json")
        val jsonObject = Gson().fromJson(vpnData, VpnServerListResponse::class.java)
        vpnServerListResponse.value = jsonObject
        return vpnServerListResponse
    }

    fun loadJSONFromAsset(context: Context, fileName: String): String {
        // `use` closes the reader even if readText throws.
        return context.assets.open(fileName).bufferedReader().use {
            it.readText()
        }
    }
}
