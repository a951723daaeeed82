/*
 * Defines the closed set of states the max/min view model emits: data with a message, a first-run
 * trigger, an empty state with a button flag, a last-updated refresh and a loader toggle. Each
 * state is Parcelable, writing its fields in a fixed order that its CREATOR reads back in the same
 * order. Booleans travel as ints, where any non-zero value means true, and EmptyStateMessage
 * travels by its enum name.
 */
package com.cyletia.appos.ui.maxmin

import android.os.Parcel
import android.os.Parcelable
import com.cyletia.appos.base.BaseState
import com.cyletia.appos.utility.enums.EmptyStateMessage

sealed class MaxMinViewState : BaseState() {
    /**
     * The message is stored by name, so renaming an enum constant makes valueOf throw
     * IllegalArgumentException when reading parcels written before the rename.
     */
    class ShowData(val message: EmptyStateMessage = EmptyStateMessage.NO_MESSAGE) : MaxMinViewState(), Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(message.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ShowData> {
            override fun createFromParcel(parcel: Parcel): ShowData {
                // The !! throws if the string read back is null.
                return ShowData(EmptyStateMessage.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<ShowData?> {
                // Parcelable.Creator needs this to build typed arrays, and it returns size null
                // slots for the caller to fill.
                return arrayOfNulls(size)
            }
        }
    }

    class RunLogicFirstTime : MaxMinViewState(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // There are no fields, so one placeholder int is written, and createFromParcel reads
            // and discards it so both sides consume the same data.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RunLogicFirstTime> {
            override fun createFromParcel(parcel: Parcel): RunLogicFirstTime {
                parcel.readInt()
                return RunLogicFirstTime()
            }

            override fun newArray(size: Int): Array<RunLogicFirstTime?> {
                return arrayOfNulls(size)
            }
        }
    }

    class ShowEmptyState(
        val showEmpty: Boolean,
        val showButton: Boolean,
        val message: EmptyStateMessage = EmptyStateMessage.NO_MESSAGE
    )
        : MaxMinViewState(), Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Fields are written as showEmpty, showButton, then message. The two readInt calls in
            // createFromParcel are evaluated left to right, which restores them in that order.
            dest.writeInt((if (showEmpty) 1 else 0))
            dest.writeInt((if (showButton) 1 else 0))
            dest.writeString(message.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ShowEmptyState> {
            override fun createFromParcel(parcel: Parcel): ShowEmptyState {
                return ShowEmptyState(parcel.readInt() != 0, parcel.readInt() != 0,
                    EmptyStateMessage.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<ShowEmptyState?> {
                return arrayOfNulls(size)
            }
        }
    }

    class TimeLastUpdated : MaxMinViewState(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Like RunLogicFirstTime, it writes one int that createFromParcel reads and throws
            // away.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TimeLastUpdated> {
            override fun createFromParcel(parcel: Parcel): TimeLastUpdated {
                parcel.readInt()
                return TimeLastUpdated()
            }

            override fun newArray(size: Int): Array<TimeLastUpdated?> {
                return arrayOfNulls(size)
            }
        }
    }

    class ShowLoader(val show: Boolean) : MaxMinViewState(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // true is written as 1 and false as 0, and the read-back test != 0 treats any non-zero
            // int as true.
            parcel.writeInt((if (show) 1 else 0))
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ShowLoader> {
            override fun createFromParcel(parcel: Parcel): ShowLoader {
                return ShowLoader(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<ShowLoader?> {
                return arrayOfNulls(size)
            }
        }
    }
}
