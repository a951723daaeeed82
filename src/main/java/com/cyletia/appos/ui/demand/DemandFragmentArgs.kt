/*
 * Carries an optional DemandData and TechnologyData into the demand screen and turns them into, or
 * back from, a Bundle or a SavedStateHandle. Both directions use the keys "demandData" and
 * "techData", so renaming a key in one method without the others breaks the round trip. The
 * storage call for each value is picked at run time by checking whether the model class implements
 * Parcelable or Serializable. A key that is absent on read gives null, so an empty bundle yields
 * DemandFragmentArgs(null, null).
 */
package com.cyletia.appos.ui.demand

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.cyletia.appos.model.demand.DemandData
import com.cyletia.appos.model.demand.TechnologyData
import java.io.Serializable

data class DemandFragmentArgs(
    val demandData: DemandData? = null,
    val techData: TechnologyData? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a class implementing both is stored as a
        // Parcelable; if it implements neither, no key is written at all.
        if (Parcelable::class.java.isAssignableFrom(DemandData::class.java)) {
            // The safe cast yields null when the value is null, so a null demandData is still
            // stored under its key rather than left out.
            result.putParcelable("demandData", this.demandData as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DemandData::class.java)) {
            result.putSerializable("demandData", this.demandData as? Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(TechnologyData::class.java)) {
            result.putParcelable("techData", this.techData as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TechnologyData::class.java)) {
            result.putSerializable("techData", this.techData as? Serializable)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Mirrors toBundle step for step, so a handle built here can be read back by
        // fromSavedStateHandle with the same keys.
        if (Parcelable::class.java.isAssignableFrom(DemandData::class.java)) {
            result.set("demandData", this.demandData as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DemandData::class.java)) {
            result.set("demandData", this.demandData as? Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(TechnologyData::class.java)) {
            result.set("techData", this.techData as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TechnologyData::class.java)) {
            result.set("techData", this.techData as? Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DemandFragmentArgs {
            // The class loader must be set before any get call, so that Parcelable values are
            // unmarshalled with this app's classes.
            bundle.classLoader = DemandFragmentArgs::class.java.classLoader
            val __demandData : DemandData?
            if (bundle.containsKey("demandData")) {
                // A key can be present while the type implements neither interface; that case
                // throws rather than returning a half-filled object.
                if (Parcelable::class.java.isAssignableFrom(DemandData::class.java) ||
                    Serializable::class.java.isAssignableFrom(DemandData::class.java)) {
                    // The cast allows null, so a stored null gives null, but a value of another
                    // type under this key throws ClassCastException.
                    __demandData = bundle.get("demandData") as DemandData?
                } else {
                    throw UnsupportedOperationException(DemandData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Absence of the key is treated the same as a null argument.
                __demandData = null
            }
            val __techData : TechnologyData?
            if (bundle.containsKey("techData")) {
                if (Parcelable::class.java.isAssignableFrom(TechnologyData::class.java) ||
                    Serializable::class.java.isAssignableFrom(TechnologyData::class.java)) {
                    __techData = bundle.get("techData") as TechnologyData?
                } else {
                    throw UnsupportedOperationException(TechnologyData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __techData = null
            }
            return DemandFragmentArgs(__demandData, __techData)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DemandFragmentArgs {
            val __demandData : DemandData?
            if (savedStateHandle.contains("demandData")) {
                if (Parcelable::class.java.isAssignableFrom(DemandData::class.java) ||
                            Serializable::class.java.isAssignableFrom(DemandData::class.java)) {
                    // The value is read with the generic get operator and inferred as DemandData?,
                    // so there is no class-loader step here, unlike fromBundle.
                    __demandData = savedStateHandle["demandData"]
                } else {
                    throw UnsupportedOperationException(DemandData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __demandData = null
            }
            val __techData : TechnologyData?
            if (savedStateHandle.contains("techData")) {
                if (Parcelable::class.java.isAssignableFrom(TechnologyData::class.java) ||
                            Serializable::class.java.isAssignableFrom(TechnologyData::class.java)) {
                    __techData = savedStateHandle["techData"]
                } else {
                    throw UnsupportedOperationException(TechnologyData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __techData = null
            }
            return DemandFragmentArgs(__demandData, __techData)
        }
    }
}
