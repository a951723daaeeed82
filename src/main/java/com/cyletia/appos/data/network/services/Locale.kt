/*
 * Supplies the default locale query value, es, that the indicator requests send.
 */
package com.cyletia.appos.data.network.services

enum class Locale(val value: String) {

    ES("es")

}
