/*
 * Defines the states the home screen can be in, and each one can be written to and rebuilt from an
 * Android Parcel. The two cases without fields still write and read one int. The other two store
 * their single field. Each CREATOR must read exactly what its class's writeToParcel wrote, in the
 * same order.
 */
package com.cyletia.appos.ui.home

import android.os.Parcel
import android.os.Parcelable
import com.cyletia.appos.base.BaseState
import com.cyletia.appos.utility.enums.EmptyStateMessage

/**
 * Because the class is sealed, every subtype is known at compile time, so a when over a
 * HomeViewState can be exhaustive without an else branch.
 */
sealed class HomeViewState : BaseState() {

    class RunLogicFirstTime : HomeViewState(), Parcelable {

        companion object CREATOR : Parcelable.Creator<RunLogicFirstTime> {
            override fun createFromParcel(parcel: Parcel): RunLogicFirstTime {
                // Reads the int that writeToParcel wrote and throws it away, so the parcel's read
                // position moves past it. The value itself is never used.
                parcel.readInt()
                return RunLogicFirstTime()
            }

            override fun newArray(size: Int): Array<RunLogicFirstTime?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

    }

    class ConfigParams : HomeViewState(), Parcelable {

        companion object CREATOR : Parcelable.Creator<ConfigParams> {
            override fun createFromParcel(parcel: Parcel): ConfigParams {
                // Reads and drops the single int that writeToParcel writes, which keeps reads and
                // writes paired.
                parcel.readInt()
                return ConfigParams()
            }

            override fun newArray(size: Int): Array<ConfigParams?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    class ShowBannerError(val message: EmptyStateMessage) : HomeViewState(), Parcelable {
        companion object CREATOR : Parcelable.Creator<ShowBannerError> {
            override fun createFromParcel(parcel: Parcel): ShowBannerError {

                // The enum is stored by its name. A null string makes the !! throw, and a name
                // that is not an EmptyStateMessage constant makes valueOf throw
                // IllegalArgumentException.
                return ShowBannerError(EmptyStateMessage.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<ShowBannerError?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(message.name)
        }
    }

    class SwipeRefreshing(val isRefreshing : Boolean) : HomeViewState(), Parcelable {
        companion object CREATOR : Parcelable.Creator<SwipeRefreshing> {
            override fun createFromParcel(parcel: Parcel): SwipeRefreshing {
                // Any non-zero int decodes as true. This matches writeToParcel, which writes 1 for
                // true and 0 for false.
                return SwipeRefreshing(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<SwipeRefreshing?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isRefreshing) 1 else 0)
        }
    }
}
