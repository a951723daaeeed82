/*
 * Wraps a click listener so that clicks arriving less than 200 ms after the last accepted click
 * are dropped. The extension functions install the wrapper on a view from either a lambda or an
 * existing listener.
 */
package com.cyletia.appos.utility

import android.view.View

class SafeSingleClickListener(
    listener: View.OnClickListener,

    ) : View.OnClickListener {

    private val onClickListener: View.OnClickListener = listener

    constructor(
        listener: (View) -> Unit
    ) : this(
        View.OnClickListener { listener(it) }
    )

    override fun onClick(v: View) {

        val currentTimeMillis = System.currentTimeMillis()

        if (currentTimeMillis >= previousClickTimeMillis + DELAY_MILLIS) {

            previousClickTimeMillis = currentTimeMillis

            onClickListener.onClick(v)
        }
    }

    companion object {

        private const val DELAY_MILLIS = 200L
        /**
         * Kept in the companion object, so it is shared by every instance: an accepted click on
         * one view also blocks clicks on every other wrapped view for the delay.
         */
        private var previousClickTimeMillis = 0L
    }
}

fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    val safeClickListener = SafeSingleClickListener {
        onSafeClick(it)
    }
    setOnClickListener(safeClickListener)
}

fun View.setSafeOnClickListener(l: View.OnClickListener) {

    setOnClickListener(SafeSingleClickListener(l))
}
