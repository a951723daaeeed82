/*
 * Defines the one-shot commands the emissions view model posts to its screen, each a Parcelable
 * with a hand-written CREATOR. Booleans are written as the ints 1 or 0 and read back as nonzero,
 * and enums are written by name and restored with valueOf. Every createFromParcel reads fields in
 * exactly the order writeToParcel wrote them, so changing one side means changing the other. The
 * two field-less states still write one int, which their creators read and discard to keep the
 * parcel position aligned.
 */
package com.cyletia.appos.ui.emissions

import android.os.Parcel
import android.os.Parcelable
import com.cyletia.appos.base.BaseState
import com.cyletia.appos.utility.enums.EmptyStateMessage
import com.cyletia.appos.utility.enums.EmptyStateMessage.NO_MESSAGE

sealed class EmissionsViewState : BaseState() {
    /**
     * isReload is true only when startLogic was called with forceReload and no request was needed.
     */
    class UpdateView(val isReload: Boolean) : EmissionsViewState(), Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // One int per boolean, 1 for true and 0 for false.
            parcel.writeInt(if (this.isReload) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UpdateView> = object : Parcelable.Creator<UpdateView> {
                override fun createFromParcel(parcel: Parcel): UpdateView {
                    // Any nonzero int reads as true, so 1 gives true and 0 gives false.
                    return UpdateView(parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<UpdateView?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * showEmpty toggles the empty-state view, showButton its button and message its text; the view
     * model hides it with (false, false), which leaves message at NO_MESSAGE.
     */
    class ShowEmptyState(val showEmpty: Boolean,
                         val showButton: Boolean,
                         val message: EmptyStateMessage = NO_MESSAGE) : EmissionsViewState(), Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Write order is showEmpty, showButton, then the message name, and the creator reads
            // back in that same order.
            parcel.writeInt(if (this.showEmpty) 1 else 0)
            parcel.writeInt(if (this.showButton) 1 else 0)
            parcel.writeString(message.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ShowEmptyState> = object : Parcelable.Creator<ShowEmptyState> {
                override fun createFromParcel(parcel: Parcel): ShowEmptyState {
                    // Kotlin evaluates arguments left to right, so the first readInt is showEmpty
                    // and the second showButton; valueOf throws IllegalArgumentException for a
                    // name that matches no constant, and the !! throws if the string is null.
                    return ShowEmptyState(parcel.readInt() != 0, parcel.readInt() != 0,
                            EmptyStateMessage.valueOf(parcel.readString()!!))
                }

                override fun newArray(size: Int): Array<ShowEmptyState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Posted as true when a request starts and as false after DELAY_BEFORE_HIDE_LOADER once data
     * or the view has been updated.
     */
    class ShowLoader(val show: Boolean) : EmissionsViewState(), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (this.show) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ShowLoader> = object : Parcelable.Creator<ShowLoader> {
                override fun createFromParcel(parcel: Parcel): ShowLoader {
                    return ShowLoader(parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<ShowLoader?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Carries the message passed to showData, which is DAY unless cancelRequest supplied another.
     */
    class ShowData(val message: EmptyStateMessage = NO_MESSAGE) : EmissionsViewState(), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only the constant's name is written, so renaming an EmptyStateMessage constant makes
            // valueOf fail on parcels written under the old name.
            parcel.writeString(message.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ShowData> = object : Parcelable.Creator<ShowData> {
                override fun createFromParcel(parcel: Parcel): ShowData {
                    return ShowData(EmptyStateMessage.valueOf(parcel.readString()!!))
                }

                override fun newArray(size: Int): Array<ShowData?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Posted before ShowData when fresh data is shown, and by updateView on a forced reload.
     */
    class TimeLastUpdated : EmissionsViewState(), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // No field exists, yet one int is written so the creator has a matching value to read.
            parcel.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TimeLastUpdated> = object : Parcelable.Creator<TimeLastUpdated> {
                override fun createFromParcel(parcel: Parcel): TimeLastUpdated {
                    // The value is read only to advance past it, and it is never checked.
                    parcel.readInt()
                    return TimeLastUpdated()
                }

                override fun newArray(size: Int): Array<TimeLastUpdated?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Posted once by the view model's init to start the screen's first run.
     */
    class RunLogicFirstTime : EmissionsViewState(), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Same single placeholder int as TimeLastUpdated, which createFromParcel reads and
            // discards.
            parcel.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RunLogicFirstTime> = object : Parcelable.Creator<RunLogicFirstTime> {
                override fun createFromParcel(parcel: Parcel): RunLogicFirstTime {
                    parcel.readInt()
                    return RunLogicFirstTime()
                }

                override fun newArray(size: Int): Array<RunLogicFirstTime?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
