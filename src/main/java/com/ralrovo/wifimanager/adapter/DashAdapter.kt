/*
 * Supplies the three pages of a ViewPager2 dashboard: the dashboard, VPN and net-blocker
 * fragments, in that order.
 */
package com.ralrovo.wifimanager.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.android.vpnapp.activity.VpnFragment
import com.ralrovo.wifimanager.fragment.DashboardFragment
import com.dorvitra.netblocker.BlockerFragment

class DashAdapter(fm: FragmentActivity) : FragmentStateAdapter(fm) {

    /**
     * Each access creates a new fragment, so the pager gets a fresh instance whenever it asks
     * for one.
     */
    private val dashboardFragment get() = DashboardFragment.getInstance()
    private val vpnFragment get() = VpnFragment()
    private val netBlockerFragment get() = BlockerFragment()

    override fun getItemCount(): Int = 3

    /**
     * Positions 0 to 2 map to dashboard, VPN and blocker. Any other position falls back to the
     * dashboard page, though the item count of 3 should not produce one.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> dashboardFragment
            1 -> vpnFragment
            2 -> netBlockerFragment
            else -> dashboardFragment
        }
    }
}
