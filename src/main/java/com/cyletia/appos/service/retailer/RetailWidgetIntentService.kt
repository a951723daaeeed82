/*
 * Runs background refreshes for retail widgets. An intent is queued as a job and handled inside a
 * blocking IO coroutine. When the intent's widget size maps to a retail widget class, the
 * controller runs for that widget id, and then an UPDATE broadcast is sent to that class.
 */
package com.cyletia.appos.service.retailer

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.JobIntentService
import com.cyletia.appos.base.BaseWidget
import com.cyletia.appos.model.widget.WidgetAction
import com.cyletia.appos.model.widget.WidgetSize
import com.cyletia.appos.ui.widget.retailer.RetailerWidgetController
import com.cyletia.appos.utility.enums.JobsId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject

class RetailWidgetIntentService : JobIntentService() {
    private val minoristaWidgetController: RetailerWidgetController by inject()

    companion object {
        fun enqueueWork(context: Context, intent: Intent) {
            // Every queued intent uses the RETAIL_PRICE ordinal as its job id, so reordering that
            // enum changes the id.
            enqueueWork(
                context,
                RetailWidgetIntentService::class.java,
                JobsId.RETAIL_PRICE.ordinal,
                intent
            )
        }
    }

    private suspend fun onHandleIntent(intentReceived: Intent) {
        Log.i("javaClass", "onHandleIntent")
        // If the size lookup returns null, the controller run and the broadcast are both skipped.
        WidgetSize.getRetailWidgetClass(BaseWidget.getWidgetSize(intentReceived))?.let { widgetClass ->
            val appWidgetId = BaseWidget.getAppWidgetId(intentReceived)
            minoristaWidgetController.run(appWidgetId, widgetClass)
            // The broadcast is sent only after the controller call returns.
            BaseWidget.sendBroadcast(this, widgetClass, WidgetAction.UPDATE, intentReceived)
        }
    }

    override fun onHandleWork(intent: Intent) {
        // onHandleWork waits for this coroutine to finish before returning.
        runBlocking(Dispatchers.IO) {
            onHandleIntent(intent)
        }
    }
}
