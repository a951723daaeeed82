/*
 * Events the daily market view model emits for its screen, with one subclass per kind. Each is
 * Parcelable through @Parcelize, so it can be stored in a Bundle.
 */
package com.cyletia.appos.ui.wholesaler.dailymarket

import android.os.Parcelable
import com.cyletia.appos.base.BaseState
import com.cyletia.appos.utility.enums.EmptyStateMessage
import kotlinx.parcelize.Parcelize

sealed class DailyMarketViewState : BaseState() {

    @Parcelize
    class TimeLastUpdated : DailyMarketViewState(), Parcelable

    @Parcelize
    class RunLogicFirstTime : DailyMarketViewState(), Parcelable

    @Parcelize
    class ShowData(
        val message: EmptyStateMessage = EmptyStateMessage.NO_MESSAGE
    ) : DailyMarketViewState(), Parcelable

    @Parcelize
    class ShowLoader(
        val show: Boolean
    ) : DailyMarketViewState(), Parcelable

    /**
     * The view model sets showButton only together with showEmpty true, and passes false for both
     * to hide the empty state.
     */
    @Parcelize
    class ShowEmptyState(
        val showEmpty: Boolean,
        val showButton: Boolean,
        val message: EmptyStateMessage = EmptyStateMessage.NO_MESSAGE
    ) : DailyMarketViewState(), Parcelable

    @Parcelize
    class UpdateView(
        val isFirstTime: Boolean,
    ) : DailyMarketViewState(), Parcelable
}
