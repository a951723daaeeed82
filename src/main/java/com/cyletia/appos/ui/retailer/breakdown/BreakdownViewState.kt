/*
 * Defines the screen states a breakdown view can be put into, as a sealed hierarchy under
 * BaseState, so a `when` over them can be exhaustive. Each of the four states carries a few flags
 * and, in two cases, an EmptyStateMessage. Each state implements Parcelable by hand so it can be
 * written to and rebuilt from a Parcel. Every CREATOR reads fields in exactly the order
 * writeToParcel writes them, and changing one side without the other shifts every later field.
 */
package com.cyletia.appos.ui.retailer.breakdown

import android.os.Parcel
import android.os.Parcelable
import com.cyletia.appos.base.BaseState
import com.cyletia.appos.utility.enums.EmptyStateMessage

sealed class BreakdownViewState : BaseState() {
    class ShowLoader(val show: Boolean) : BreakdownViewState(), Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ShowLoader> {
                override fun createFromParcel(source: Parcel): ShowLoader {
                    // Booleans travel as ints: true is written as 1 and false as 0, and any
                    // nonzero value reads back as true.
                    return ShowLoader(source.readInt() != 0)
                }

                override fun newArray(size: Int): Array<ShowLoader?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (show) 1 else 0)
        }
    }

    class ShowData(val animate: Boolean, val message: EmptyStateMessage = EmptyStateMessage.NO_MESSAGE) :
        BreakdownViewState(), Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ShowData> {
                override fun createFromParcel(parcel: Parcel): ShowData {
                    // The enum is carried by its constant name. readString()!! throws if the
                    // string is null, and valueOf throws IllegalArgumentException if the name
                    // matches no constant of EmptyStateMessage.
                    return ShowData(parcel.readInt() != 0, EmptyStateMessage.valueOf(parcel.readString()!!))
                }

                override fun newArray(size: Int): Array<ShowData?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (animate) 1 else 0)
            parcel.writeString(message.name)
        }
    }

    class ShowEmptyState(
        val showEmpty: Boolean,
        val showButton: Boolean,
        val message: EmptyStateMessage = EmptyStateMessage.NO_MESSAGE
    ) :
        BreakdownViewState(), Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ShowEmptyState> {
                override fun createFromParcel(parcel: Parcel): ShowEmptyState {
                    // Reads showEmpty, then showButton, then the message name, mirroring
                    // writeToParcel; the two adjacent ints carry no tag, so swapping them on
                    // either side would silently swap the flags.
                    return ShowEmptyState(
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        EmptyStateMessage.valueOf(parcel.readString()!!)
                    )
                }

                override fun newArray(size: Int): Array<ShowEmptyState?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (showEmpty) 1 else 0)
            parcel.writeInt(if (showButton) 1 else 0)
            parcel.writeString(message.name)
        }
    }

    class UpdateView(val isReload: Boolean) : BreakdownViewState(), Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<UpdateView> {
                override fun createFromParcel(parcel: Parcel): UpdateView {
                    return UpdateView(parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<UpdateView?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isReload) 1 else 0)
        }

    }
}
