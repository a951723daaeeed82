/*
 * Defines the states the webview screen's view model emits, as subclasses of one sealed class so
 * observers can handle them exhaustively. Every state is Parcelable: booleans are written as ints
 * (1 or 0), ShowEmptyState also writes its message's enum name, and each CREATOR reads the values
 * back in the order they were written. RunLogicFirstTime and ShowData hold no data, so each writes
 * one placeholder int that its creator reads and discards.
 */
package com.cyletia.appos.ui.webview

import android.os.Parcel
import android.os.Parcelable

import com.cyletia.appos.base.BaseState
import com.cyletia.appos.utility.enums.EmptyStateMessage

/**
 * Descripcion: Implementa los state de la vista webview
 */
sealed class WebviewViewState : BaseState() {
    //Estado que inicia la logica de la vista
    class RunLogicFirstTime : WebviewViewState(), Parcelable {
        override fun describeContents(): Int { return 0 }
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The constant 1 holds no state; createFromParcel reads it back only so that reads
            // match writes.
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<RunLogicFirstTime> {
            override fun createFromParcel(parcel: Parcel): RunLogicFirstTime {
                parcel.readInt()
                return RunLogicFirstTime()
            }

            override fun newArray(size: Int): Array<RunLogicFirstTime?> {
                // Returns an array of the requested size with every slot null, for the Parcelable
                // framework to fill.
                return arrayOfNulls(size)
            }
        }
    }
    //Estado que inicia la informacion cuando este cargada
    class ShowData : WebviewViewState(), Parcelable {
        override fun describeContents(): Int { return 0 }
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
    //Estado que muestra u oculta el loader
    class ShowLoader(val show: Boolean) : WebviewViewState(), Parcelable {
        override fun describeContents(): Int { return 0 }
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes true as 1 and false as 0; on reading, any nonzero int becomes true.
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

    //Estado que habilita el empty state dentro del webview
    class ShowEmptyState(val showEmpty: Boolean, val showButton: Boolean, val message: EmptyStateMessage = EmptyStateMessage.NO_MESSAGE) : WebviewViewState(), Parcelable {
        override fun describeContents(): Int { return 0 }
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (showEmpty) 1 else 0)
            parcel.writeInt(if (showButton) 1 else 0)
            // Stores the enum by name, so renaming an EmptyStateMessage constant makes parcels
            // written before the rename fail in valueOf.
            parcel.writeString(message.name)
        }
        companion object CREATOR : Parcelable.Creator<ShowEmptyState> {
            override fun createFromParcel(parcel: Parcel): ShowEmptyState {
                // Reads showEmpty, showButton, then the message name, matching the write order; a
                // null name throws at the !! assertion.
                return ShowEmptyState(parcel.readInt() != 0, parcel.readInt() != 0, EmptyStateMessage.valueOf(parcel.readString()!!))
            }
            override fun newArray(size: Int): Array<ShowEmptyState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
