/*
 * Base row for the alerts list: bind hands each item to updateViewAndRunLogic. That method sets
 * the title from the item's category and shows either a create button or the body with edit
 * buttons, depending on whether the item has a value. Subclasses supply the views and runLogic,
 * which runs last and only for configured items. Every button sends the item's category to the
 * same callback.
 */
package com.cyletia.appos.ui.alerts.viewholder

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyletia.appos.base.BaseAdapterRecycler
import com.cyletia.appos.model.alerts.alertconfig.AlertConfigType
import com.cyletia.appos.utility.setSafeOnClickListener
import com.cyletia.appos.utility.setVisibility
import com.cyletia.appos.utility.enums.Category

abstract class AlertViewHolder(
    protected val context: Context,
    view: View,
    private val callback: (Category) -> Unit
) :
    RecyclerView.ViewHolder(view), BaseAdapterRecycler.IBinder<AlertConfigType> {

    abstract val tvTitle: View
    abstract var category: Category
    abstract val tvCreate: View
    abstract val body: View
    abstract val tvEdit1: View
    /**
     * This view is nullable, so a row may have only one edit button.
     */
    abstract val tvEdit2: View?

    abstract fun runLogic(alertConfigType: AlertConfigType)

    override fun bind(item: AlertConfigType, position: Int) {
        updateViewAndRunLogic(item)
    }

    protected fun callback(category: Category) {
        callback.invoke(category)
    }

    protected fun updateViewAndRunLogic(alertConfigType: AlertConfigType) {
        val visible = alertConfigType.value != null
        (tvTitle as TextView).text = Category.getStringTitle(alertConfigType.category, context)
        tvCreate.setVisibility(!visible)
        body.setVisibility(visible)
        tvEdit1.setVisibility(visible)
        // Rows are recycled, so each branch clears the listener the other branch set; otherwise a
        // reused view could still fire for the wrong state.
        if (visible) {
            tvCreate.setOnClickListener(null)
            tvEdit1.setSafeOnClickListener {
                callback(alertConfigType.category)
            }
            tvEdit2?.setSafeOnClickListener {
                callback(alertConfigType.category)
            }
        } else {
            tvCreate.setSafeOnClickListener {
                callback(alertConfigType.category)
            }
            tvEdit1.setOnClickListener(null)
            tvEdit2?.setOnClickListener(null)
        }
        // This runs after the shared visibility is set, so subclasses can refine the views inside
        // body.
        if (visible) {
            runLogic(alertConfigType)
        }
    }
}
