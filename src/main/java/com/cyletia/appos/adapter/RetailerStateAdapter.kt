/*
 * Supplies a ViewPager2 with its pages from three fragment instances held as constructor
 * properties: index 0 gives the retail price page, 1 the breakdown page, and any other index the
 * table page.
 */
package com.cyletia.appos.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.cyletia.appos.ui.retailer.breakdown.BreakdownFragment
import com.cyletia.appos.ui.retailer.price.RetailPriceFragment
import com.cyletia.appos.ui.retailer.table.RetailTableFragment

class RetailerStateAdapter(
    fragmentMain: Fragment,
    private val itemsCount: Int = 3,
    val retailPriceFragment: RetailPriceFragment = RetailPriceFragment(),
    val breakdownFragment: BreakdownFragment = BreakdownFragment(),
    val retailTableFragment: RetailTableFragment = RetailTableFragment()
) : FragmentStateAdapter(fragmentMain) {

    override fun getItemCount() = itemsCount

    /**
     * Returns the stored instances instead of building new ones, and every index from 2 upward
     * maps to retailTableFragment.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> retailPriceFragment
        1 -> breakdownFragment
        else -> retailTableFragment
    }
}
