/*
 * Defines the states the FAQ view model sends to its view: an empty state with a button flag and
 * message, data ready, loader on or off, and a first-run signal. Each state is a BaseState and is
 * Parcelable, with its own writeToParcel. Each CREATOR's createFromParcel reads the same fields in
 * the same order they were written.
 */
package com.cyletia.appos.ui.faqs

import android.os.Parcel
import android.os.Parcelable
import com.cyletia.appos.base.BaseState
import com.cyletia.appos.utility.enums.EmptyStateMessage

sealed class FaqsViewState: BaseState() {
    /**
     * The view model builds this with showEmpty true and its own button flag when options are all
     * empty, and with (false, false) and the default message otherwise.
     */
    class ShowEmptyState(
        val showEmpty: Boolean,
        val showButton: Boolean,
        val message: EmptyStateMessage = EmptyStateMessage.NO_MESSAGE
    ): FaqsViewState(),
        Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Booleans go out as ints 1 or 0 and the enum goes out by name; for example (true, false,
         * LOAD_DATA) writes 1, 0, "LOAD_DATA".
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (showEmpty) 1 else 0)
            parcel.writeInt(if (showButton) 1 else 0)
            parcel.writeString(message.name)
        }

        companion object CREATOR : Parcelable.Creator<ShowEmptyState> {
            override fun createFromParcel(parcel: Parcel): ShowEmptyState {
                // Reads in write order. A null string fails the !!, and a name not in
                // EmptyStateMessage makes valueOf throw IllegalArgumentException.
                return ShowEmptyState(parcel.readInt() != 0, parcel.readInt() != 0,
                    EmptyStateMessage.valueOf(parcel.readString()!!)
                )
            }

            /**
             * Returns an array of nulls of the requested size for the Parcelable machinery to
             * fill.
             */
            override fun newArray(size: Int): Array<ShowEmptyState?> {
                return arrayOfNulls(size)
            }
        }
    }
    class ShowData: FaqsViewState(),
        Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * This state has no fields, so it writes a single int 1 that holds no data;
         * createFromParcel reads and drops it so both sides consume the same bytes.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<ShowData> {
            override fun createFromParcel(parcel: Parcel): ShowData {
                parcel.readInt()
                return ShowData()
            }

            override fun newArray(size: Int): Array<ShowData?> {
                return arrayOfNulls(size)
            }
        }

    }
    class ShowLoader(val show: Boolean): FaqsViewState(),
        Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // show is encoded as 1 or 0, and any non-zero int reads back as true.
            parcel.writeInt(if (show) 1 else 0)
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
    class RunLogicFirstTime: FaqsViewState(),
        Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Like ShowData, writes one int 1 with no meaning, and createFromParcel reads it back and
         * ignores it.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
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
}
