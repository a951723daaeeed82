/*
 * Groups four unparsed string fields: day, hour, country and price.
 */
package com.cyletia.appos.domain.model

data class PR(
    val day: String,
    val hour: String,
    val country: String,
    val price: String,
)
