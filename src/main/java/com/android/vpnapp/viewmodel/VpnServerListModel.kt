/*
 * Holds a server-list repository for a screen and exposes its LiveData. init must run before
 * getVpnServerResponse, which returns null until then.
 */
package com.android.vpnapp.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import network.repository.VpnServerListRepositiory
import network.response.VpnServerListResponse

class VpnServerListModel : ViewModel() {

    private var vpnServerListRepositiory: VpnServerListRepositiory? = null
    private var context: Context? = null

    fun init(mContext: Context) {
        context = mContext
        if (context != null) {
            // Each init call replaces the repository with a new one built from the given context.
            vpnServerListRepositiory = VpnServerListRepositiory(context!!)
        }
    }

    fun getVpnServerResponse(): MutableLiveData<VpnServerListResponse>? {
        return vpnServerListRepositiory?.getVpnServerListLiveData()
    }
}
