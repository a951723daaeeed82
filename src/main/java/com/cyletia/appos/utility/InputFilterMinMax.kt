package com.cyletia.appos.utility

import android.text.InputFilter
import android.text.Spanned

/**
 * Accepts a whole number from min to max, both included; for example ("1", "100") takes "7" and
 * "100" but not "0" or "101". A change that would leave any other text is dropped; the field may
 * always be emptied.
 */
class InputFilterMinMax(min: String, max: String) : InputFilter {

    private val min: Int = min.toInt()
    private val max: Int = max.toInt()

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val result = StringBuilder(dest)
            .replace(dstart, dend, source.subSequence(start, end).toString())
            .toString()
        if (result.isEmpty()) {
            return null
        }
        if (!result.all { it in '0'..'9' }) {
            return ""
        }
        val value = result.toIntOrNull() ?: return ""
        return if (value in min..max) null else ""
    }
}
