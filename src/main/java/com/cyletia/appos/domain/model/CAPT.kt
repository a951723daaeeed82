/*
 * Immutable holder of five strings: CAP's fields without INT.
 */
package com.cyletia.appos.domain.model

data class CAPT(val day: String,
                val hour: String,
                val sen: String,
                val com: String,
                val uti: String) { }
