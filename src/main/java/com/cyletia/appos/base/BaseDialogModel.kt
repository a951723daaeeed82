/*
 * Options BaseDialog reads for its title and window size.
 */
package com.cyletia.appos.base

data class BaseDialogModel(
    val hideTitle: Boolean = true,
    val fullScreen: Boolean = false
)
