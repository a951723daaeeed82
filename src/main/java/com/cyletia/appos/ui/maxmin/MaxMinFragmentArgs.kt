/*
 * Holds the optional MaxMinTimeModeData navigation argument and moves it into and out of a Bundle
 * or a SavedStateHandle under the single key "maxMinTimeModeData". On writing, the value's class
 * is checked at runtime: Parcelable is tried first, then Serializable. On reading, the key is
 * looked for and the stored value is cast back, and an absent key yields null. A null argument
 * still writes the key, so it reads back as null.
 */
package com.cyletia.appos.ui.maxmin

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.cyletia.appos.model.maxmin.MaxMinTimeModeData
import java.io.Serializable

data class MaxMinFragmentArgs(
    val maxMinTimeModeData: MaxMinTimeModeData? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type implementing both is stored as a
        // Parcelable. A type implementing neither writes nothing, and fromBundle then finds no key
        // and returns null.
        if (Parcelable::class.java.isAssignableFrom(MaxMinTimeModeData::class.java)) {
            result.putParcelable("maxMinTimeModeData", this.maxMinTimeModeData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MaxMinTimeModeData::class.java)) {
            result.putSerializable("maxMinTimeModeData",
                    this.maxMinTimeModeData as Serializable?)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Uses the same Parcelable-then-Serializable order as toBundle, so both targets store the
        // value the same way.
        if (Parcelable::class.java.isAssignableFrom(MaxMinTimeModeData::class.java)) {
            result.set("maxMinTimeModeData", this.maxMinTimeModeData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MaxMinTimeModeData::class.java)) {
            result.set("maxMinTimeModeData", this.maxMinTimeModeData as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MaxMinFragmentArgs {
            // Setting this class's loader lets the bundle resolve app classes such as
            // MaxMinTimeModeData when it unparcels the value.
            bundle.setClassLoader(MaxMinFragmentArgs::class.java.classLoader)
            val __maxMinTimeModeData : MaxMinTimeModeData?
            if (bundle.containsKey("maxMinTimeModeData")) {
                // Only the key's presence is tested, so a stored null passes through the nullable
                // cast as null.
                if (Parcelable::class.java.isAssignableFrom(MaxMinTimeModeData::class.java) ||
                        Serializable::class.java.isAssignableFrom(MaxMinTimeModeData::class.java)) {
                    __maxMinTimeModeData = bundle.get("maxMinTimeModeData") as MaxMinTimeModeData?
                } else {
                    // Reached only when the key exists but the type implements neither interface.
                    throw UnsupportedOperationException(MaxMinTimeModeData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key gives the same null as the constructor default.
                __maxMinTimeModeData = null
            }
            return MaxMinFragmentArgs(__maxMinTimeModeData)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MaxMinFragmentArgs {
            // Mirrors fromBundle, but no class loader is set before reading from the handle.
            val __maxMinTimeModeData : MaxMinTimeModeData?
            if (savedStateHandle.contains("maxMinTimeModeData")) {
                if (Parcelable::class.java.isAssignableFrom(MaxMinTimeModeData::class.java) ||
                        Serializable::class.java.isAssignableFrom(MaxMinTimeModeData::class.java)) {
                    __maxMinTimeModeData = savedStateHandle.get("maxMinTimeModeData") as MaxMinTimeModeData?
                } else {
                    throw UnsupportedOperationException(MaxMinTimeModeData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __maxMinTimeModeData = null
            }
            return MaxMinFragmentArgs(__maxMinTimeModeData)
        }
    }
}
