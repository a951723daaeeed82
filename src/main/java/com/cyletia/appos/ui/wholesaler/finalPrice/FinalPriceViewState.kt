/*
 * Defines the closed set of states the final-price screen reacts to, each made `Parcelable` by
 * hand. `ShowLoader` and `ShowEmptyState` store booleans as 1 or 0 ints and the message enum by
 * its name. The four states with no fields each write a single int 1, which their creators read
 * and discard. This keeps what each writer puts in and what its reader takes out the same, so
 * later data in a shared parcel still lines up.
 */
package com.cyletia.appos.ui.wholesaler.finalPrice

import android.os.Parcel
import android.os.Parcelable

import com.cyletia.appos.base.BaseState
import com.cyletia.appos.utility.enums.EmptyStateMessage

sealed class FinalPriceViewState : BaseState() {

    class ShowLoader(val show: Boolean) : FinalPriceViewState(), Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ShowLoader> {
                // Any nonzero int becomes `true`, which matches the 1 or 0 that `writeToParcel`
                // writes.
                override fun createFromParcel(parcel: Parcel) = ShowLoader(parcel.readInt() != 0)
                override fun newArray(size: Int) = arrayOfNulls<ShowLoader>(size)
            }
        }

        /**
         * Returning 0 declares that no file descriptors are written into the parcel.
         */
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (show) 1 else 0)
        }
    }

    /**
     * `message` defaults to `NO_MESSAGE`, which is what the view model relies on when it hides the
     * empty state with two arguments.
     */
    class ShowEmptyState(
        val showEmpty: Boolean,
        val showButton: Boolean,
        val message: EmptyStateMessage = EmptyStateMessage.NO_MESSAGE
    ) : FinalPriceViewState(), Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ShowEmptyState> {
                // Fields must be read in the order `writeToParcel` wrote them: `showEmpty`,
                // `showButton`, then the enum name. A null string fails at `!!`, and a name with
                // no matching constant makes `valueOf` throw `IllegalArgumentException`.
                override fun createFromParcel(parcel: Parcel) = ShowEmptyState(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    EmptyStateMessage.valueOf(parcel.readString()!!)
                )

                override fun newArray(size: Int) = arrayOfNulls<ShowEmptyState>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (showEmpty) 1 else 0)
            parcel.writeInt(if (showButton) 1 else 0)
            // Storing the name rather than the ordinal means reordering the enum constants keeps
            // old parcels readable, but renaming a constant breaks them.
            parcel.writeString(message.name)
        }
    }

    class RunLogicFirstTime : FinalPriceViewState(), Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RunLogicFirstTime> {
                override fun createFromParcel(parcel: Parcel): RunLogicFirstTime {
                    // This reads and drops the placeholder int so the parcel position moves past
                    // what `writeToParcel` wrote.
                    parcel.readInt()
                    return RunLogicFirstTime()
                }

                override fun newArray(size: Int) =
                    arrayOfNulls<RunLogicFirstTime>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The value is a placeholder with no meaning; the reader only has to consume exactly
            // one int.
            parcel.writeInt( 1)
        }
    }

    class UpdateView : FinalPriceViewState(), Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<UpdateView> {
                override fun createFromParcel(parcel: Parcel): UpdateView {
                    // This discards the single placeholder int, as `RunLogicFirstTime` does.
                    parcel.readInt()
                    return UpdateView()
                }

                override fun newArray(size: Int) =
                    arrayOfNulls<UpdateView>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // This writes one placeholder int, which `CREATOR` reads back and ignores.
            parcel.writeInt( 1)
        }
    }

    class TimeLastUpdated : FinalPriceViewState(), Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TimeLastUpdated> {
                override fun createFromParcel(parcel: Parcel): TimeLastUpdated {
                    // This consumes the placeholder int; the new instance carries no data from the
                    // parcel.
                    parcel.readInt()
                    return TimeLastUpdated()
                }

                override fun newArray(size: Int) =
                    arrayOfNulls<TimeLastUpdated>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // This writes the same single-int placeholder as the other field-less states.
            parcel.writeInt(1)
        }
    }

    class ShowData : FinalPriceViewState(), Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ShowData> {
                override fun createFromParcel(parcel: Parcel): ShowData {
                    // This reads back the one int written below and builds a fresh `ShowData`,
                    // since the state holds no fields.
                    parcel.readInt()
                    return ShowData()
                }

                override fun newArray(size: Int) =
                    arrayOfNulls<ShowData>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // This writes one placeholder int so that reads and writes stay balanced.
            parcel.writeInt( 1)
        }
    }
}
