package com.cyletia.appos.utility

const val MINUTES = 60
const val HOURS = 24
/**
 * A month is fixed at 30 days, so twelve months make 360 days.
 */
const val DAYS = 30
const val MONTHS = 12
