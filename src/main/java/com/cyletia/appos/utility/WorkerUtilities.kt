/*
 * Schedules and cancels the periodic alert workers through WorkManager. programWorker sends each
 * request to startWorker or cancelWorker. startWorker matches each WorkerTag to its worker class
 * and builds a periodic request that needs a network connection and carries the tag. buildWork
 * then enqueues it as unique periodic work named after that same tag. Because the name and the tag
 * are the same string, enabling an alert again updates its existing work instead of adding a
 * second copy, and cancelling by tag removes it.
 */
package com.cyletia.appos.utility

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.Operation
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.google.common.util.concurrent.ListenableFuture
import com.cyletia.appos.workers.DemandWorker
import com.cyletia.appos.workers.EmissionsWorker
import com.cyletia.appos.workers.GenerationWorker
import com.cyletia.appos.workers.RetailPriceWorker
import com.cyletia.appos.workers.WholesalerWorker
import java.util.concurrent.TimeUnit

/**
 * isActive true schedules the worker for this tag and false cancels it. A repeated true updates
 * the existing unique work.
 */
fun programWorker(context: Context, isActive: Boolean, workerTag: WorkerTag) {
    if (isActive) {
        startWorker(context, workerTag)
    } else {
        cancelWorker(context, workerTag)
    }
}

@JvmName("programWorkerOf") fun Context.programWorker(isActive: Boolean, workerTag: WorkerTag) = programWorker(this, isActive, workerTag)

private fun startWorker(context: Context, workerTag: WorkerTag) {
    // The branches differ only in the worker class; the tag and interval come from the entry, e.g.
    // every 60 minutes for ALERT_RETAIL. WorkManager's minimum periodic interval is 15 minutes,
    // which the shortest entries equal.
    when(workerTag) {
        WorkerTag.ALERT_DEMAND -> {
            val request = PeriodicWorkRequest.Builder(DemandWorker::class.java,
                workerTag.intervalMinutes, TimeUnit.MINUTES)
                .setConstraints(getConstraints())
                .addTag(workerTag.value)
                .build()
            buildWork(context, workerTag.value, request)
        }
        WorkerTag.ALERT_GENERATION -> {
            val request = PeriodicWorkRequest.Builder(GenerationWorker::class.java,
                workerTag.intervalMinutes, TimeUnit.MINUTES)
                .setConstraints(getConstraints())
                .addTag(workerTag.value)
                .build()
            buildWork(context, workerTag.value, request)
        }
        WorkerTag.ALERT_EMISSIONS -> {
            val request = PeriodicWorkRequest.Builder(EmissionsWorker::class.java,
                workerTag.intervalMinutes, TimeUnit.MINUTES)
                .setConstraints(getConstraints())
                .addTag(workerTag.value)
                .build()
            buildWork(context, workerTag.value, request)
        }
        WorkerTag.ALERT_WHOLESALER -> {
            val request = PeriodicWorkRequest.Builder(WholesalerWorker::class.java,
                workerTag.intervalMinutes, TimeUnit.MINUTES)
                .setConstraints(getConstraints())
                .addTag(workerTag.value)
                .build()
            buildWork(context, workerTag.value, request)
        }
        WorkerTag.ALERT_RETAIL -> {
            val request = PeriodicWorkRequest.Builder(RetailPriceWorker::class.java,
                workerTag.intervalMinutes, TimeUnit.MINUTES)
                .setConstraints(getConstraints())
                .addTag(workerTag.value)
                .build()
            buildWork(context, workerTag.value, request)
        }

    }
}

fun cancelWorker(context: Context, workerTag: WorkerTag) {
    // Removes every work request with this tag, including the unique periodic work that buildWork
    // enqueued under the same string.
    WorkManager.getInstance(context).cancelAllWorkByTag(workerTag.value)
}

@JvmName("cancelWorkerOf") fun Context.cancelWorker(workerTag: WorkerTag) = cancelWorker(this, workerTag)

fun cancelAllWorker(context: Context) {
    // Cancels the workers of all WorkerTag entries, whether or not they were scheduled.
    WorkerTag.values().forEach { tag ->
        cancelWorker(context, tag)
    }
}

/**
 * Builds the same request as a startWorker branch, with the reified T supplying the worker class
 * and the caller choosing the interval's time unit.
 */
private inline fun <reified T: ListenableWorker> scheduleWorkManager(context: Context, timeUnit: TimeUnit, workerTag: WorkerTag) {
    val workRequest = PeriodicWorkRequest.Builder(T::class.java, workerTag.intervalMinutes, timeUnit)
        .setConstraints(getConstraints())
        .addTag(workerTag.value)
        .build()
    buildWork(context, workerTag.value, workRequest)
}

/**
 * The same as the overload above, with the interval fixed to minutes.
 */
private inline fun <reified T: ListenableWorker> scheduleWorkManager(context: Context, workerTag: WorkerTag) {
    val workRequest = PeriodicWorkRequest.Builder(T::class.java, workerTag.intervalMinutes, TimeUnit.MINUTES)
        .setConstraints(getConstraints())
        .addTag(workerTag.value)
        .build()
    buildWork(context, workerTag.value, workRequest)
}

// Private
private fun getConstraints(): Constraints {
    // Each run waits until some network is connected.
    return Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()
}

/**
 * UPDATE keeps already enqueued work under this name and its timing, but applies the new request's
 * spec to it. The returned future completes once enqueueing is done, and the callers here do not
 * read it.
 */
private fun buildWork(context: Context, tag: String, workRequest: PeriodicWorkRequest): ListenableFuture<Operation.State.SUCCESS> {
    return WorkManager.getInstance(context).enqueueUniquePeriodicWork(
        tag,
        ExistingPeriodicWorkPolicy.UPDATE,
        workRequest
    ).result
}
