/*
 * Holds the shape key strings, whose exact spelling and accents matter.
 */
package com.cyletia.appos.utility.enums

enum class LottieKeyShape(val value: String) {
    GROUP("Grupo 1"),
    FILL("Relleno 1"),
    RECTANGLE_WHOLESALER("Rectángulo 1"),
    RECTANGLE_EXCHANGES("Rectangle")
}
