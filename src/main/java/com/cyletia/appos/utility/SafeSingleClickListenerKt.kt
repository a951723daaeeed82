@file:JvmName("SafeSingleClickListenerKt")

package com.cyletia.appos.utility

import android.view.View

/**
 * Replaces any listener already set, and shares the 200 ms window with all other guarded views.
 */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    val safeClickListener = SafeSingleClickListener {
        onSafeClick(it)
    }
    setOnClickListener(safeClickListener)
}

fun View.setSafeOnClickListener(l: View.OnClickListener) {

    setOnClickListener(SafeSingleClickListener(l))
}
