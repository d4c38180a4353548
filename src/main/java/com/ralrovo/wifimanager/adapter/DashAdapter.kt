package com.ralrovo.wifimanager.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.android.vpnapp.activity.VpnFragment
import com.ralrovo.wifimanager.fragment.DashboardFragment
import com.dorvitra.netblocker.BlockerFragment

/**
 * Three dashboard pages: position 0 is the dashboard, 1 the VPN and 2 the net blocker.
 */
class DashAdapter(fm: FragmentActivity) : FragmentStateAdapter(fm) {

    /**
     * Each fragment is created once with the adapter and the same instance is returned for its
     * position every time.
     */
    private val dashboardFragment = DashboardFragment.getInstance()
    private val vpnFragment = VpnFragment()
    private val netBlockerFragment = BlockerFragment()

    /**
     * Must equal the number of positions handled in createFragment.
     */
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> dashboardFragment
            1 -> vpnFragment
            2 -> netBlockerFragment
            else -> dashboardFragment
        }
    }
}
