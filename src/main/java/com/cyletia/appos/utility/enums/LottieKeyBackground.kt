/*
 * Holds the background key strings, which differ only in letter case.
 */
package com.cyletia.appos.utility.enums

enum class LottieKeyBackground(val value: String) {
    BG("bg"),
    BG_EXCHANGES("BG"),
}
