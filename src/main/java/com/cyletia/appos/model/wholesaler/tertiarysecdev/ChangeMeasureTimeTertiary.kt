/*
 * Keeps the single ChangeMeasureTimeTertiary object reachable through a nullable instance
 * property. The init block sets that property to the object itself, and getInstance returns it.
 */
package com.cyletia.appos.model.wholesaler.tertiarysecdev

import com.cyletia.appos.model.ChangeMeasureTime

/**
 * *************************** Change measure time Tertiary ***************************
 */
object ChangeMeasureTimeTertiary : ChangeMeasureTime() {

    @get:JvmName("instance") var instance: ChangeMeasureTimeTertiary? = null
        private set

    init {
        //singleton
        if (instance == null) {
            instance = this
        }
    }

    fun getInstance(): ChangeMeasureTimeTertiary? {
        return instance
    }
}
