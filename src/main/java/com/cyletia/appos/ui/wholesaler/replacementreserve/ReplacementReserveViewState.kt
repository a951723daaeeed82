/*
 * Defines the states the replacement reserve screen can be told to show, as subclasses of one
 * sealed class so the handling side can switch over a closed set. Each subclass is also Parcelable
 * with a hand-written CREATOR. In each one, createFromParcel must read values in exactly the order
 * writeToParcel wrote them, since a Parcel stores no field names.
 */
package com.cyletia.appos.ui.wholesaler.replacementreserve

import android.os.Parcel
import android.os.Parcelable

import com.cyletia.appos.base.BaseState
import com.cyletia.appos.model.UpDownData
import com.cyletia.appos.utility.enums.EmptyStateMessage

sealed class ReplacementReserveViewState: BaseState() {
    /**
     * Carries the up/down values to display. Parceling is handed entirely to UpDownData, so its
     * layout is this class's layout.
     */
    class UpdateEnergyUpDownValues(val upDownData: UpDownData): ReplacementReserveViewState(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) = upDownData.writeToParcel(parcel, flags)

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<UpdateEnergyUpDownValues> {
            override fun createFromParcel(parcel: Parcel): UpdateEnergyUpDownValues = UpdateEnergyUpDownValues(UpDownData.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<UpdateEnergyUpDownValues?> = arrayOfNulls(size)
        }
    }
    class UpdateView: ReplacementReserveViewState(), Parcelable {
        /**
         * Has no fields. It writes a single placeholder int, which createFromParcel reads and
         * discards to keep the read position in step.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<UpdateView> {
            override fun createFromParcel(parcel: Parcel): UpdateView { parcel.readInt();return UpdateView() }

            override fun newArray(size: Int): Array<UpdateView?> = arrayOfNulls(size)
        }
    }
    class TimeLastUpdated: ReplacementReserveViewState(), Parcelable {
        /**
         * Same one-int placeholder layout as UpdateView, with no fields.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<TimeLastUpdated> {
            override fun createFromParcel(parcel: Parcel): TimeLastUpdated { parcel.readInt();return TimeLastUpdated() }

            override fun newArray(size: Int): Array<TimeLastUpdated?> = arrayOfNulls(size)
        }
    }
    /**
     * Tells the view whether to show the empty state, whether to show its button and which message
     * to use. message defaults to NO_MESSAGE when only visibility changes.
     */
    class ShowEmptyState(val showEmpty: Boolean,
                         val showButton: Boolean,
                         val message: EmptyStateMessage = EmptyStateMessage.NO_MESSAGE): ReplacementReserveViewState(), Parcelable {
        /**
         * Layout: showEmpty as 1 or 0, showButton as 1 or 0, then the enum constant's name.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (showEmpty) 1 else 0)
            parcel.writeInt(if (showButton) 1 else 0)
            parcel.writeString(message.name)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<ShowEmptyState> {
            /**
             * Reads back in write order. valueOf throws IllegalArgumentException for a name that
             * is not an EmptyStateMessage constant, and a null string throws from the !! check.
             */
            override fun createFromParcel(parcel: Parcel): ShowEmptyState = ShowEmptyState(parcel.readInt() != 0,
                    parcel.readInt() != 0, EmptyStateMessage.valueOf(parcel.readString()!!))

            override fun newArray(size: Int): Array<ShowEmptyState?> = arrayOfNulls(size)
        }
    }
    class RunLogicFirstTime: ReplacementReserveViewState(), Parcelable {
        /**
         * Same placeholder layout as UpdateView. It is the first state emitted by the view model's
         * init.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<RunLogicFirstTime> {
            override fun createFromParcel(parcel: Parcel): RunLogicFirstTime { parcel.readInt();return RunLogicFirstTime() }

            override fun newArray(size: Int): Array<RunLogicFirstTime?> = arrayOfNulls(size)
        }
    }
    class ShowData: ReplacementReserveViewState(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<ShowData> {
            override fun createFromParcel(parcel: Parcel): ShowData { parcel.readInt();return ShowData() }

            override fun newArray(size: Int): Array<ShowData?> = arrayOfNulls(size)
        }
    }
    /**
     * Toggles the loading indicator. show travels as one int, 1 for true, and any nonzero int
     * reads back as true.
     */
    class ShowLoader(val show: Boolean): ReplacementReserveViewState(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(if (show) 1 else 0)

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<ShowLoader> {
            override fun createFromParcel(parcel: Parcel): ShowLoader = ShowLoader(parcel.readInt() != 0)

            override fun newArray(size: Int): Array<ShowLoader?> = arrayOfNulls(size)
        }
    }
}
