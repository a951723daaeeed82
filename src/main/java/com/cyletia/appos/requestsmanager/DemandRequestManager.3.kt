package com.cyletia.appos.requestsmanager

import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.enums.Territory

class DemandRequestManager : BaseRequestManager() {

    /**
     * Starts false, so compareMode() sends no request until this flag is switched on.
     */
    private var compareMode: Boolean = false


    // Runs the demand requests for the chosen territory when compare mode is on.
    private suspend fun compareMode(
        territory: Territory,
        firsStartDayToCompare: String,
        finalEndDayToCompare: String
    ) {
        // Both bounds come from getDateTimeCompare(). Only the national request takes them, and
        // even the Canary branch receives just the two compare days.
        val startDateWithTimeForCanary =
            DateUtilities.getStartDayWithTimeCanaryToCallService(getDateTimeCompare())
        val endDateWithTimeForCanary =
            DateUtilities.getEndDayWithTimeCanaryToCallService(getDateTimeCompare())

        if (compareMode) {
            // Every branch passes true as its last argument. Territories not listed fall to the
            // empty else and send nothing.
            when (territory) {
                Territory.NATIONAL -> getRequestNational(
                    firsStartDayToCompare,
                    finalEndDayToCompare,
                    startDateWithTimeForCanary,
                    endDateWithTimeForCanary,
                    true
                )

                Territory.PENINSULA -> getRequestPeninsula(
                    firsStartDayToCompare,
                    finalEndDayToCompare,
                    true
                )

                Territory.BALEARIC -> getRequestBalearic(
                    firsStartDayToCompare,
                    finalEndDayToCompare,
                    true
                )

                Territory.CANARY -> getRequestCanary(
                    firsStartDayToCompare,
                    finalEndDayToCompare,
                    true
                )

                Territory.CEUTA -> getRequestCeuta(firsStartDayToCompare, finalEndDayToCompare, true)
                Territory.MELILLA -> getRequestMelilla(
                    firsStartDayToCompare,
                    finalEndDayToCompare,
                    true
                )

                else -> {}
            }
        }
    }
}
