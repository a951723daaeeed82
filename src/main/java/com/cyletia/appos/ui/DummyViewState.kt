/*
 * Sealed set of screen states on BaseState: ShowData carries a retail table, ShowLoader a
 * show/hide flag, and Dummy carries nothing.
 */
package com.cyletia.appos.ui

import com.cyletia.appos.base.BaseState
import com.cyletia.appos.model.retailer.RetailTableData
import kotlinx.parcelize.Parcelize

sealed class DummyViewState : BaseState() {

    @Parcelize
    class ShowData(val retailTable: RetailTableData) : DummyViewState()

    @Parcelize
    object Dummy : DummyViewState()

    @Parcelize
    class ShowLoader(val show: Boolean) : DummyViewState()
}
