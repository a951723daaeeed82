package com.cyletia.appos.model.generation

import com.cyletia.appos.model.ChangeMeasureTime

/**
 * A singleton object that inherits from [ChangeMeasureTime] to handle
 * time-based changes specifically for the generation domain.
 *
 * This object exposes a `getInstance()` function for convenient access from Java.
 */
object ChangeMeasureTimeGeneration : ChangeMeasureTime() {
    /** Returns the singleton instance of [ChangeMeasureTimeGeneration]. */
    fun getInstance(): ChangeMeasureTimeGeneration = this

    val instance: ChangeMeasureTimeGeneration @JvmName("instance") get() = this
}
