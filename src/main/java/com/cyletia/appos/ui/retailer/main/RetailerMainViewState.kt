/*
 * Lists the events RetailerMainViewModel sends to the retailer main screen, as a sealed hierarchy
 * under BaseState. All five states implement Parcelable by hand with a static CREATOR. Two of them
 * carry a Boolean written as 1 or 0. The three flag-less states write the int 1, which their
 * CREATOR reads and ignores.
 */
package com.cyletia.appos.ui.retailer.main

import android.os.Parcel
import android.os.Parcelable
import com.cyletia.appos.base.BaseState

sealed class RetailerMainViewState : BaseState() {

    class RunLogicFirstTime : RetailerMainViewState(), Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RunLogicFirstTime> {
                override fun createFromParcel(parcel: Parcel): RunLogicFirstTime {
                    // The int is read only to consume what writeToParcel wrote and keep the parcel
                    // position in step; its value does not affect the result.
                    parcel.readInt()
                    return RunLogicFirstTime()
                }

                override fun newArray(size: Int): Array<RunLogicFirstTime?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes 1 regardless of state, so createFromParcel must read back exactly one int.
            parcel.writeInt(1)
        }
    }

    class UpdateLineBarTabEnabled : RetailerMainViewState(), Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<UpdateLineBarTabEnabled> {
                override fun createFromParcel(parcel: Parcel): UpdateLineBarTabEnabled {
                    parcel.readInt()
                    return UpdateLineBarTabEnabled()
                }

                override fun newArray(size: Int): Array<UpdateLineBarTabEnabled?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * enabled is a var, so a receiver can change it after the state is emitted; a parceled copy
     * carries only the value held at write time.
     */
    class UpdateSwitchRetailLineBarEnabled(var enabled: Boolean) : RetailerMainViewState(), Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<UpdateSwitchRetailLineBarEnabled> {
                override fun createFromParcel(parcel: Parcel): UpdateSwitchRetailLineBarEnabled {
                    return UpdateSwitchRetailLineBarEnabled(parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<UpdateSwitchRetailLineBarEnabled?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (enabled) 1 else 0)
        }

    }

    /**
     * visibility comes from RetailerMainViewModel.showReload, which defaults to true; it is
     * written as 1 or 0, and any nonzero int reads back as true.
     */
    class ShowReload(var visibility: Boolean) : RetailerMainViewState(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (visibility) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ShowReload> {
                override fun createFromParcel(parcel: Parcel): ShowReload {
                    return ShowReload(parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<ShowReload?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class TimeLastUpdated : RetailerMainViewState(), Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TimeLastUpdated> {
                override fun createFromParcel(parcel: Parcel): TimeLastUpdated {
                    // Consumes the single int written by writeToParcel below; the state itself
                    // carries no timestamp in the parcel.
                    parcel.readInt()
                    return TimeLastUpdated()
                }

                override fun newArray(size: Int): Array<TimeLastUpdated?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }
}
