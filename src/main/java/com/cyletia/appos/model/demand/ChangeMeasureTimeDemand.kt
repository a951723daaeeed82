/*
 * Singleton ChangeMeasureTime whose instance property is set to the object itself on
 * initialization.
 */
package com.cyletia.appos.model.demand

import com.cyletia.appos.model.ChangeMeasureTime

object ChangeMeasureTimeDemand : ChangeMeasureTime(){

    var instance : ChangeMeasureTimeDemand? = null
        private set

    init {
        if(instance == null)
            instance = this
    }

}
