/*
 * Binds one generation alert configuration to a card with a single switch: territory and
 * technology, a greater-or-less comparator and a percentage. Toggling the switch sets the active
 * flag on the config, saves it through Session and programs the generation worker from that one
 * flag.
 */
package com.cyletia.appos.ui.alerts.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.cyletia.appos.R
import com.cyletia.appos.databinding.AdapterAlertGenerationBinding
import com.cyletia.appos.model.alerts.alertconfig.AlertConfigType
import com.cyletia.appos.model.generation.TechnologyGen
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.WorkerTag
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Territory
import com.cyletia.appos.utility.programWorker
import com.cyletia.appos.utility.setSafeOnClickListener

class AlertGenerationViewHolder(
    context: Context, view: View,
    onClickCard : (Category) -> Unit
) : AlertViewHolder(context, view, onClickCard){

    override var category = Category.GENERATION

    override val tvTitle = AdapterAlertGenerationBinding.bind(itemView).tvAdapterAlertGenerationTitle
    override val tvCreate = AdapterAlertGenerationBinding.bind(itemView).btnAdapterAlertGenerationCreate
    override val body = AdapterAlertGenerationBinding.bind(itemView).bodyAdapterAlertGeneration

    override val tvEdit1 = AdapterAlertGenerationBinding.bind(itemView).btnAdapterAlertGenerationEdit
    /**
     * This card has only one edit button, so the second slot is null.
     */
    override val tvEdit2 = null

    val binding = AdapterAlertGenerationBinding.bind(itemView)

    @SuppressLint("SetTextI18n")
    override fun runLogic(alertConfigType: AlertConfigType) {

        val value = (alertConfigType as AlertConfigType.Generation).value!!
        val territory = Territory.getEnumForNameEnum(category, value.territoryName)
        // If the stored technology name does not resolve, the label uses getTechnologyAlert for
        // this category and territory with 0 as its last argument.
        val technology = TechnologyGen.getEnumForNameEnum(value.technologyName) ?:
            TechnologyGen.getTechnologyAlert(context, category, territory, 0)



        // Territory and technology are joined by a middle dot with two spaces on each side, hence
        // the lint suppression for built-up text.
        binding.tvAdapterAlertGenerationTerritoryTechnology.text =
            "${Territory.getString(territory, context)}  \u00b7  ${
                TechnologyGen.getString(technology, context)}"

        binding.tvAdapterAlertGenerationComparator.text = context.getString(if(value.isGreater) R.string.alerts_greater
            else R.string.alerts_less)

        // The percentage is shown through plain toString, with no decimal formatting.
        binding.tvAdapterAlertGenerationValue.text = value.percentValue.toString()
        binding.switchAdapterAlertGeneration.isChecked = value.isActive

        // Here the worker follows isActive alone, because this card has only one switch.
        binding.switchAdapterAlertGeneration.setSafeOnClickListener {
            value.isActive = binding.switchAdapterAlertGeneration.isChecked
            Session.saveAlertConfigGenerationData(context, value)
            context.programWorker(value.isActive, WorkerTag.ALERT_GENERATION)
        }


    }
}
