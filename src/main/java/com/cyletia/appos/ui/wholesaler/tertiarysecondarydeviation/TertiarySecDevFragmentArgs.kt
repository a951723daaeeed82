/*
 * Carries one navigation argument, section, which defaults to an empty string, and moves it to and
 * from a Bundle or a SavedStateHandle under the key "section". The two from* factories read back
 * what toBundle and toSavedStateHandle write.
 */
package com.cyletia.appos.ui.wholesaler.tertiarysecondarydeviation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class TertiarySecDevFragmentArgs(
        val section: String = ""
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("section", this.section)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("section", this.section)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TertiarySecDevFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = TertiarySecDevFragmentArgs::class.java.classLoader
            // A missing key gives the same empty-string default as the constructor, but a key that
            // is present with a null value is rejected.
            val __section : String?
            if (bundle.containsKey("section")) {
                __section = bundle.getString("section")
                if (__section == null) {
                    throw IllegalArgumentException("Argument \"section\" is marked as non-null but was passed a null value.")
                }
            } else {
                __section = ""
            }
            return TertiarySecDevFragmentArgs(__section)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TertiarySecDevFragmentArgs {
            // Same rule as fromBundle: an absent key gives an empty string and a stored null
            // throws, with no class loader step.
            val __section : String?
            if (savedStateHandle.contains("section")) {
                __section = savedStateHandle["section"]
                if (__section == null) {
                    throw IllegalArgumentException("Argument \"section\" is marked as non-null but was passed a null value")
                }
            } else {
                __section = ""
            }
            return TertiarySecDevFragmentArgs(__section)
        }
    }
}
