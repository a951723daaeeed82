/*
 * Defines the closed set of states the exchanges screen can be in, each of which can be written to
 * and rebuilt from an Android Parcel. Each subclass writes its fields in a fixed order in
 * writeToParcel, and its Parcel constructor reads them back in that same order. The CREATOR
 * companion passes incoming parcels to that constructor. Booleans travel as ints, 1 for true and 0
 * for false, and the message enum travels as its constant name.
 */
package com.cyletia.appos.ui.exchanges

import android.os.Parcel
import android.os.Parcelable

import com.cyletia.appos.base.BaseState
import com.cyletia.appos.utility.enums.EmptyStateMessage

sealed class ExchangesViewState : BaseState() {

    class RunLogicFirstTime() : ExchangesViewState(), Parcelable {
        /**
         * RunLogicFirstTime carries no data, so it reads and discards the single int that
         * writeToParcel puts in, keeping reader and writer in step.
         */
        constructor(parcel: Parcel) : this() {
            parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RunLogicFirstTime> {
            override fun createFromParcel(parcel: Parcel): RunLogicFirstTime {
                return RunLogicFirstTime(parcel)
            }

            override fun newArray(size: Int): Array<RunLogicFirstTime?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Uses the same fieldless layout as RunLogicFirstTime: one int is written as 1 and skipped on
     * read.
     */
    class TimeLastUpdated() : ExchangesViewState(), Parcelable {
        constructor(parcel: Parcel) : this() {
            parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TimeLastUpdated> {
            override fun createFromParcel(parcel: Parcel): TimeLastUpdated {
                return TimeLastUpdated(parcel)
            }

            override fun newArray(size: Int): Array<TimeLastUpdated?> {
                return arrayOfNulls(size)
            }
        }
    }

    class UpdateView(val isReload: Boolean) : ExchangesViewState(), Parcelable {
        /**
         * Any non-zero int reads back as true, and writeToParcel only emits 1 or 0, so isReload
         * round-trips exactly.
         */
        constructor(parcel: Parcel) : this(parcel.readInt() != 0) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isReload) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<UpdateView> {
            override fun createFromParcel(parcel: Parcel): UpdateView {
                return UpdateView(parcel)
            }

            override fun newArray(size: Int): Array<UpdateView?> {
                return arrayOfNulls(size)
            }
        }
    }

    class ShowLoader(val show: Boolean) : ExchangesViewState(), Parcelable {
        /**
         * Decodes the flag the same way as UpdateView.isReload: 0 is false and anything else is
         * true.
         */
        constructor(parcel: Parcel) : this(parcel.readInt() != 0) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (show) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ShowLoader> {
            override fun createFromParcel(parcel: Parcel): ShowLoader {
                return ShowLoader(parcel)
            }

            override fun newArray(size: Int): Array<ShowLoader?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * When no message is given, the state falls back to NO_MESSAGE.
     */
    class ShowData(val message: EmptyStateMessage = EmptyStateMessage.NO_MESSAGE) :
        ExchangesViewState(), Parcelable {
        /**
         * Rebuilds the enum from the name written by writeToParcel. A null string makes the !!
         * throw, and a name that matches no EmptyStateMessage constant makes valueOf throw
         * IllegalArgumentException.
         */
        constructor(parcel: Parcel) : this(EmptyStateMessage.valueOf(parcel.readString()!!)) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(message.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ShowData> {
            override fun createFromParcel(parcel: Parcel): ShowData {
                return ShowData(parcel)
            }

            override fun newArray(size: Int): Array<ShowData?> {
                return arrayOfNulls(size)
            }
        }
    }

    class ShowEmptyState(
        val showEmpty: Boolean,
        val showButton: Boolean,
        val message: EmptyStateMessage = EmptyStateMessage.NO_MESSAGE
    ) : ExchangesViewState(), Parcelable {
        /**
         * Reads in the exact order writeToParcel writes: the showEmpty int, the showButton int,
         * then the message name. For example, ShowEmptyState(true, false, NO_MESSAGE) is written
         * as 1, 0, "NO_MESSAGE" and read back to the same three values.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            EmptyStateMessage.valueOf(parcel.readString()!!)
        ) {
        }

        /**
         * Any change to this order needs the same change in the parcel constructor, or values land
         * in the wrong fields.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (showEmpty) 1 else 0)
            parcel.writeInt(if (showButton) 1 else 0)
            parcel.writeString(message.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ShowEmptyState> {
            override fun createFromParcel(parcel: Parcel): ShowEmptyState {
                return ShowEmptyState(parcel)
            }

            override fun newArray(size: Int): Array<ShowEmptyState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
