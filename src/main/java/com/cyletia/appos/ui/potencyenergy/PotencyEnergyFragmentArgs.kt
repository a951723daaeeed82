/*
 * Carries the optional PotencyEnergyModeData navigation argument in and out of a Bundle or a
 * SavedStateHandle. Both writers and both readers use the same "potencyEnergyModeData" key, so a
 * rename must touch all four. The storage form is picked at runtime from the class's interfaces. A
 * missing key reads back as null.
 */
package com.cyletia.appos.ui.potencyenergy

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.cyletia.appos.model.potencyenergy.PotencyEnergyModeData
import java.io.Serializable

data class PotencyEnergyFragmentArgs(
  val potencyEnergyModeData: PotencyEnergyModeData? = null
) : NavArgs {
  @Suppress("CHECKSTYLE.MethodNameMinLength")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both is stored as Parcelable. A type
    // implementing neither leaves the Bundle empty, and reading it back gives null.
    if (Parcelable::class.java.isAssignableFrom(PotencyEnergyModeData::class.java)) {
      result.putParcelable("potencyEnergyModeData", this.potencyEnergyModeData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PotencyEnergyModeData::class.java)) {
      result.putSerializable("potencyEnergyModeData", this.potencyEnergyModeData as
          Serializable?)
    }
    return result
  }

  @Suppress("CHECKSTYLE.MethodNameMinLength")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(PotencyEnergyModeData::class.java)) {
      result.set("potencyEnergyModeData", this.potencyEnergyModeData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PotencyEnergyModeData::class.java)) {
      result.set("potencyEnergyModeData", this.potencyEnergyModeData as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PotencyEnergyFragmentArgs {
      // Setting the fragment's class loader lets the Bundle rebuild the app's own
      // PotencyEnergyModeData class when the value is read.
      bundle.setClassLoader(PotencyEnergyFragmentArgs::class.java.classLoader)
      val __potencyEnergyModeData : PotencyEnergyModeData?
      if (bundle.containsKey("potencyEnergyModeData")) {
        if (Parcelable::class.java.isAssignableFrom(PotencyEnergyModeData::class.java) ||
            Serializable::class.java.isAssignableFrom(PotencyEnergyModeData::class.java)) {
          // A key that is present but holds null also gives null through the nullable cast.
          __potencyEnergyModeData = bundle.get("potencyEnergyModeData") as PotencyEnergyModeData?
        } else {
          // This throws only when the key exists and the class is neither Parcelable nor
          // Serializable. An absent key never reaches this branch.
          throw UnsupportedOperationException(PotencyEnergyModeData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __potencyEnergyModeData = null
      }
      return PotencyEnergyFragmentArgs(__potencyEnergyModeData)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PotencyEnergyFragmentArgs
        {
      val __potencyEnergyModeData : PotencyEnergyModeData?
      if (savedStateHandle.contains("potencyEnergyModeData")) {
        if (Parcelable::class.java.isAssignableFrom(PotencyEnergyModeData::class.java) ||
            Serializable::class.java.isAssignableFrom(PotencyEnergyModeData::class.java)) {
          __potencyEnergyModeData =
              savedStateHandle.get<PotencyEnergyModeData?>("potencyEnergyModeData")
        } else {
          throw UnsupportedOperationException(PotencyEnergyModeData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __potencyEnergyModeData = null
      }
      return PotencyEnergyFragmentArgs(__potencyEnergyModeData)
    }
  }
}
