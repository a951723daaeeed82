/*
 * Carries the optional international exchanges data between navigation destinations under the
 * single key "internationalData", writing it into a Bundle or SavedStateHandle and reading it
 * back. Writing picks the Parcelable or Serializable form by checking at runtime which interface
 * ExchangesInternationalData implements. Reading accepts either form and throws only when the type
 * supports neither. A missing key always yields an instance with null data.
 */
package com.cyletia.appos.ui.exchanges

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.cyletia.appos.model.exchanges.ExchangesInternationalData
import java.io.Serializable

data class ExchangesFragmentArgs(
    val internationalData: ExchangesInternationalData? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both interfaces is stored as
        // Parcelable. If it implements neither, no key is written and the Bundle stays empty,
        // which fromBundle then reads back as null data.
        if (Parcelable::class.java.isAssignableFrom(ExchangesInternationalData::class.java)) {
            result.putParcelable("internationalData", this.internationalData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ExchangesInternationalData::class.java)) {
            result.putSerializable("internationalData", this.internationalData as Serializable?)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ExchangesInternationalData::class.java)) {
            // Same type check and key as toBundle, so fromSavedStateHandle reads back exactly what
            // is set here.
            result.set("internationalData", this.internationalData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ExchangesInternationalData::class.java)) {
            result.set("internationalData", this.internationalData as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExchangesFragmentArgs {
            // The Bundle's class loader is set to this class's loader so that a custom Parcelable
            // stored in it can be unmarshalled when get is called below.
            bundle.classLoader = ExchangesFragmentArgs::class.java.classLoader
            val __internationalData : ExchangesInternationalData?
            if (bundle.containsKey("internationalData")) {
                // A present key whose type supports neither interface fails with
                // UnsupportedOperationException instead of falling back to null.
                if (Parcelable::class.java.isAssignableFrom(ExchangesInternationalData::class.java) ||
                    Serializable::class.java.isAssignableFrom(ExchangesInternationalData::class.java)) {
                    // A key that is present but holds null gives null here, the same result as a
                    // missing key.
                    __internationalData = bundle.get("internationalData") as ExchangesInternationalData?
                } else {
                    throw UnsupportedOperationException(ExchangesInternationalData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __internationalData = null
            }
            return ExchangesFragmentArgs(__internationalData)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ExchangesFragmentArgs {
            val __internationalData : ExchangesInternationalData?
            if (savedStateHandle.contains("internationalData")) {
                if (Parcelable::class.java.isAssignableFrom(ExchangesInternationalData::class.java) ||
                    Serializable::class.java.isAssignableFrom(ExchangesInternationalData::class.java)) {
                    // The stored object is cast back directly, so a value of another type under
                    // this key throws ClassCastException rather than being ignored.
                    __internationalData = savedStateHandle.get("internationalData") as ExchangesInternationalData?
                } else {
                    throw UnsupportedOperationException(ExchangesInternationalData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __internationalData = null
            }
            return ExchangesFragmentArgs(__internationalData)
        }
    }
}
