/*
 * Screen states for the potency energy view, each of which can be written to and rebuilt from an
 * Android Parcel. Every subclass writes its fields in a fixed order in writeToParcel and reads
 * them back in the same order through a Parcel constructor. Its CREATOR companion calls that
 * constructor when Android restores the object. Enum messages travel as their constant name and
 * are turned back into the enum with valueOf. The two states that carry no data still write and
 * read one placeholder int, so the write and the read stay paired.
 */
package com.cyletia.appos.ui.potencyenergy

import android.os.Parcel
import android.os.Parcelable
import com.cyletia.appos.base.BaseState
import com.cyletia.appos.utility.enums.EmptyStateMessage

sealed class PotencyEnergyViewState : BaseState() {

    /**
     * Defaults to NO_MESSAGE when no message is given.
     */
    class ShowData(val message: EmptyStateMessage = EmptyStateMessage.NO_MESSAGE) : PotencyEnergyViewState(),
        Parcelable {
        /**
         * Throws if the stored string is null, and valueOf throws IllegalArgumentException if the
         * name is not an EmptyStateMessage constant.
         */
        constructor(parcel: Parcel) : this(
            EmptyStateMessage.valueOf(parcel.readString()!!)
        ) {
        }

        /**
         * Zero means the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(message.name)
        }

        /**
         * A named companion object called CREATOR is what Android looks up to rebuild the object
         * from a parcel.
         */
        companion object CREATOR : Parcelable.Creator<ShowData> {
            override fun createFromParcel(parcel: Parcel): ShowData {
                return ShowData(parcel)
            }

            override fun newArray(size: Int): Array<ShowData?> {
                return arrayOfNulls(size)
            }
        }
    }

    class ShowLoader(val show: Boolean) : PotencyEnergyViewState(), Parcelable {
        /**
         * The writer only emits 1 or 0, but any non-zero int read here counts as true.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0
        ) {
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (show) 1 else 0)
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

    class TimeLastUpdated() : PotencyEnergyViewState(), Parcelable {
        constructor(parcel: Parcel) : this() {
            // The value is thrown away; it is read only to consume the placeholder int that
            // writeToParcel writes.
            parcel.readInt()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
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

    class RunLogicFirstTime() : PotencyEnergyViewState(), Parcelable {
        constructor(parcel: Parcel) : this() {
            // Discards the placeholder int, keeping this read paired with the single writeInt
            // below.
            parcel.readInt()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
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

    class ShowEmptyState(
        val showEmpty: Boolean,
        val showButton: Boolean,
        val message: EmptyStateMessage = EmptyStateMessage.NO_MESSAGE
    ) : PotencyEnergyViewState(), Parcelable {
        /**
         * Must read in the order writeToParcel writes: showEmpty, showButton, then the message
         * name. For example, (true, false, DAY) is written as 1, 0, "DAY" and read back as the
         * same three values.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            EmptyStateMessage.valueOf(parcel.readString()!!)
        ) {
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (showEmpty) 1 else 0)
            parcel.writeInt(if (showButton) 1 else 0)
            parcel.writeString(message.name)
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
