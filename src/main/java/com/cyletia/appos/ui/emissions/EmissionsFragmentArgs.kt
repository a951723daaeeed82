/*
 * Holds the one optional GenerationData navigation argument for the emissions screen and converts
 * it to and from a Bundle or a SavedStateHandle under the key "generationData". The writers choose
 * Parcelable or Serializable storage by checking GenerationData's class at runtime, and the
 * readers throw if that class is neither. A missing key reads back as null, so default-constructed
 * args round-trip cleanly.
 */
package com.cyletia.appos.ui.emissions

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.cyletia.appos.model.generation.GenerationData
import java.io.Serializable

data class EmissionsFragmentArgs(
        val generationData: GenerationData? = null
)  : NavArgs  {
fun toBundle() : Bundle {
    val __result = Bundle()
    // If GenerationData implements neither interface, nothing is stored, and fromBundle later
    // reads it as null.
    if (Parcelable::class.java.isAssignableFrom(GenerationData::class.java)) {
        __result.putParcelable("generationData", this.generationData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(GenerationData::class.java)) {
        __result.putSerializable("generationData", this.generationData as Serializable?)
    }
    return __result
  }
  fun toSavedStateHandle() : SavedStateHandle {
    val __result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(GenerationData::class.java)) {
        __result.set("generationData", this.generationData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(GenerationData::class.java)) {
        __result.set("generationData", this.generationData as Serializable?)
    }
    return __result
  }
 companion object {
@JvmStatic
fun fromBundle(bundle: Bundle) : EmissionsFragmentArgs {
  // The class loader is set before reading so the bundle can unmarshal GenerationData from this
  // app's classes.
  bundle.setClassLoader(EmissionsFragmentArgs::class.java.getClassLoader())
  val __generationData : GenerationData?
  if (bundle.containsKey("generationData")) {
  if (Parcelable::class.java.isAssignableFrom(GenerationData::class.java) ||
      Serializable::class.java.isAssignableFrom(GenerationData::class.java)) {
      // The cast succeeds only for a GenerationData or null; any other value stored under the key
      // fails here.
      __generationData = bundle.get("generationData") as GenerationData?
  } else {
    throw UnsupportedOperationException(GenerationData::class.java.getName() +
        " must implement Parcelable or Serializable or must be an Enum.")
  }
  } else {
    __generationData  = null
  }
  return EmissionsFragmentArgs(__generationData)
  }
 @JvmStatic
  fun fromSavedStateHandle(savedStateHandle: SavedStateHandle) : EmissionsFragmentArgs {
  val __generationData : GenerationData?
  if (savedStateHandle.contains("generationData")) {
        if (Parcelable::class.java.isAssignableFrom(GenerationData::class.java) ||
            Serializable::class.java.isAssignableFrom(GenerationData::class.java)) {
          __generationData = savedStateHandle.get<GenerationData?>("generationData")
        } else {
                  throw UnsupportedOperationException(GenerationData::class.java.getName() +
            " must implement Parcelable or Serializable or must be an Enum.")
            }
      } else {
        __generationData  = null
      }
      return EmissionsFragmentArgs(__generationData)
    }
    }
}
