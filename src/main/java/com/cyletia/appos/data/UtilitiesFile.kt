/*
 * Reads a whole asset file into one string, closing the reader afterwards.
 */
package com.cyletia.appos.data

import android.content.Context

class UtilitiesFile {
    companion object {
        fun readLocalFileJsonService(context: Context, fileName: String): String {
            return context.assets.open(fileName).bufferedReader().use { it.readText() }
        }
    }
}
