/*
 * Shows one stored wholesaler price alert in a list row and lets the user switch it on or off from
 * there. The view properties give the shared AlertViewHolder the title, create, body and edit
 * views of this layout. runLogic fills the row from the alert data, then attaches the switch
 * listener. That listener writes the new state back into the same data object, saves it through
 * Session and passes the state to programWorker.
 */
package com.cyletia.appos.ui.alerts.viewholder

import android.content.Context
import android.view.View
import android.widget.TextView

import com.cyletia.appos.R
import com.cyletia.appos.databinding.AdapterAlertWholesalerBinding
import com.cyletia.appos.model.alerts.alertconfig.AlertConfigType
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.getNumberFormatter2Decimals
import com.cyletia.appos.utility.getStringExtend
import com.cyletia.appos.utility.programWorker
import com.cyletia.appos.utility.setSafeOnClickListener
import com.cyletia.appos.utility.WorkerTag
import com.cyletia.appos.utility.enums.Category

class AlertWholesalerViewHolder(context: Context, view: View, callback: (Category) -> Unit) :
    AlertViewHolder(context, view, callback) {
    override val tvTitle: TextView =
        AdapterAlertWholesalerBinding.bind(itemView).tvAdapterAlertWholesalerTitle
    override val tvCreate: TextView =
        AdapterAlertWholesalerBinding.bind(itemView).btnAdapterAlertWholesalerCreate
    override val body: View =
        AdapterAlertWholesalerBinding.bind(itemView).bodyAdapterAlertWholesaler
    override val tvEdit1: TextView =
        AdapterAlertWholesalerBinding.bind(itemView).btnAdapterAlertWholesalerEdit
    /**
     * This layout has a single edit button, so there is no second edit view.
     */
    override val tvEdit2: TextView? = null
    /**
     * Starts as WHOLESALER and is replaced on each bind by the category stored in the alert.
     */
    override var category: Category = Category.WHOLESALER
    private val binding = AdapterAlertWholesalerBinding.bind(itemView)
    override fun runLogic(alertConfigType: AlertConfigType) {
        // The input must be a Wholesaler config with a non-null value; any other config type fails
        // the cast, and a null value fails the !!.
        val data = (alertConfigType as AlertConfigType.Wholesaler).value!!
        category = Category.getEnumForNameEnum(data.categoryName)
        // Any category other than these three also gets the final-price label.
        binding.tvAdapterAlertWholesalerTypePrice.text = when (category) {
            Category.FINAL_PRICE -> context.getStringExtend(R.string.alerts_final)
            Category.DAILY_MARKET -> context.getStringExtend(R.string.alerts_daily)
            Category.DEVIATION -> context.getStringExtend(R.string.deviation_deviation)
            else -> context.getStringExtend(R.string.alerts_final)
        }
        binding.tvAdapterAlertWholesalerComparator.text =
            if (data.isGreater) context.getStringExtend(R.string.alerts_greater) else context.getStringExtend(
                R.string.alerts_less
            )
        // Formats the price to two decimals, so a stored value of 12.5 appears in that formatter's
        // style, such as 12.50.
        binding.tvAdapterAlertWholesalerValue.text =
            getNumberFormatter2Decimals().format(data.priceValue).toString()
        // The checked state is set before the listener is attached.
        binding.switchAdapterAlertWholesaler.isChecked = data.isActive
        binding.switchAdapterAlertWholesaler.setSafeOnClickListener {
            // Reads the switch after the toggle and stores it into the shared data object before
            // saving, so the saved alert and the worker call get the same new flag.
            data.isActive = binding.switchAdapterAlertWholesaler.isChecked
            Session.saveAlertConfigWholesalerData(context, data)
            context.programWorker(data.isActive, WorkerTag.ALERT_WHOLESALER)
        }
    }
}
