/*
 * Defines a closed set of screen states, each of which can be flattened into an Android Parcel and
 * rebuilt from it by hand-written code. States with no fields write a single int marker and read
 * it back, so the reader and writer stay in step. Value-carrying states encode booleans as 0/1
 * ints and the enum by its constant name. The three UpDownData states hand the whole payload to
 * UpDownData's own writeToParcel and CREATOR. Each createFromParcel must read the fields in
 * exactly the order its writeToParcel wrote them.
 */
package com.cyletia.appos.ui.wholesaler.tertiarysecondarydeviation

import android.os.Parcel
import android.os.Parcelable
import com.cyletia.appos.base.BaseState
import com.cyletia.appos.model.UpDownData
import com.cyletia.appos.utility.enums.EmptyStateMessage

/**
 * Being sealed, every subclass lives in this file, so a `when` over a TertiarySecDevViewState can
 * cover all cases without an else branch.
 */
sealed class TertiarySecDevViewState : BaseState() {
    class ShowData : TertiarySecDevViewState(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The class carries no data; the constant 1 only gives the parcel one int for
            // createFromParcel to consume.
            parcel.writeInt(1)
        }

        /**
         * Returning 0 reports that no file descriptors are written into the parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR exposes a static CREATOR field on the class, which is where
         * Android looks for a Parcelable's factory.
         */
        companion object CREATOR : Parcelable.Creator<ShowData> {
            override fun createFromParcel(parcel: Parcel): ShowData {
                // The marker is read and discarded; skipping this read would leave the parcel
                // position one int behind for whatever follows.
                parcel.readInt()
                return ShowData()
            }

            /**
             * The array comes back filled with nulls; the framework fills the slots afterwards.
             */
            override fun newArray(size: Int): Array<ShowData?> {
                return arrayOfNulls(size)
            }
        }

    }

    class RunLogicFirstTime : TertiarySecDevViewState(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Same single-int marker scheme as ShowData.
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

    /**
     * When no message is passed, the state carries EmptyStateMessage.NO_MESSAGE.
     */
    class ShowEmptyState(val showEmpty: Boolean, val showButton: Boolean, val message: EmptyStateMessage =
        EmptyStateMessage.NO_MESSAGE
    ) :
        TertiarySecDevViewState(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Booleans go out as ints: true is 1, false is 0.
            parcel.writeInt(if(showEmpty) 1 else 0)
            parcel.writeInt(if(showButton) 1 else 0)
            // The enum is stored by its constant name, so the reader depends on that constant
            // still existing under the same name.
            parcel.writeString(message.name)

        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ShowEmptyState> {
            override fun createFromParcel(parcel: Parcel): ShowEmptyState {
                // Any nonzero int reads back as true. The fields are read in write order:
                // showEmpty, showButton, then message.
                val showEmpty = parcel.readInt() != 0
                val showButton = parcel.readInt() != 0
                // valueOf throws IllegalArgumentException for a name that matches no constant, and
                // the `!!` throws if the string read is null.
                val message = EmptyStateMessage.valueOf(parcel.readString()!!)
                return ShowEmptyState(showEmpty, showButton, message)
            }

            override fun newArray(size: Int): Array<ShowEmptyState?> {
                return arrayOfNulls(size)
            }
        }

    }

    class UpdateView : TertiarySecDevViewState(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Same single-int marker scheme as ShowData.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<UpdateView> {
            override fun createFromParcel(parcel: Parcel): UpdateView {
                parcel.readInt()
                return UpdateView()
            }

            override fun newArray(size: Int): Array<UpdateView?> {
                return arrayOfNulls(size)
            }
        }
    }

    class TimeLastUpdated : TertiarySecDevViewState(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Same single-int marker scheme as ShowData.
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

    class PriceUpDownData(val upDownData: UpDownData): TertiarySecDevViewState(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only the UpDownData payload is written, with no tag naming this wrapper. The caller
            // picks the matching CREATOR on read.
            upDownData.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PriceUpDownData> {
            override fun createFromParcel(parcel: Parcel): PriceUpDownData {
                // The rebuilt UpDownData is wrapped directly, so this read consumes exactly what
                // UpDownData.writeToParcel produced.
                return PriceUpDownData(UpDownData.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<PriceUpDownData?> {
                return arrayOfNulls(size)
            }
        }
    }

    class EnergyUpDownData(val upDownData: UpDownData): TertiarySecDevViewState(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Uses the same layout as PriceUpDownData, so the two parcels cannot be told apart
            // from their bytes alone.
            upDownData.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<EnergyUpDownData> {
            override fun createFromParcel(parcel: Parcel): EnergyUpDownData {
                return EnergyUpDownData(UpDownData.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<EnergyUpDownData?> {
                return arrayOfNulls(size)
            }
        }
    }

    class EnergyUpDownDeviationData(val upDownData: UpDownData): TertiarySecDevViewState(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Same delegated layout as PriceUpDownData and EnergyUpDownData.
            upDownData.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<EnergyUpDownDeviationData> {
            override fun createFromParcel(parcel: Parcel): EnergyUpDownDeviationData {
                return EnergyUpDownDeviationData(UpDownData.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<EnergyUpDownDeviationData?> {
                return arrayOfNulls(size)
            }
        }
    }

    class ShowLoader(val show: Boolean) : TertiarySecDevViewState(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes one int, 1 to show the loader and 0 to hide it; createFromParcel turns any
            // nonzero value back into true.
            parcel.writeInt(if(show) 1 else 0)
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
