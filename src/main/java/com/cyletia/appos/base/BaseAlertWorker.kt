/*
 * Background coroutine worker base whose subclasses provide a category and notification logic, and
 * whose saveLaunchAlert helper wraps that category and the given values into an AlertData passed
 * to saveLaunchPush.
 */
package com.cyletia.appos.base

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.cyletia.appos.model.alerts.AlertData
import com.cyletia.appos.utility.saveLaunchPush
import com.cyletia.appos.utility.enums.Category

abstract class BaseAlertWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    /**
     * Read at each saveLaunchAlert call, so the value current at that moment goes into the
     * AlertData.
     */
    abstract var category: Category

    abstract fun notificationLogic()

    /**
     * Only isGreater must be passed; value defaults to 0.0 and both demand flags to false.
     */
    protected fun saveLaunchAlert(
        isGreater: Boolean,
        value: Double = 0.0,
        demandRenewable: Boolean = false,
        demandEmissions: Boolean = false
    ) {
        saveLaunchPush(applicationContext,
            AlertData(
                category = category,
                value = value,
                isGreater = isGreater,
                isDemandRenewable = demandRenewable,
                isDemandEmissions = demandEmissions
            )
        )
    }
}
