/*
 * Defines a sealed set of view states, each a Kotlin class that makes itself a Parcel by hand. In
 * each class, writeToParcel writes the fields in a fixed order, and the companion CREATOR reads
 * them back in that same order to rebuild the object. Booleans are stored as the ints 1 and 0.
 * Enum values are stored by their constant name and rebuilt with valueOf. The two data-less states
 * write and later skip a single placeholder int.
 */
package com.cyletia.appos.ui.retailer.price

import android.os.Parcel
import android.os.Parcelable
import com.cyletia.appos.base.BaseState
import com.cyletia.appos.utility.enums.EmptyStateMessage

sealed class RetailPriceViewState : BaseState() {
    /**
     * Carries one flag. On read, any nonzero int becomes true, so a written 1 restores show = true
     * and 0 restores false.
     */
    class ShowLoader(val show: Boolean) : RetailPriceViewState() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (show) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ShowLoader> = object : Parcelable.Creator<ShowLoader> {
                override fun createFromParcel(parcel: Parcel): ShowLoader {
                    return ShowLoader(parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<ShowLoader?> {
                    // Returns an array of the requested size filled with nulls, which the
                    // Parcelable.Creator contract expects for typed arrays.
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Parcel layout is showEmpty, then showButton, then the message name, and createFromParcel
     * must read in exactly that order. Because message is saved by name, renaming an
     * EmptyStateMessage constant makes valueOf throw IllegalArgumentException for parcels written
     * before the rename.
     */
    class ShowEmptyState(val showEmpty: Boolean, val showButton: Boolean, val message: EmptyStateMessage = EmptyStateMessage.NO_MESSAGE) : RetailPriceViewState(), Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (showEmpty) 1 else 0)
            out.writeInt(if (showButton) 1 else 0)
            out.writeString(message.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ShowEmptyState> = object : Parcelable.Creator<ShowEmptyState> {
                override fun createFromParcel(parcel: Parcel): ShowEmptyState {
                    // Kotlin evaluates arguments left to right, so the first readInt fills
                    // showEmpty and the second fills showButton. A null string read from the
                    // parcel throws at the !! operator.
                    return ShowEmptyState(parcel.readInt() != 0, parcel.readInt() != 0, EmptyStateMessage.valueOf(parcel.readString()!!))
                }

                override fun newArray(size: Int): Array<ShowEmptyState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Writes two ints, isReload then animate. For example, UpdateView(true, false) writes 1 then 0
     * and reads back as the same pair.
     */
    class UpdateView(val isReload: Boolean, val animate: Boolean) : RetailPriceViewState(), Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (isReload) 1 else 0)
            out.writeInt(if (animate) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UpdateView> = object : Parcelable.Creator<UpdateView> {
                override fun createFromParcel(parcel: Parcel): UpdateView {
                    return UpdateView(parcel.readInt() != 0, parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<UpdateView?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * The message is written even when it is the NO_MESSAGE default, because the reader cannot
     * tell that a default was used.
     */
    class ShowData(val animate: Boolean, val message: EmptyStateMessage = EmptyStateMessage.NO_MESSAGE) : RetailPriceViewState() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (animate) 1 else 0)
            out.writeString(message.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ShowData> = object : Parcelable.Creator<ShowData> {

                override fun createFromParcel(parcel: Parcel): ShowData {
                    // Example: ShowData(true) writes 1 and then "NO_MESSAGE", and reading gives
                    // animate = true with message NO_MESSAGE.
                    return ShowData(parcel.readInt() != 0, EmptyStateMessage.valueOf(parcel.readString()!!))
                }

                override fun newArray(size: Int): Array<ShowData?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class UpdateRateMonthSelected : RetailPriceViewState() {
        override fun describeContents(): Int {
            return 0
        }

        // Writes a placeholder value; this state carries no data
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UpdateRateMonthSelected> = object : Parcelable.Creator<UpdateRateMonthSelected> {
                override fun createFromParcel(parcel: Parcel): UpdateRateMonthSelected {
                    // Consumes the placeholder int so the parcel position moves past exactly what
                    // writeToParcel wrote and later reads stay aligned.
                    parcel.readInt()
                    return UpdateRateMonthSelected()
                }

                override fun newArray(size: Int): Array<UpdateRateMonthSelected?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class UpdateMaxMinData : RetailPriceViewState() {
        override fun describeContents(): Int {
            return 0
        }

        // Writes a placeholder value; this state carries no data
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UpdateMaxMinData> = object : Parcelable.Creator<UpdateMaxMinData> {
                override fun createFromParcel(parcel: Parcel): UpdateMaxMinData {
                    // Skips the placeholder for the same reason as in UpdateRateMonthSelected,
                    // keeping reads and writes the same size.
                    parcel.readInt()
                    return UpdateMaxMinData()
                }

                override fun newArray(size: Int): Array<UpdateMaxMinData?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
