/*
 * Holds the per-request state that subclasses share: an optional listener, a success flag and an
 * empty-state message. init must run before scope, dateTime or dateTimeCompare are read, because
 * they are lateinit. It sets the flag and message from network availability and tells the listener
 * the request is starting. cancelRequest later marks the request failed with a reason.
 */
package com.cyletia.appos.base

import android.content.Context
import android.util.Log
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.NetworkUtilities
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.EmptyStateMessage
import kotlinx.coroutines.CoroutineScope
import org.joda.time.DateTime
import org.koin.core.component.KoinComponent

abstract class BaseRequestManager(protected val context: Context) : KoinComponent {
    var callback: OnRequestListener? = null
        /**
         * Renaming the JVM setter stops it clashing with setCallback below, which has the same
         * signature.
         */
        @JvmName("setCallbackListener") set

    fun setCallback(callback: OnRequestListener?) {
        this.callback = callback
    }

    protected var message = EmptyStateMessage.NO_MESSAGE
    protected var result: Boolean = true

    protected lateinit var scope: CoroutineScope
    protected lateinit var dateTime: DateTime
    protected lateinit var dateTimeCompare: DateTime

    abstract val data: Any?
    protected abstract val category: Category

    protected fun <T> init(
        clase: Class<T>, scope: CoroutineScope, dateTime: DateTime = DateUtilities.getDateTimeNow(),
        dateTimeCompare: DateTime = DateUtilities.getDateTimeNow()
    ) {
        Log.d(clase.name, category.name)
        // When offline, result becomes false and message becomes INTERNET; otherwise any earlier
        // message is cleared.
        result = NetworkUtilities.isInternetAvailable(context)
        message = if (result) EmptyStateMessage.NO_MESSAGE else EmptyStateMessage.INTERNET

        // The listener is notified even when offline, so it sees the start before any failure.
        callback?.preExecuteRequest(category)
        this.scope = scope
        this.dateTime = dateTime
        this.dateTimeCompare = dateTimeCompare
    }

    /**
     * The default reason is LOAD_DATA; the flag stays false until init runs again.
     */
    protected fun cancelRequest(message: EmptyStateMessage = EmptyStateMessage.LOAD_DATA) {
        this.message = message
        result = false
    }

    interface OnRequestListener {
        fun preExecuteRequest(category: Category = Category.NONE)
        fun successRequest(category: Category = Category.NONE)
        fun loadDataByRequestManager(category: Category)
        fun cancelRequest(category: Category = Category.NONE, message: EmptyStateMessage)
    }


}
