/*
 * Defines the parcelable states the table view model posts: a plain redraw, a loader toggle, an
 * empty state with an optional button and message, and data display with optional animation.
 * Messages default to NO_MESSAGE.
 */
package com.cyletia.appos.ui.retailer.table

import com.cyletia.appos.base.BaseState
import com.cyletia.appos.utility.enums.EmptyStateMessage
import kotlinx.parcelize.Parcelize

sealed class RetailTableViewState: BaseState() {
    @Parcelize
    class UpdateView: RetailTableViewState()

    @Parcelize
    class ShowLoader(val show: Boolean): RetailTableViewState()

    @Parcelize
    class ShowEmptyState(
        val showEmpty: Boolean, val showButton: Boolean,
        val message: EmptyStateMessage = EmptyStateMessage.NO_MESSAGE
    ): RetailTableViewState()

    @Parcelize
    class ShowData(val animate: Boolean, val message: EmptyStateMessage = EmptyStateMessage.NO_MESSAGE): RetailTableViewState()
}
