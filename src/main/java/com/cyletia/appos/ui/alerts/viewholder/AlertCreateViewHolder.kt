/*
 * Fills the AlertViewHolder contract for a create row by pointing every required view at the row's
 * root view, with the category starting as NONE.
 */
package com.cyletia.appos.ui.alerts.viewholder

import android.content.Context
import android.view.View
import com.cyletia.appos.model.alerts.alertconfig.AlertConfigType
import com.cyletia.appos.utility.enums.Category

class AlertCreateViewHolder(context: Context, view: View, callback: (Category) -> Unit) :
    AlertViewHolder(context, view, callback) {

    override var category: Category = Category.NONE

    /**
     * These five views all share itemView, so whatever the base holder does to any one of them
     * applies to the whole row.
     */
    override val tvTitle: View = itemView
    override val tvCreate: View = itemView
    override val body: View = itemView
    override val tvEdit1: View = itemView
    override val tvEdit2: View = itemView

    override fun runLogic(alertConfigType: AlertConfigType) {
    }
}
