/*
 * Binds a retail-price alert row with a max group and a min group. Each group has a tariff title,
 * a value, an edit button and a switch, and each whole group is hidden when its value is null.
 * runLogic is reached only through AlertViewHolder, which calls it after laying out the row and
 * only when the config has a value. Tapping either switch writes the new state into the bound data
 * object and saves it through Session. It then calls programWorker with whether either flag is
 * still on.
 */
package com.cyletia.appos.ui.alerts.viewholder

import android.content.Context
import android.view.View
import android.widget.TextView
import com.cyletia.appos.R
import com.cyletia.appos.databinding.AdapterAlertRetailPriceBinding
import com.cyletia.appos.model.alerts.alertconfig.AlertConfigType
import com.cyletia.appos.model.retailer.Tariff
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.WorkerTag
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.formatter4DecimalsToString
import com.cyletia.appos.utility.getStringExtend
import com.cyletia.appos.utility.programWorker
import com.cyletia.appos.utility.setSafeOnClickListener
import com.cyletia.appos.utility.setVisibility

class AlertRetailPriceViewHolder(context: Context, view: View, callback: (Category) -> Unit) :
    AlertViewHolder(context, view, callback) {

    private val binding = AdapterAlertRetailPriceBinding.bind(itemView)

    override val tvTitle: TextView get() = binding.tvAdapterAlertRetailPriceTitle
    override var category: Category = Category.RETAIL_PRICE
    override val tvCreate: TextView get() = binding.btnAdapterAlertRetailPriceCreate
    override val body: View get() = binding.bodyAdapterAlertRetailPrice
    override val tvEdit1: TextView get() = binding.btnAdapterAlertRetailPriceMaxEdit
    override val tvEdit2: TextView get() = binding.btnAdapterAlertRetailPriceMinEdit


    override fun runLogic(alertConfigType: AlertConfigType) {
        // The cast throws if a non-RetailPrice config is bound to this holder, and the `!!` relies
        // on the base class calling runLogic only when value is non-null.
        val data = (alertConfigType as AlertConfigType.RetailPrice).value!!
        // A tariff name that maps to no enum gives null here, which leaves both titles as empty
        // strings through orEmpty.
        val tariff = Tariff.getEnumForNameEnum(data.tariffName)
        // The spacer between the groups shows only when both limits exist; for example, a max of
        // 0.15 with a null min hides it.
        binding.spAdapterAlertRetail.setVisibility(data.maxValue != null && data.minValue != null)
        // Max
        binding.tvAdapterAlertRetailPriceMaxTitle.text = tariff?.let { Tariff.getString(it, context) }.orEmpty()
        // A null max falls back to the hyphen string, and a non-null max is turned into text by
        // formatter4DecimalsToString.
        binding.tvAdapterAlertRetailPriceMaxValue.text =
            data.maxValue?.formatter4DecimalsToString()
                ?: context.getStringExtend(R.string.hyphen)
        binding.tvAdapterAlertRetailPriceMaxTitle.setVisibility(data.maxValue != null)
        binding.tvAdapterAlertRetailPriceMaxPrice.setVisibility(data.maxValue != null)
        binding.tvAdapterAlertRetailPriceMaxValue.setVisibility(data.maxValue != null)
        binding.tvAdapterAlertRetailPriceMaxMeasure.setVisibility(data.maxValue != null)
        binding.btnAdapterAlertRetailPriceMaxEdit.setVisibility(data.maxValue != null)
        binding.switchAdapterAlertRetailPriceMax.setVisibility(data.maxValue != null)
        // The checked state is set even when the switch is hidden, so it always mirrors maxActive.
        binding.switchAdapterAlertRetailPriceMax.isChecked = data.maxActive
        // Min
        binding.tvAdapterAlertRetailPriceMinTitle.text = tariff?.let { Tariff.getString(it, context) }.orEmpty()
        binding.tvAdapterAlertRetailPriceMinValue.text =
            data.minValue?.formatter4DecimalsToString()
                ?: context.getStringExtend(R.string.hyphen)
        binding.tvAdapterAlertRetailPriceMinTitle.setVisibility(data.minValue != null)
        binding.tvAdapterAlertRetailPriceMinPrice.setVisibility(data.minValue != null)
        binding.tvAdapterAlertRetailPriceMinValue.setVisibility(data.minValue != null)
        binding.tvAdapterAlertRetailPriceMinMeasure.setVisibility(data.minValue != null)
        binding.btnAdapterAlertRetailPriceMinEdit.setVisibility(data.minValue != null)
        binding.switchAdapterAlertRetailPriceMin.setVisibility(data.minValue != null)
        binding.switchAdapterAlertRetailPriceMin.isChecked = data.minActive
        // data is the item's own object, so changing it here keeps the new state when the row is
        // rebound; setting isChecked above doesn't fire this click listener, so binding alone
        // never saves.
        binding.switchAdapterAlertRetailPriceMax.setSafeOnClickListener {
            data.maxActive = binding.switchAdapterAlertRetailPriceMax.isChecked
            Session.saveAlertConfigRetailPriceData(context, data)
            // Passes true while either flag is on; for example, turning max off while min is
            // active still passes true.
            context.programWorker(data.maxActive || data.minActive, WorkerTag.ALERT_RETAIL)
        }
        binding.switchAdapterAlertRetailPriceMin.setSafeOnClickListener {
            data.minActive = binding.switchAdapterAlertRetailPriceMin.isChecked
            Session.saveAlertConfigRetailPriceData(context, data)
            context.programWorker(data.maxActive || data.minActive, WorkerTag.ALERT_RETAIL)
        }
    }
}
