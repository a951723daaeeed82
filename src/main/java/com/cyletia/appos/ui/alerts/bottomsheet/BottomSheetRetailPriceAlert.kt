/*
 * Shows a bottom sheet where the user sets a retail-price alert with a tariff, an optional
 * geographic scope, and a maximum and minimum price. It fills the form from the alert config saved
 * in Session. Whether the date range is before or after the cut decides which set of tariff tabs
 * and which extra controls appear. Tab listeners keep the shared tariff field in step with the
 * visible switch. Saving checks the price range, writes a new config to Session, schedules the
 * retail alert worker and reports true to the caller. Deleting cancels that worker, removes the
 * config and reports false.
 */
package com.cyletia.appos.ui.alerts.bottomsheet

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.cyletia.appos.R
import com.cyletia.appos.base.BaseBottomSheet
import com.cyletia.appos.databinding.BottomsheetAlertRetailPriceBinding
import com.cyletia.appos.model.alerts.alertconfig.AlertConfigRetailPriceData
import com.cyletia.appos.model.retailer.Tariff
import com.cyletia.appos.session.Session
import com.cyletia.appos.ui.DummyViewModel
import com.cyletia.appos.ui.DummyViewState
import com.cyletia.appos.ui.bottomsheet.BottomSheetSimpleSelected
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.DecimalDigitsInputFilter
import com.cyletia.appos.utility.WorkerTag
import com.cyletia.appos.utility.cancelWorker
import com.cyletia.appos.utility.formatter4DecimalsToString
import com.cyletia.appos.utility.getStringExtend
import com.cyletia.appos.utility.programWorker
import com.cyletia.appos.utility.setSafeOnClickListener
import com.cyletia.appos.utility.setText2TDSelfconsumption
import com.cyletia.appos.utility.setTextSwitchTriple2A2DHA2DHS
import com.cyletia.appos.utility.setVisibility
import com.cyletia.appos.utility.showAlertRange
import com.cyletia.appos.utility.updateViewSwitchDoble
import com.cyletia.appos.utility.updateViewSwitchTriple
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Territory

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * priceRateValue only fills the hints of the two price fields. callback receives true after a save
 * and false after a delete, before the sheet is dismissed.
 */
