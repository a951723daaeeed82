/*
 * Defines the closed set of states a view in this package can be put into, each one a Parcelable
 * with hand-written parcel code. Booleans are stored as ints (1 or 0, read back as non-zero), and
 * EmptyStateMessage values are stored by their enum name and rebuilt with valueOf. Each CREATOR
 * must read fields in exactly the order writeToParcel wrote them, or later fields get the wrong
 * bytes.
 */
package com.cyletia.appos.ui.generation

import android.os.Parcel
import android.os.Parcelable
import com.cyletia.appos.base.BaseState
import com.cyletia.appos.utility.enums.EmptyStateMessage

/**
 * Being sealed, a when over these states can be exhaustive without an else branch.
 */
sealed class GenerationViewState : BaseState() {

    class ShowLoader(val show: Boolean) : GenerationViewState(), Parcelable {
        /**
         * Returning 0 declares that the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (show) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<ShowLoader> {
            /**
             * Any non-zero int reads as true, so only 0 restores false.
             */
            override fun createFromParcel(parcel: Parcel) = ShowLoader(parcel.readInt() != 0)
            override fun newArray(size: Int): Array<ShowLoader?> = arrayOfNulls(size)
        }
    }

    class ShowData(val message: EmptyStateMessage = EmptyStateMessage.NO_MESSAGE) :
        GenerationViewState(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Only the enum name is written; an unknown name makes valueOf throw
            // IllegalArgumentException on read, and a null string fails at the !! first.
            out.writeString(message.name)
        }

        companion object CREATOR : Parcelable.Creator<ShowData> {
            override fun createFromParcel(parcel: Parcel) =
                ShowData(EmptyStateMessage.valueOf(parcel.readString()!!))

            override fun newArray(size: Int): Array<ShowData?> = arrayOfNulls(size)
        }
    }


    class ShowEmptyState(
        val showEmpty: Boolean,
        val showButton: Boolean,
        val message: EmptyStateMessage = EmptyStateMessage.NO_MESSAGE,
    ) : GenerationViewState(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Order is showEmpty, showButton, message, matching the constructor argument order in
            // createFromParcel.
            out.writeInt(if (showEmpty) 1 else 0)
            out.writeInt(if (showButton) 1 else 0)
            out.writeString(message.name)
        }

        companion object CREATOR : Parcelable.Creator<ShowEmptyState> {
            /**
             * Kotlin evaluates arguments left to right, so the first readInt yields showEmpty and
             * the second yields showButton.
             */
            override fun createFromParcel(parcel: Parcel) = ShowEmptyState(
                parcel.readInt() != 0, parcel.readInt() != 0,
                EmptyStateMessage.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int): Array<ShowEmptyState?> = arrayOfNulls(size)
        }
    }

    class UpdateView(val isReload: Boolean) : GenerationViewState(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (isReload) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<UpdateView> {
            override fun createFromParcel(parcel: Parcel) = UpdateView(parcel.readInt() != 0)
            override fun newArray(size: Int): Array<UpdateView?> = arrayOfNulls(size)
        }
    }

    class TimeLastUpdated : GenerationViewState(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The int carries no state; createFromParcel reads and discards it so the read
            // position stays aligned with what was written.
            out.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<TimeLastUpdated> {
            override fun createFromParcel(parcel: Parcel): TimeLastUpdated {
                parcel.readInt()
                return TimeLastUpdated()
            }

            override fun newArray(size: Int): Array<TimeLastUpdated?> = arrayOfNulls(size)
        }
    }

    class RunLogicFirstTime : GenerationViewState(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // As with TimeLastUpdated, this value is written only to be read back and ignored.
            out.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<RunLogicFirstTime> {
            override fun createFromParcel(parcel: Parcel): RunLogicFirstTime {
                parcel.readInt()
                return RunLogicFirstTime()
            }

            override fun newArray(size: Int): Array<RunLogicFirstTime?> = arrayOfNulls(size)
        }
    }

}
