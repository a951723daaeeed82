/*
 * Defines the closed set of states the demand screen can be given. Each subclass extends BaseState
 * and is a @Parcelize Parcelable, so any state can be written to a Parcel and restored from it.
 */
package com.cyletia.appos.ui.demand

import android.os.Parcelable
import com.cyletia.appos.base.BaseState
import com.cyletia.appos.utility.enums.EmptyStateMessage
import kotlinx.parcelize.Parcelize

sealed class DemandViewState : BaseState() {

    @Parcelize
    class RunLogicFirstTime : DemandViewState(), Parcelable

    @Parcelize
    class ShowData(
            val message: EmptyStateMessage = EmptyStateMessage.NO_MESSAGE
    ) : DemandViewState(), Parcelable

    /**
     * The two flags are independent, so the empty view and its button can be shown or hidden
     * separately. The message defaults to NO_MESSAGE when it is omitted.
     */
    @Parcelize
    class ShowEmptyState(
                         val showEmpty: Boolean,
                         val showButton: Boolean,
                         val message: EmptyStateMessage = EmptyStateMessage.NO_MESSAGE
    ) : DemandViewState(), Parcelable

    @Parcelize
    class ShowLoader(val show: Boolean) : DemandViewState(), Parcelable

    @Parcelize
    class TimeLastUpdated : DemandViewState(), Parcelable

    @Parcelize
    class UpdateView(val isReload: Boolean) : DemandViewState(), Parcelable
}
