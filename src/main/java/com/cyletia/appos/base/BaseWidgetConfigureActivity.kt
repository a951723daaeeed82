/*
 * Runs the configuration screen for an app widget. It inflates the subclass's view binding, marks
 * the result as cancelled up front, reads the widget id from the launching intent and lets the
 * subclass attach its listeners. Accepting sends two broadcasts to the widget class: an UPDATE,
 * then either a REINIT or a LOAD_DATA. It then returns the id with RESULT_OK. Cancelling, or an id
 * of 0, only finishes the activity.
 */
package com.cyletia.appos.base

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.cyletia.appos.model.widget.WidgetAction
import com.cyletia.appos.model.widget.WidgetSize
import kotlin.properties.Delegates

abstract class BaseWidgetConfigureActivity<VB : ViewBinding> : Activity() {

    private var _binding: VB? = null
    /**
     * Throws if read before onCreate assigns _binding.
     */
    val binding: VB
        get() = _binding!!

    /**
     * Delegates.notNull makes any read before onCreate assigns it throw.
     */
    protected var appWidgetId by Delegates.notNull<Int>()

    // configuration propeties
    abstract var widgetSize: WidgetSize
    abstract val clase: Class<out BaseWidget>?
    abstract val bindingInflater: (LayoutInflater) -> VB

    /*****************************************************************************
     * LIFECYCLE
     *****************************************************************************/

    override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)

        _binding = bindingInflater.invoke(layoutInflater)
        binding.let {
            setContentView(it.root)
            // The result is cancelled first, so every exit other than a completed accept reports
            // cancellation to the host.
            setResult(RESULT_CANCELED)

            appWidgetId = BaseWidget.getAppWidgetId(intent?.extras)

            initListeners()

            if (appWidgetId == 0) {
                onClickCancel()
            }
        }
    }

    /*****************************************************************************
     * ABSTRACT
     *****************************************************************************/

    abstract fun initListeners()

    abstract fun isNeededReinitWidget(): Boolean
    abstract fun onPostClickAccepted()

    /*****************************************************************************
     * ACTIONS
     *****************************************************************************/

    protected fun onClickCancel() {
        finish()
    }

    protected fun onClickAccept() {
        // When clase is null, nothing is broadcast and the result stays cancelled, yet the
        // activity still finishes.
        clase?.let {
            onPostClickAccepted()

            BaseWidget.sendBroadcast(this, it, WidgetAction.UPDATE, widgetSize, appWidgetId)

            // On reinit the broadcast carries id 0 instead of appWidgetId; isNeededReinitWidget is
            // evaluated twice.
            BaseWidget.sendBroadcast(
                this, it,
                if (isNeededReinitWidget()) {
                    WidgetAction.REINIT
                } else {
                    WidgetAction.LOAD_DATA
                },
                widgetSize,
                if (isNeededReinitWidget()) 0 else appWidgetId
            )

            val resultValue = Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            setResult(RESULT_OK, resultValue)
        }

        finish()
    }

}
