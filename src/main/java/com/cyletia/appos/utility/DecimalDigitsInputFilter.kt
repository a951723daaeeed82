package com.cyletia.appos.utility

import android.text.InputFilter
import android.text.Spanned

/**
 * Accepts a non-negative decimal number with at most digitsBeforeZero digits in its whole part
 * and digitsAfterZero in its fraction, written with "," or "." as the decimal separator; for
 * example (3, 2) takes "999,99" but not "1000" or "1.234". A change that would leave any other
 * text is dropped; the field may always be emptied.
 */
class DecimalDigitsInputFilter(digitsBeforeZero: Int, digitsAfterZero: Int) : InputFilter {

    private val pattern = Regex("[0-9]{0,$digitsBeforeZero}([.,][0-9]{0,$digitsAfterZero})?")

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
        // null keeps the change as typed, "" drops it.
        return if (pattern.matches(result)) null else ""
    }
}