class BottomSheetRetailPriceAlert(
    private val priceRateValue: Double = 0.0,
    private val callback: (hasAlert: Boolean) -> Unit = {}
) : BaseBottomSheet<DummyViewState, DummyViewModel, BottomsheetAlertRetailPriceBinding>() {

    override val viewModel: DummyViewModel by viewModel()

    private lateinit var onTextChangedMax: OnTextChanged
    private lateinit var onTextChangedMin: OnTextChanged
    // Assigned in afterInitListeners and reassigned whenever a tariff tab is selected; saveAlert
    // reads whichever value was set last.
    private lateinit var tariff: Tariff
    // Must be assigned before the geographic scope picker opens, because the picker reads it as
    // the current choice.
    lateinit var territorySelected: Territory
    // Fixed category used for every territory lookup, so the territory list and the name mapping
    // stay consistent.
    val category = Category.RETAIL_PRICE

    // Computed once and then used to choose between the pre-cut layout (three tariffs) and the
    // post-cut layout (two tariffs plus scope).
    private val rangeDate = DateUtilities.getRangeDatePVPC2TD(context)

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomsheetAlertRetailPriceBinding
        get() = BottomsheetAlertRetailPriceBinding::inflate

    override fun initView() {
        binding.switchAlertRetailPricePreCut.root.setTextSwitchTriple2A2DHA2DHS()

        binding.switchAlertRetailPricePostCut.switchDoble.setText2TDSelfconsumption()

        binding.switchAlertRetailPricePreCut.root.updateViewSwitchTriple()
        binding.switchAlertRetailPricePostCut.switchDoble.updateViewSwitchDoble()

        // Both hints show the current price to four decimals as a reference value.
        binding.etAlertRetailPriceMax.hint = priceRateValue.formatter4DecimalsToString()
        binding.etAlertRetailPriceMin.hint = priceRateValue.formatter4DecimalsToString()
        binding.etAlertRetailPriceMax.filters =
            arrayOf<InputFilter>(DecimalDigitsInputFilter(1, 4))
        binding.etAlertRetailPriceMin.filters =
            arrayOf<InputFilter>(DecimalDigitsInputFilter(1, 4))
    }

    override fun initListeners() {
        binding.switchAlertRetailPricePreCut.switchTriple.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.switchAlertRetailPricePreCut.root.updateViewSwitchTriple()
                // Tab positions map 0 to TWO_A, 1 to TWO_DHA and 2 to TWO_DHS. This must match the
                // reverse mapping in afterInitListeners, or a restored tariff would select the
                // wrong tab.
                tariff = when (tab.position) {
                    1 -> {
                        Tariff.TWO_DHA
                    }
                    2 -> {
                        Tariff.TWO_DHS
                    }
                    else -> {
                        Tariff.TWO_A
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        binding.switchAlertRetailPricePostCut.switchDoble.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.switchAlertRetailPricePostCut.switchDoble.updateViewSwitchDoble()
                // Position 1 is SELFCONSUMPTION and any other position is TWO_TD, the same mapping
                // afterInitListeners uses to select a tab.
                tariff = if (tab.position == 1) {
                    Tariff.SELFCONSUMPTION
                } else
                    Tariff.TWO_TD

                // The geographic scope only applies to the 2.0TD tariff
                val enabled = tariff == Tariff.TWO_TD
                binding.containerAlertRetailPriceGeographicScope.isEnabled = enabled
                binding.tvAlertRetailPriceGeographicScopeTitle.isEnabled = enabled
                binding.tvAlertRetailPriceGeographicScopeValue.isEnabled = enabled
                binding.ivAlertRetailPriceGeographicScopeArrow.isEnabled = enabled
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // Opens a picker of the territories for this category, with the current territory
        // preselected. The returned id is mapped back to a Territory, and the label is refreshed
        // to match.
        binding.containerAlertRetailPriceGeographicScope.setSafeOnClickListener {
            val peninsulaInsularList =
                Territory.getItemsTerritoryToString(requireContext(), category)
            BottomSheetSimpleSelected.newInstanceAlert(
                this,
                peninsulaInsularList,
                Territory.getString(territorySelected, requireContext()),
                getStringExtend(R.string.alerts_geographic_scope)
            ) { _, idSelected ->
                territorySelected = Territory.getTerritory(requireContext(), category, idSelected)
                binding.tvAlertRetailPriceGeographicScopeValue.text = Territory
                    .getString(territorySelected, requireContext())
            }
        }

        // Kept in fields so clearListeners can later remove the same watcher instances.
        onTextChangedMax = OnTextChanged(binding.tvAlertRetailPriceMaxMeasure)
        onTextChangedMin = OnTextChanged(binding.tvAlertRetailPriceMinMeasure)

        binding.etAlertRetailPriceMax.addTextChangedListener(onTextChangedMax)
        binding.etAlertRetailPriceMin.addTextChangedListener(onTextChangedMin)

        binding.buttonSDAlertRetailPrice.btnSaveAlert.setOnClickListener {
            saveAlert()
        }

        binding.buttonSDAlertRetailPrice.btnDeleteAlert.setOnClickListener {
            deleteAlert()
        }
    }

    override fun afterInitListeners() {
        // A null result means no alert has been saved yet; every read below falls back to a
        // default in that case.
        val alertConfigData = Session.getAlertConfigRetailPriceData(context)

        // A saved tariff name wins; otherwise the default depends on the period. For example, with
        // no saved config and a pre-cut range the tariff is TWO_A, and after the cut it is TWO_TD.
        tariff =
            Tariff.getEnumForNameEnum(alertConfigData?.tariffName ?: "") ?: if (DateUtilities.RangeDate
                    .isPreCut(rangeDate)
            )
                Tariff.TWO_A else
                Tariff.TWO_TD

        if (DateUtilities.RangeDate.isPreCut(rangeDate)) {
            val tab = binding.switchAlertRetailPricePreCut.switchTriple.getTabAt(
                when (tariff) {
                    Tariff.TWO_DHA -> 1
                    Tariff.TWO_DHS -> 2
                    else -> 0
                }
            )
            if (tab != null) tab.select()
        } else {
            // After the cut only TWO_TD and SELFCONSUMPTION exist, so a saved pre-cut tariff such
            // as TWO_DHA is turned into TWO_TD.
            if (tariff != Tariff.SELFCONSUMPTION) tariff = Tariff.TWO_TD
            binding.switchAlertRetailPricePostCut.switchDoble.getTabAt(
                if (tariff == Tariff.SELFCONSUMPTION) 1 else 0
            )
                ?.select()
        }
        // When no value was saved the let yields null, so setText leaves the field empty and the
        // hint shows.
        binding.etAlertRetailPriceMax.setText(alertConfigData?.maxValue?.let {
            alertConfigData.maxValue?.formatter4DecimalsToString()
        })
        binding.etAlertRetailPriceMin.setText(alertConfigData?.minValue?.let {
            alertConfigData.minValue?.formatter4DecimalsToString()
        })

        binding.switchAlertRetailPriceMax.isChecked = alertConfigData?.maxActive ?: false
        binding.switchAlertRetailPriceMin.isChecked = alertConfigData?.minActive ?: false

        binding.containerAlertRetailPriceGeographicScope.setVisibility(!DateUtilities.RangeDate.isPreCut(rangeDate))
        binding.switchAlertRetailPricePreCut.root.setVisibility(DateUtilities.RangeDate.isPreCut(rangeDate))
        binding.switchAlertRetailPricePostCut.root.setVisibility(!DateUtilities.RangeDate.isPreCut(rangeDate))
        binding.vAlertRetailPriceSeparator.setVisibility(!DateUtilities.RangeDate.isPreCut(rangeDate))

        // A saved territory name wins; otherwise the current retailer's territory is used.
        territorySelected = Territory.getEnumForNameEnum(
            category,
            alertConfigData?.territoryName ?: Session.getTerritoryRetailerCurrent(requireContext()).name
        )
        // The delete button only appears when a saved config exists.
        binding.buttonSDAlertRetailPrice.btnDeleteAlert.setVisibility(alertConfigData != null)

        binding.tvAlertRetailPriceGeographicScopeValue.text =
            Territory.getString(territorySelected, requireContext())
    }


    // Accepts a comma as the decimal separator: "0,1234" gives 0.1234, while "" or any text that
    // is not a number gives null.
    private fun getPrice(text: String): Double? {
        return text.replace(",", ".").toDoubleOrNull()
    }

    private fun getMaxPrice(): Double? {
        return getPrice(binding.etAlertRetailPriceMax.text.toString())
    }

    private fun getMinPrice(): Double? {
        return getPrice(binding.etAlertRetailPriceMin.text.toString())
    }

    // Returns true when only one bound is filled, or when both are filled and max is strictly
    // greater. For example, max 0.20 with min 0.10 is true; 0.10 with 0.10 is false; two empty
    // fields are false.
    private fun isMaxPriceHigherThanMinPrice(): Boolean {
        val maxPrice = getMaxPrice()
        val minPrice = getMinPrice()
        return maxPrice != null && minPrice == null ||
                maxPrice == null && minPrice != null ||
                maxPrice != null && minPrice != null && maxPrice > minPrice

    }

    private fun saveAlert() {
        val maxValue = getMaxPrice()
        val minValue = getMinPrice()
        // A switch left on without a value is turned off first, so the saved active flags are
        // never true for a missing bound.
        if (maxValue == null && binding.switchAlertRetailPriceMax.isChecked)
            binding.switchAlertRetailPriceMax.isChecked = false
        if (minValue == null && binding.switchAlertRetailPriceMin.isChecked)
            binding.switchAlertRetailPriceMin.isChecked = false

        if (isMaxPriceHigherThanMinPrice()) {
            // The territory is stored only for TWO_TD, matching the scope control, which is
            // enabled only for that tariff.
            val data =
                AlertConfigRetailPriceData(
                    tariffName = tariff.name,
                    territoryName = if (tariff == Tariff.TWO_TD) territorySelected.name else null,
                    maxValue = maxValue,
                    minValue = minValue,
                    maxActive = binding.switchAlertRetailPriceMax.isChecked,
                    minActive = binding.switchAlertRetailPriceMin.isChecked,
                    date = DateUtilities.getDateTimeNow().millis
                )
            Session.saveAlertConfigRetailPriceData(context, data)
            // Reports true even when both switches are off. The worker call then receives hasAlert
            // as false, so that case is passed on to the worker setup.
            callback.invoke(true)
            val hasAlert = data.maxActive || data.minActive
            activity?.applicationContext?.let { context ->
                programWorker(context, hasAlert, WorkerTag.ALERT_RETAIL)
            }
            dismiss()
        } else {
            // Reached when both fields are empty or when max is not above min; nothing is saved
            // and the sheet stays open.
            showAlertRange(requireContext())
        }
    }

    private fun deleteAlert() {
        // The worker is cancelled before the config is removed, and the caller is told false.
        activity?.applicationContext?.let { context ->
            cancelWorker(context, WorkerTag.ALERT_RETAIL)
        }
        Session.removeAlertConfigRetailPriceData(context)
        callback.invoke(false)
        dismiss()
    }

    override fun manageState(state: DummyViewState) {
    }

    companion object {
        /**
         * Shows the sheet on the fragment's parent fragment manager and returns nothing, so the
         * caller only hears back through the callback.
         */
        fun newInstance(
            fragment: Fragment,
            priceRateValue: Double = 0.0,
            callback: (hasAlert: Boolean) -> Unit
        ) {
            BottomSheetRetailPriceAlert(
                priceRateValue,
                callback
            ).show(fragment.parentFragmentManager, "javaClass")
        }
    }

    // One watcher per price field. Each enables the unit label of its own field, and the save
    // button stays enabled while either field has text.
    inner class OnTextChanged(private val tvMeasure: TextView) : TextWatcher {

        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
            tvMeasure.isEnabled = text.isNotEmpty()
            // Both fields are read rather than the changed text alone, so clearing one field keeps
            // saving possible while the other still has a value.
            binding.buttonSDAlertRetailPrice.btnSaveAlert.isEnabled =
                binding.etAlertRetailPriceMax.text.toString().isNotEmpty() ||
                        binding.etAlertRetailPriceMin.text.toString().isNotEmpty()
        }

        override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}

        override fun afterTextChanged(s: Editable) {}

    }

    // Detaches the text watchers, the post-cut tab listeners and the two button click listeners.
    override fun clearListeners() {
        binding.etAlertRetailPriceMax.removeTextChangedListener(onTextChangedMax)
        binding.etAlertRetailPriceMin.removeTextChangedListener(onTextChangedMin)
        binding.switchAlertRetailPricePostCut.switchDoble.clearOnTabSelectedListeners()
        binding.buttonSDAlertRetailPrice.btnSaveAlert.setOnClickListener(null)
        binding.buttonSDAlertRetailPrice.btnDeleteAlert.setOnClickListener(null)
    }
}
