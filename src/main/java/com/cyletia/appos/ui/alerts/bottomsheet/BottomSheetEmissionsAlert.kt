/*
 * A bottom sheet for emission-factor alerts: the user enters an upper and a lower threshold, turns
 * each on or off and picks a territory, and the result is saved to Session while a background
 * worker is scheduled or cancelled. initView sets hints and input filters, initListeners attaches
 * the territory picker, text watchers and buttons, and afterInitListeners fills the fields from
 * any saved config. The code needs afterInitListeners to run after initListeners, so that its
 * setText calls reach the watchers and the save button's state matches the loaded values.
 */
package com.cyletia.appos.ui.alerts.bottomsheet

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel

import com.cyletia.appos.R
import com.cyletia.appos.base.BaseBottomSheet
import com.cyletia.appos.databinding.BottomsheetAlertEmissionsBinding
import com.cyletia.appos.model.alerts.alertconfig.AlertConfigEmissionsData
import com.cyletia.appos.session.Session
import com.cyletia.appos.ui.DummyViewModel
import com.cyletia.appos.ui.DummyViewState
import com.cyletia.appos.ui.bottomsheet.BottomSheetSimpleSelected
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.DecimalDigitsInputFilter
import com.cyletia.appos.utility.formatterDefaultToString
import com.cyletia.appos.utility.getStringExtend
import com.cyletia.appos.utility.numberFormatter3Decimals
import com.cyletia.appos.utility.programWorker
import com.cyletia.appos.utility.cancelWorker
import com.cyletia.appos.utility.setSafeOnClickListener
import com.cyletia.appos.utility.setVisibility
import com.cyletia.appos.utility.showAlertRange
import com.cyletia.appos.utility.toDoubleExtend
import com.cyletia.appos.utility.WorkerTag
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Territory

