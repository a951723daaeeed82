package com.cyletia.appos.utility

/**
 * Clase para centralizar las contantes que se vayan a usar en la aplicación
 */
const val CACHE_ENABLED = true
const val COMPARE_ENABLED = false
const val SELECTOR_ENABLED = false
const val MAX_MIN_ENABLED = false
const val MOCK_ENABLED = false
const val MOCK23H_ENABLED = false
const val MOCK25H_ENABLED = false
const val MOCK_SPECIAL = false
const val MOCK_SELFCONSUMPTION = false
const val MOCK_CEUTA_MELILLA = false
const val MAX_ALERTS_NOTIFICATIONS = 15
const val INVALID_INT_VALUE = -1
const val ANIMATION_PROGRESS_GENERATION = 800
const val ANIMATION_PROGRESS_MAXMIN = 300
const val DELAY_BEFORE_HIDE_LOADER = 300L
/**
 * Unlike the constants above, these are mutable process-wide globals, so any writer changes the
 * value for every reader in the app.
 */
var POSITIONPLUS = false
var POSITIONLESS = false
