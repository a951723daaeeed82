/*
 * Binds one emissions alert configuration to a card showing a maximum and a minimum threshold for
 * one territory, each with its own switch. runLogic casts the config to the emissions variant and
 * sets the visibility of each threshold's views from whether that threshold's value exists.
 * Toggling either switch changes that threshold's active flag on the shared config object, saves
 * the whole object through Session, and then programs the one emissions worker from the combined
 * state of both flags.
 */
package com.cyletia.appos.ui.alerts.viewholder

import android.content.Context
import android.view.View
import com.cyletia.appos.R
import com.cyletia.appos.databinding.AdapterAlertEmissionsBinding
import com.cyletia.appos.model.alerts.alertconfig.AlertConfigType
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.WorkerTag
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Territory
import com.cyletia.appos.utility.formatter3DecimalsToString
import com.cyletia.appos.utility.getStringExtend
import com.cyletia.appos.utility.programWorker
import com.cyletia.appos.utility.setSafeOnClickListener
import com.cyletia.appos.utility.setVisibility

class AlertEmissionsViewHolder(
    context: Context, view: View,
    onClickCard : (Category) -> Unit
) : AlertViewHolder(context, view, onClickCard){

    override var category = Category.EMISSIONS

    /**
     * Each override calls bind on itemView again, and binding below does the same, so these fields
     * and binding look up the same child views.
     */
    override val tvTitle = AdapterAlertEmissionsBinding.bind(itemView).tvAdapterAlertEmissionTitle
    override val tvCreate = AdapterAlertEmissionsBinding.bind(itemView).btnAdapterAlertEmissionCreate
    override val body = AdapterAlertEmissionsBinding.bind(itemView).bodyAdapterAlertEmission

    /**
     * Edit slot 1 is the maximum threshold's button and slot 2 the minimum's.
     */
    override val tvEdit1 = AdapterAlertEmissionsBinding.bind(itemView).btnAdapterAlertEmissionMaxEdit
    override val tvEdit2 = AdapterAlertEmissionsBinding.bind(itemView).btnAdapterAlertEmissionMinEdit

    val binding = AdapterAlertEmissionsBinding.bind(itemView)

    override fun runLogic(alertConfigType: AlertConfigType) {

        // The adapter must pass the Emissions variant with a non-null value, otherwise the cast or
        // the !! throws here.
        val value = (alertConfigType as AlertConfigType.Emissions).value!!
        val territory = Territory.getEnumForNameEnum(category, value.territoryName)

        // The spacer is shown only when both thresholds exist; with just one, nothing sits between
        // the two groups.
        binding.spAdapterAlertEmission.setVisibility(value.maxValue != null && value.minValue != null)

        binding.tvAdapterAlertEmissionMaxTerritory.text = Territory.getString(territory, context)
        // A null maximum shows the hyphen string, while a present one goes through
        // formatter3DecimalsToString.
        binding.tvAdapterAlertEmissionMaxValue.text = value.maxValue?.let {
            formatter3DecimalsToString(it)
        } ?: getStringExtend(context, R.string.hyphen)

        binding.tvAdapterAlertEmissionMaxTerritory.setVisibility(value.maxValue != null)
        binding.tvAdapterAlertEmissionMaxTitle.setVisibility(value.maxValue != null)
        binding.tvAdapterAlertEmissionMaxValue.setVisibility(value.maxValue != null)
        binding.tvAdapterAlertEmissionMaxMeasure.setVisibility(value.maxValue != null)
        binding.btnAdapterAlertEmissionMaxEdit.setVisibility(value.maxValue != null)
        binding.switchAdapterAlertEmissionMax.setVisibility(value.maxValue != null)
        // The switch is set from the stored flag even when the switch is hidden because the
        // maximum is null.
        binding.switchAdapterAlertEmissionMax.isChecked = value.maxActive

        binding.tvAdapterAlertEmissionMinTerritory.text = Territory.getString(territory, context)
        binding.tvAdapterAlertEmissionMinValue.text = value.minValue?.let {
            formatter3DecimalsToString(it)
        } ?: getStringExtend(context, R.string.hyphen)

        binding.tvAdapterAlertEmissionMinTerritory.setVisibility(value.minValue != null)
        binding.tvAdapterAlertEmissionMinTitle.setVisibility(value.minValue != null)
        binding.tvAdapterAlertEmissionMinValue.setVisibility(value.minValue != null)
        binding.tvAdapterAlertEmissionMinMeasure.setVisibility(value.minValue != null)
        binding.btnAdapterAlertEmissionMinEdit.setVisibility(value.minValue != null)
        binding.switchAdapterAlertEmissionMin.setVisibility(value.minValue != null)
        binding.switchAdapterAlertEmissionMin.isChecked = value.minActive

        // The listener is replaced on each bind, so a recycled holder writes to the config it was
        // last bound to.
        binding.switchAdapterAlertEmissionMax.setSafeOnClickListener {
            value.maxActive = binding.switchAdapterAlertEmissionMax.isChecked
            Session.saveAlertConfigEmissionData(context, value)
            // The ALERT_EMISSIONS tag is shared with the min switch, so either one keeps it running.
            context.programWorker(value.maxActive || value.minActive, WorkerTag.ALERT_EMISSIONS)
        }

        // With maxActive false and minActive true, unchecking the max switch still passes true and
        // keeps the worker programmed.
        binding.switchAdapterAlertEmissionMin.setSafeOnClickListener {
            value.minActive = binding.switchAdapterAlertEmissionMin.isChecked
            Session.saveAlertConfigEmissionData(context, value)
            context.programWorker(value.maxActive || value.minActive, WorkerTag.ALERT_EMISSIONS)
        }
    }

}