class BottomSheetEmissionsAlert(
    private val factorEmission: String = "0.0",
    private val callback: (alertActive: Boolean) -> Unit = {}
    ) : BaseBottomSheet<DummyViewState, DummyViewModel, BottomsheetAlertEmissionsBinding>() {

    companion object {
        /**
         * Shows the sheet at once on the given fragment's parentFragmentManager and returns
         * nothing, so callers never hold the instance.
         */
        fun newInstance(fragment: Fragment, factorEmission: String = "0.0", callback: (alertActive:Boolean) -> Unit) {
            val sheet = BottomSheetEmissionsAlert(factorEmission, callback)
            sheet.show(fragment.parentFragmentManager, "javaClass")
        }
    }

    // Both watchers are kept as fields so clearListeners can remove the same instances it added;
    // they are set only in initListeners.
    private lateinit var onTextChangedMax: OnTextChanged
    private lateinit var onTextChangedMin: OnTextChanged
    // Assigned in afterInitListeners and by the picker; reading it earlier, as the territory click
    // handler and saveAlert do, throws UninitializedPropertyAccessException.
    lateinit var territorySelected: Territory

    override val viewModel: DummyViewModel by viewModel()

    // The same category is passed to every Territory lookup, so the list labels, the index mapping
    // and the name lookup all come from one set.
    val category:Category = Category.EMISSIONS

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomsheetAlertEmissionsBinding
        get() = BottomsheetAlertEmissionsBinding::inflate

    override fun initView() {
        val formatterFactor = numberFormatter3Decimals.format(factorEmission.toDoubleExtend()).toString()
        binding.etAlertEmissionsMaxValue.hint = formatterFactor
        binding.etAlertEmissionsMinValue.hint = formatterFactor

        // Assigning filters replaces any filters set in the layout; each field gets its own array.
        binding.etAlertEmissionsMaxValue.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(1, 3))
        binding.etAlertEmissionsMinValue.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(1, 3))
    }

    override fun initListeners() {

        binding.containerAlertEmissionsGeographicScopeEmissions.setSafeOnClickListener {
            val rangeDate = DateUtilities.getRangeDateCM(context)
            val itemsTerritory =  Territory.getItemsTerritoryToString(requireContext(), category, rangeDate)
            // The picker's index is mapped back with the same category and rangeDate that built
            // itemsTerritory, so index n picks the territory shown at position n.
            BottomSheetSimpleSelected.newInstanceAlert(this@BottomSheetEmissionsAlert, itemsTerritory, Territory.getString(this.territorySelected, requireContext()), getStringExtend(R.string.alerts_geographic_scope)) { _, index ->
                territorySelected = Territory.getTerritory(requireContext(), category, index, rangeDate)
                binding.tvGeographicScopeValue.text = Territory.getString(territorySelected, requireContext())
            }
        }

        onTextChangedMax = OnTextChanged(binding.tvAdapterAlertEmissionMaxMeasure)
        onTextChangedMin = OnTextChanged(binding.tvAlertEmissionsMinMeasure)

        binding.etAlertEmissionsMaxValue.addTextChangedListener(onTextChangedMax)
        binding.etAlertEmissionsMinValue.addTextChangedListener(onTextChangedMin)

        binding.buttonSDAlertEmissions.btnSaveAlert.setOnClickListener { saveAlert() }
        binding.buttonSDAlertEmissions.btnDeleteAlert.setOnClickListener { deleteAlert() }


    }

    inner class OnTextChanged(private val tvMeasure: TextView) : TextWatcher {

        override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
        }

        /**
         * Enables only this field's unit label, but recomputes the save button from both fields.
         * For example, clearing max while min holds "2" keeps save enabled.
         */
        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
            tvMeasure.isEnabled = text.isNotEmpty()
            this@BottomSheetEmissionsAlert.binding.buttonSDAlertEmissions.btnSaveAlert.isEnabled = this@BottomSheetEmissionsAlert.binding.etAlertEmissionsMaxValue.text.toString().isNotEmpty() || this@BottomSheetEmissionsAlert.binding.etAlertEmissionsMinValue.text.toString().isNotEmpty()
        }

        override fun afterTextChanged(s: Editable) {
        }
    }

    override fun afterInitListeners() {
        // With no saved config both fields stay empty, both switches start off, the territory
        // falls back to Session's current emissions territory, and the delete button is hidden.
        val alertConfigEmissionData = Session.getAlertConfigEmissionData(context)
        val maxValue = alertConfigEmissionData?.maxValue?.formatterDefaultToString() ?: ""
        binding.etAlertEmissionsMaxValue.setText(maxValue)
        val minValue = alertConfigEmissionData?.minValue?.formatterDefaultToString() ?: ""
        binding.etAlertEmissionsMinValue.setText(minValue)

        binding.switchAlertEmissionsMax.isChecked = alertConfigEmissionData?.maxActive ?: false
        binding.switchAlertEmissionsMin.isChecked = alertConfigEmissionData?.minActive ?: false

        territorySelected =  Territory.getEnumForNameEnum(category, alertConfigEmissionData?.territoryName ?: Session.getTerritoryEmissionsCurrent(requireContext()).name)
        binding.buttonSDAlertEmissions.btnDeleteAlert.setVisibility(alertConfigEmissionData != null)
        binding.tvGeographicScopeValue.text =  Territory.getString(this.territorySelected, requireContext())
    }

    // Commas become dots, so "1,5" yields 1.5; empty or unparsable text yields null, which the
    // caller treats as an unset limit.
    private fun getPrice(value : String): Double? {
        return value.replace(",",".").toDoubleOrNull()
    }

    private fun getMaxPrice(): Double? {
        return getPrice(binding.etAlertEmissionsMaxValue.text.toString())
    }

    private fun getMinPrice(): Double? {
        return getPrice(binding.etAlertEmissionsMinValue.text.toString())
    }

    // Valid when only one limit is set, or when both are set and max is above min
    private fun isMaxPriceHigherThanMinPrice(): Boolean {
        // With both limits empty this returns false, and so does max equal to min, for example 2
        // and 2, so saveAlert shows the range alert instead.
        val maxPrice = getMaxPrice()
        val minPrice = getMinPrice()
        return (maxPrice!=null && minPrice == null)
                || (maxPrice==null && minPrice != null)
                || (maxPrice!=null && minPrice != null && maxPrice>minPrice)
    }

    private fun saveAlert() {
        val maxPrice = getMaxPrice()
        val minPrice = getMinPrice()
        // A switch whose field is empty or unparsable is turned off before validation, and it
        // stays off even when validation then fails.
        if (maxPrice == null && binding.switchAlertEmissionsMax.isChecked){
            binding.switchAlertEmissionsMax.isChecked = false
        }
        if (minPrice == null && binding.switchAlertEmissionsMin.isChecked){
            binding.switchAlertEmissionsMin.isChecked = false
        }

        if (isMaxPriceHigherThanMinPrice()){


            // maxValue and minValue may be null here, since only one limit needs to be set.
            Session.saveAlertConfigEmissionData(
                context, AlertConfigEmissionsData(
                    territoryName = this.territorySelected.name,
                    maxValue = maxPrice,
                    minValue = minPrice,
                    maxActive = binding.switchAlertEmissionsMax.isChecked,
                    minActive = binding.switchAlertEmissionsMin.isChecked
                ))
            callback(true)
            // The worker is scheduled when at least one switch is on; if the sheet has no activity
            // this call is skipped, although the config was already saved.
            activity?.applicationContext?.programWorker(binding.switchAlertEmissionsMax.isChecked || binding.switchAlertEmissionsMin.isChecked, WorkerTag.ALERT_EMISSIONS)
            dismiss()
        } else {
            requireContext().showAlertRange()
        }

    }

    // Cancels the worker first, then removes the stored config, then reports false through the
    // callback.
    private fun deleteAlert() {
        activity?.applicationContext?.cancelWorker(WorkerTag.ALERT_EMISSIONS)
        Session.removeAlertConfigEmissionData(context)
        callback(false)
        dismiss()
    }

    // Detaches the watchers and clicks added in initListeners; the lateinit watchers must already
    // exist or this throws.
    override fun clearListeners() {
        binding.etAlertEmissionsMaxValue.removeTextChangedListener(onTextChangedMax)
        binding.etAlertEmissionsMinValue.removeTextChangedListener(onTextChangedMin)
        binding.containerAlertEmissionsGeographicScopeEmissions.setOnClickListener(null)

        binding.buttonSDAlertEmissions.btnSaveAlert.setOnClickListener(null)
        binding.buttonSDAlertEmissions.btnDeleteAlert.setOnClickListener(null)

    }

    // No view state is handled; this sheet stores everything through Session.
    override fun manageState(state: DummyViewState) {}

}
