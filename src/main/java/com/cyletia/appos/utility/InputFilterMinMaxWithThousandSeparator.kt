package com.cyletia.appos.utility

import android.text.InputFilter
import android.text.Spanned

/**
 * Accepts a whole number from min to max, both included, written with or without thousand
 * separators ("." or ","), so the text the field formats itself, such as "12.345", passes as
 * well as typed digits. A change that would leave any other text is dropped; the field may always
 * be emptied.
 */
class InputFilterMinMaxWithThousandSeparator(private val min: Int, private val max: Int) : InputFilter {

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
            .replace(".", "")
            .replace(",", "")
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
