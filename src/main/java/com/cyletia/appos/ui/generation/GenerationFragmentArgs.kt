/*
 * Bundles the optional GenerationData argument passed to the generation screen, converting it to
 * and from a Bundle or a SavedStateHandle under the single key "generationData". The write methods
 * pick Parcelable or Serializable storage by checking GenerationData's class at runtime. The read
 * factories rebuild the args from either container. A missing key yields null data rather than an
 * error.
 */
package com.cyletia.appos.ui.generation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.cyletia.appos.model.generation.GenerationData
import java.io.Serializable

data class GenerationFragmentArgs(
        val generationData: GenerationData? = null
) : NavArgs {
    /**
     * Storage depends on the runtime type check: Parcelable takes priority over Serializable. If
     * GenerationData is neither, the key is never written, so fromBundle would later read it as
     * absent and return null data.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(GenerationData::class.java)) {
            result.putParcelable("generationData", this.generationData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(GenerationData::class.java)) {
            result.putSerializable("generationData", this.generationData as Serializable?)
        }

        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(GenerationData::class.java)) {
            result.set("generationData", this.generationData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(GenerationData::class.java)) {
            result.set("generationData", this.generationData as Serializable?)
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GenerationFragmentArgs {
            // The class loader is set before reading so that the stored GenerationData can be
            // resolved with this app's classes when it is unparcelled.
            bundle.classLoader = GenerationFragmentArgs::class.java.classLoader
            val __generationData : GenerationData?
            if (bundle.containsKey("generationData")) {
                // The exception is raised only when the key exists but GenerationData is neither
                // Parcelable nor Serializable. An absent key skips this check entirely.
                if (Parcelable::class.java.isAssignableFrom(GenerationData::class.java) ||
                        Serializable::class.java.isAssignableFrom(GenerationData::class.java)) {
                    __generationData = bundle.get("generationData") as GenerationData?
                } else {
                    throw UnsupportedOperationException(GenerationData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __generationData = null
            }
            return GenerationFragmentArgs(__generationData)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GenerationFragmentArgs {
            val __generationData : GenerationData?
            if (savedStateHandle.contains("generationData")) {
                if (Parcelable::class.java.isAssignableFrom(GenerationData::class.java) ||
                        Serializable::class.java.isAssignableFrom(GenerationData::class.java)) {
                    __generationData = savedStateHandle.get<GenerationData?>("generationData")
                } else {
                    throw UnsupportedOperationException(GenerationData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __generationData = null
            }
            return GenerationFragmentArgs(__generationData)
        }
    }
}
