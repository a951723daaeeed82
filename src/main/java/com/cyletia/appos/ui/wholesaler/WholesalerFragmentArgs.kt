/*
 * Holds the wholesaler screen's single navigation argument, a section name that defaults to an
 * empty string. It converts that argument to and from a Bundle or SavedStateHandle, always under
 * the key "section".
 */
package com.cyletia.appos.ui.wholesaler

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WholesalerFragmentArgs(
    val section: String = ""
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("section", this.section)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("section", this.section)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WholesalerFragmentArgs {
            // Sets the class loader so the bundle's contents are read with this app's classes.
            bundle.setClassLoader(WholesalerFragmentArgs::class.java.classLoader)
            // A missing key yields the default empty string, while a key present with a null value
            // throws IllegalArgumentException, so section is never null; for example, an empty
            // Bundle gives section "".
            val __section : String?
            if (bundle.containsKey("section")) {
                __section = bundle.getString("section")
                if (__section == null) {
                    throw IllegalArgumentException("Argument \"section\" is marked as non-null but was passed a null value.")
                }
            } else {
                __section = ""
            }
            return WholesalerFragmentArgs(__section)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WholesalerFragmentArgs {
            // Same rules as fromBundle, applied to a SavedStateHandle.
            val __section : String?
            if (savedStateHandle.contains("section")) {
                __section = savedStateHandle["section"]
                if (__section == null) {
                    throw IllegalArgumentException("Argument \"section\" is marked as non-null but was passed a null value")
                }
            } else {
                __section = ""
            }
            return WholesalerFragmentArgs(__section)
        }
    }
}
