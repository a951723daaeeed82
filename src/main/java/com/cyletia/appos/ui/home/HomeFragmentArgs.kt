/*
 * Holds the single homeExtra navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "homeExtra".
 */
package com.cyletia.appos.ui.home

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * An argument that is never passed becomes the empty string, not null.
 */
data class HomeFragmentArgs(
    val homeExtra: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("homeExtra", this.homeExtra)
        return bundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()
        savedStateHandle.set("homeExtra", this.homeExtra)
        return savedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeFragmentArgs {
            // The bundle's class loader is set before reading so that unparcelling uses this app's
            // loader.
            bundle.classLoader = HomeFragmentArgs::class.java.classLoader
            val __homeExtra : String
            when {
                // A missing key falls back to the empty default, but a key that is present with a
                // null value throws IllegalArgumentException.
                bundle.containsKey("homeExtra") -> {
                    __homeExtra = bundle.getString("homeExtra") ?: throw IllegalArgumentException("Argument \"homeExtra\" is marked as non-null but was passed a null value.")
                }
                else -> __homeExtra = ""
            }
            return HomeFragmentArgs(__homeExtra)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HomeFragmentArgs {
            val __homeExtra : String?
            if (savedStateHandle.contains("homeExtra")) {
                // Same rule as fromBundle: absent means empty, present but null throws.
                __homeExtra = savedStateHandle["homeExtra"]
                if (__homeExtra == null) {
                    throw IllegalArgumentException("Argument \"homeExtra\" is marked as non-null but was passed a null value")
                }
            } else {
                __homeExtra = ""
            }
            return HomeFragmentArgs(__homeExtra)
        }
    }
}
