/*
 * Fills a demand alert row from an AlertConfigType.Demand: the max and min threshold groups appear
 * only when their value is set, while the renewable and emissions toggles always show. Each of the
 * four switches writes its checked state back into the same data object, persists that object
 * through Session and reschedules the demand worker. The base AlertViewHolder gets the category
 * and the title, create, body and edit views through overridden members, and runLogic needs a
 * Demand config whose value is not null.
 */
package com.cyletia.appos.ui.alerts.viewholder

import android.content.Context
import android.view.View
import android.widget.TextView
import com.cyletia.appos.R
import com.cyletia.appos.databinding.AdapterAlertDemandBinding
import com.cyletia.appos.model.alerts.alertconfig.AlertConfigType
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.WorkerTag
import com.cyletia.appos.utility.formatter0DecimalsToString
import com.cyletia.appos.utility.getStringExtend
import com.cyletia.appos.utility.programWorker
import com.cyletia.appos.utility.setSafeOnClickListener
import com.cyletia.appos.utility.setVisibility
import com.cyletia.appos.utility.setVisible
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Territory

/**
 * The constructor arguments go straight to AlertViewHolder, and the callback is typed on Category.
 */
class AlertDemandViewHolder(
    context: Context,
    view: View,
    callback: (Category) -> Unit
) : AlertViewHolder(context, view, callback) {

    /**
     * Demand is fixed here and is also the category passed to Territory.getEnumForNameEnum in
     * runLogic.
     */
    override var category: Category = Category.DEMAND

    /**
     * Each of these views comes from a fresh bind on itemView, which looks the child views up
     * again rather than sharing one binding object.
     */
    override val tvTitle: TextView = AdapterAlertDemandBinding.bind(itemView).tvAdapterAlertDemandTitle
    override val tvCreate: TextView = AdapterAlertDemandBinding.bind(itemView).btnAdapterAlertDemandCreate
    override val body: View = AdapterAlertDemandBinding.bind(itemView).bodyAdapterAlertDemand
    override val tvEdit1: TextView = AdapterAlertDemandBinding.bind(itemView).btnAdapterAlertDemandMaxEdit
    override val tvEdit2: TextView = AdapterAlertDemandBinding.bind(itemView).btnAdapterAlertDemandMinEdit

    /**
     * Sets the visibility, text and checked state of every field on each call, then attaches the
     * switch listeners, which capture this call's data object.
     */
    override fun runLogic(alertConfigType: AlertConfigType) {
        val binding = AdapterAlertDemandBinding.bind(itemView)
        // Any other AlertConfigType throws ClassCastException, and a null value throws
        // NullPointerException.
        val data = (alertConfigType as AlertConfigType.Demand).value!!
        // Both the max and min territory labels show this one territory, resolved from its stored
        // name.
        val territoryEnum =
            Territory.getEnumForNameEnum(category, data.territoryName)

        // The spacer between the two groups shows only when both thresholds exist, so a row with
        // just one threshold has no gap.
        binding.spAdapterAlertDemand.setVisibility(data.maxValue != null && data.minValue != null)

        // The whole max group, from territory label to switch, hides together when maxValue is
        // null.
        binding.tvAdapterAlertDemandMaxTerritory.setVisibility(data.maxValue != null)
        binding.tvAdapterAlertDemandMaxTerritory.text = Territory.getString(territoryEnum, context)
        binding.tvAdapterAlertDemandMaxTitle.setVisibility(data.maxValue != null)
        binding.tvAdapterAlertDemandMaxPrice.setVisibility(data.maxValue != null)
        binding.tvAdapterAlertDemandMaxValue.setVisibility(data.maxValue != null)
        // The value is turned into a Double before formatting, and a null value shows a hyphen,
        // though that view is hidden in the same case.
        binding.tvAdapterAlertDemandMaxValue.text = data.maxValue?.toDouble()?.formatter0DecimalsToString() ?:
        context.getStringExtend(R.string.hyphen)
        binding.tvAdapterAlertDemandMaxMeasure.setVisibility(data.maxValue != null)
        binding.btnAdapterAlertDemandMaxEdit.setVisibility(data.maxValue != null)
        binding.switchAdapterAlertDemandMax.setVisibility(data.maxValue != null)
        // The checked state is set even when the switch is hidden, so maxActive survives while no
        // maxValue exists.
        binding.switchAdapterAlertDemandMax.isChecked = data.maxActive

        binding.tvAdapterAlertDemandMinTerritory.setVisibility(data.minValue != null)
        binding.tvAdapterAlertDemandMinTerritory.text = Territory.getString(territoryEnum, context)
        binding.tvAdapterAlertDemandMinTitle.setVisibility(data.minValue != null)
        binding.tvAdapterAlertDemandMinPrice.setVisibility(data.minValue != null)
        binding.tvAdapterAlertDemandMinValue.setVisibility(data.minValue != null)
        binding.tvAdapterAlertDemandMinValue.text = data.minValue?.toDouble()?.formatter0DecimalsToString() ?:
        context.getStringExtend(R.string.hyphen)
        binding.tvAdapterAlertDemandMinMeasure.setVisibility(data.minValue != null)
        binding.btnAdapterAlertDemandMinEdit.setVisibility(data.minValue != null)
        binding.switchAdapterAlertDemandMin.setVisibility(data.minValue != null)
        binding.switchAdapterAlertDemandMin.isChecked = data.minActive

        // These switches depend on no threshold value, so they are always made visible.
        binding.tvAdapterAlertDemandRenewableTitle.setVisible()
        binding.switchAdapterAlertDemandRenewable.setVisible()
        binding.switchAdapterAlertDemandRenewable.isChecked = data.renewableActive

        binding.tvAdapterAlertDemandEmissionsTitle.setVisible()
        binding.switchAdapterAlertDemandEmissions.setVisible()
        binding.switchAdapterAlertDemandEmissions.isChecked = data.emissionsActive

        // Each switch first copies its new checked state into data, then saves the whole object,
        // then schedules the worker. Saving before data changes would store the old state. All
        // four switches share the ALERT_DEMAND worker, so it keeps running while any of them is on.
        binding.switchAdapterAlertDemandMax.setSafeOnClickListener {
            data.maxActive = binding.switchAdapterAlertDemandMax.isChecked
            Session.saveAlertConfigDemandData(context, data)
            // For example, if only maxActive was true, unchecking this switch passes false; if
            // minActive is also true, it passes true.
            programWorker(context, data.maxActive || data.minActive || data.renewableActive || data.emissionsActive, WorkerTag.ALERT_DEMAND)
        }
        binding.switchAdapterAlertDemandMin.setSafeOnClickListener {
            data.minActive = binding.switchAdapterAlertDemandMin.isChecked
            Session.saveAlertConfigDemandData(context, data)
            programWorker(context, data.maxActive || data.minActive || data.renewableActive || data.emissionsActive, WorkerTag.ALERT_DEMAND)
        }
        binding.switchAdapterAlertDemandRenewable.setSafeOnClickListener {
            data.renewableActive = binding.switchAdapterAlertDemandRenewable.isChecked
            Session.saveAlertConfigDemandData(context, data)
            programWorker(context, data.maxActive || data.minActive || data.renewableActive || data.emissionsActive, WorkerTag.ALERT_DEMAND)
        }

        // This listener follows the same order as the other three and reads the switch state after
        // the click has toggled it.
        binding.switchAdapterAlertDemandEmissions.setSafeOnClickListener {
            data.emissionsActive = binding.switchAdapterAlertDemandEmissions.isChecked
            Session.saveAlertConfigDemandData(context, data)
            programWorker(context, data.maxActive || data.minActive || data.renewableActive || data.emissionsActive, WorkerTag.ALERT_DEMAND)
        }
    }
}
