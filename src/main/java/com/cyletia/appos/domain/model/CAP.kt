/*
 * Immutable holder of six strings, with data-class equality, hashing and copy.
 */
package com.cyletia.appos.domain.model

data class CAP(val day: String, val hour: String,
               val INT: String, val sen: String,
               val com: String, val uti: String) {
}
