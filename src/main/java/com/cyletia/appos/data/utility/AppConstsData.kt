/*
 * Declares a single top-level compile-time Boolean flag, set false.
 */
package com.cyletia.appos.data.utility

/**
 * Being const, its value is inlined wherever it's read.
 */
const val TEST_MODE = false
