/*
 * Holds the optional TariffData passed to the retailer main screen as a navigation argument, and
 * converts it to and from a Bundle or a SavedStateHandle under the key "tariffData". Both writers
 * and both readers decide at runtime, by reflection on TariffData's class, whether it travels as
 * Parcelable or Serializable, with Parcelable tried first.
 */
package com.cyletia.appos.ui.retailer.main

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.cyletia.appos.model.retailer.TariffData
import java.io.Serializable

data class RetailerMainFragmentArgs(
    val tariffData: TariffData? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // If TariffData implements neither interface, nothing is stored, so fromBundle later finds
        // no key and yields a null tariffData. A null tariffData is still stored, as a key holding
        // a null value.
        if (Parcelable::class.java.isAssignableFrom(TariffData::class.java)) {
            result.putParcelable("tariffData", this.tariffData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TariffData::class.java)) {
            result.putSerializable("tariffData", this.tariffData as Serializable?)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(TariffData::class.java)) {
            result.set("tariffData", this.tariffData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TariffData::class.java)) {
            result.set("tariffData", this.tariffData as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RetailerMainFragmentArgs {
            // Sets the class loader so the Bundle can rebuild app-defined classes such as
            // TariffData when it unparcels its contents.
            bundle.classLoader = RetailerMainFragmentArgs::class.java.classLoader
            val __tariffData : TariffData?
            if (bundle.containsKey("tariffData")) {
                if (Parcelable::class.java.isAssignableFrom(TariffData::class.java) ||
                        Serializable::class.java.isAssignableFrom(TariffData::class.java)) {
                    __tariffData = bundle.get("tariffData") as TariffData?
                } else {
                    throw UnsupportedOperationException(TariffData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __tariffData = null
            }
            return RetailerMainFragmentArgs(__tariffData)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RetailerMainFragmentArgs {
            val __tariffData : TariffData?
            if (savedStateHandle.contains("tariffData")) {
                if (Parcelable::class.java.isAssignableFrom(TariffData::class.java) ||
                        Serializable::class.java.isAssignableFrom(TariffData::class.java)) {
                    __tariffData = savedStateHandle.get<TariffData?>("tariffData")
                } else {
                    throw UnsupportedOperationException(TariffData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __tariffData = null
            }
            return RetailerMainFragmentArgs(__tariffData)
        }
    }
}
