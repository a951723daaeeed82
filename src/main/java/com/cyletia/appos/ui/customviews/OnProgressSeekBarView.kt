/*
 * Single-method callback that reports an integer progress value to a listener.
 */
package com.cyletia.appos.ui.customviews

interface OnProgressSeekBarView {
    fun onProgressSeekBarView(progress: Int)
}
