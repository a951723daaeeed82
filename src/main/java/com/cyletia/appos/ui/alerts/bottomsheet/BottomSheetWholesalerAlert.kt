/*
 * Lets the user create, edit or remove a single wholesaler price alert in a bottom sheet. Two tab
 * switches pick the price category and a greater-or-less direction, which are held in category and
 * isGreater, while the text field holds the price value. On opening, any configuration stored in
 * Session fills these controls. Saving writes the current choices back to Session and programs the
 * alert worker, and deleting cancels that worker and erases the stored data. Both report to the
 * callback and then close the sheet.
 */
package com.cyletia.appos.ui.alerts.bottomsheet

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.cyletia.appos.base.BaseBottomSheet
import com.cyletia.appos.databinding.BottomsheetAlertWholesalerBinding
import com.cyletia.appos.model.alerts.alertconfig.AlertConfigWholesalerData
import com.cyletia.appos.session.Session
import com.cyletia.appos.ui.DummyViewModel
import com.cyletia.appos.ui.DummyViewState
import com.cyletia.appos.utility.DecimalDigitsInputFilter
import com.cyletia.appos.utility.WorkerTag
import com.cyletia.appos.utility.cancelWorker
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.formatter2DecimalsToString
import com.cyletia.appos.utility.programWorker
import com.cyletia.appos.utility.setTextGreaterLess
import com.cyletia.appos.utility.setTextSwitchTripleDailyDeviationFinal
import com.cyletia.appos.utility.setVisibility
import com.cyletia.appos.utility.toDoubleExtend
import com.cyletia.appos.utility.updateViewSwitchDoble
import com.cyletia.appos.utility.updateViewSwitchTriple
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The callback receives true after a save and false after a delete, and the default callback does
 * nothing.
 */
class BottomSheetWholesalerAlert(val callback: (Boolean) -> Unit = {}) :
    BaseBottomSheet<DummyViewState, DummyViewModel, BottomsheetAlertWholesalerBinding>() {

    // Assigned in afterInitListeners from the stored configuration and again on every category tab
    // selection, so it is set before saveAlert reads it.
    private lateinit var category: Category
    // True matches tab 0 (">") and false matches tab 1 ("<") of the direction switch.
    private var isGreater = true


    override val viewModel: DummyViewModel by viewModel()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomsheetAlertWholesalerBinding
        get() = BottomsheetAlertWholesalerBinding::inflate

    override fun initView() {
        binding.switchAlertWholesalerPriceType.root.setTextSwitchTripleDailyDeviationFinal()
        binding.switchAlertWholesalerPriceType.root.updateViewSwitchTriple()
        binding.switchAlertWholesalerPriceDay.switchDoble.setTextGreaterLess()
        binding.switchAlertWholesalerPriceDay.switchDoble.updateViewSwitchDoble()
        // Assigning the array replaces any filters already on the field with this single filter.
        binding.etAlertWholesalerValue.filters =
            arrayOf<InputFilter>(DecimalDigitsInputFilter(3, 2))
    }

    override fun initListeners() {
        binding.switchAlertWholesalerPriceType.switchTriple.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.switchAlertWholesalerPriceType.root.updateViewSwitchTriple()
                // Tab positions 0, 1 and 2 map to DAILY_MARKET, DEVIATION and FINAL_PRICE, and any
                // other position falls back to DAILY_MARKET.
                category = when (tab.position) {
                    0 -> Category.DAILY_MARKET        // DAILY PRICE
                    1 -> Category.DEVIATION        // ( DEVIATION)
                    2 -> Category.FINAL_PRICE  //  ( FINAL_PRICE)
                    else -> Category.DAILY_MARKET   // DAILY PRICE
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        binding.switchAlertWholesalerPriceDay.switchDoble.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.switchAlertWholesalerPriceDay.switchDoble.updateViewSwitchDoble()
                // Only position 0 means greater, so any other tab index counts as less.
                isGreater = when (tab.position) {
                    0 -> true    //  >
                    else -> false //  <
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        binding.etAlertWholesalerValue.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Both the save button and the measure label follow the field, so deleting the last
            // digit disables saving until a value is typed again.
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                binding.buttonSDAlertWholesaler.btnSaveAlert.isEnabled = text.isNotEmpty()
                binding.tvAdapterAlertWholesalerPriceMeasure.isEnabled = text.isNotEmpty()
            }

        })

        binding.buttonSDAlertWholesaler.btnSaveAlert.setOnClickListener {
            saveAlert()
        }
        binding.buttonSDAlertWholesaler.btnDeleteAlert.setOnClickListener {
            deleteAlert()
        }
    }

    override fun afterInitListeners() {
        val options = Session.getAlertConfigWholesalerData(context)
        // With no stored configuration, or a null category name, the category defaults to
        // DAILY_MARKET. It is assigned before the tab is selected because selecting an
        // already-selected tab reports a reselect, and the empty onTabReselected would leave the
        // field unset.
        category = Category.getEnumForNameEnum(options?.categoryName ?: "DAILY_MARKET")
        when (category) {
            Category.DAILY_MARKET -> binding.switchAlertWholesalerPriceType.switchTriple.getTabAt(
                0
            )?.select()
            Category.DEVIATION -> binding.switchAlertWholesalerPriceType.switchTriple.getTabAt(
                1
            )?.select()
            Category.FINAL_PRICE -> binding.switchAlertWholesalerPriceType.switchTriple.getTabAt(2)
                ?.select()
            else -> binding.switchAlertWholesalerPriceType.switchTriple.getTabAt(0)?.select()
        }
        // For example, a stored isGreater of false selects tab 1; with nothing stored, tab 0 is
        // selected.
        isGreater = options?.isGreater ?: true
        binding.switchAlertWholesalerPriceDay.switchDoble.getTabAt(if (isGreater) 0 else 1)
            ?.select()
        // With no stored configuration the field receives null and stays empty. Setting the text
        // fires the text watcher, so the save button is enabled only when a price was restored.
        binding.etAlertWholesalerValue.setText(options?.priceValue?.formatter2DecimalsToString())
        binding.switchAlertWholesaler.isChecked = options?.isActive ?: false
        // The delete button appears only when a configuration is already stored.
        binding.buttonSDAlertWholesaler.btnDeleteAlert.setVisibility(options != null)
    }

    // Reads the category, the direction, the parsed price and the active switch at the moment of
    // the click, then stores them, reports true and passes the active flag to programWorker before
    // dismissing. If the sheet has no activity, the worker step is skipped, but the data is still
    // saved and the callback still runs.
    private fun saveAlert() {
        val alertConfigWholesalerData = AlertConfigWholesalerData(
            category.name,
            isGreater,
            binding.etAlertWholesalerValue.text.toString().toDoubleExtend(),
            binding.switchAlertWholesaler.isChecked
        )
        Session.saveAlertConfigWholesalerData(context, alertConfigWholesalerData)
        callback.invoke(true)
        activity?.applicationContext?.let {
            programWorker(
                it,
                alertConfigWholesalerData.isActive,
                WorkerTag.ALERT_WHOLESALER
            )
        }
        dismiss()
    }

    // Cancels the scheduled worker before removing the stored data. As in saveAlert, the cancel is
    // skipped when there is no activity, while the removal and the false callback still happen.
    private fun deleteAlert() {
        activity?.applicationContext?.cancelWorker(WorkerTag.ALERT_WHOLESALER)
        Session.removeAlertConfigWholesalerData(context)
        callback.invoke(false)
        dismiss()
    }

    override fun manageState(state: DummyViewState) {}

    // Only the two click listeners are cleared; the tab and text listeners stay attached.
    override fun clearListeners() {
        binding.buttonSDAlertWholesaler.btnSaveAlert.setOnClickListener(null)
        binding.buttonSDAlertWholesaler.btnDeleteAlert.setOnClickListener(null)
    }

    companion object {
        /**
         * Creates the sheet with the given callback and shows it on the fragment's parent fragment
         * manager.
         */
        fun newInstance(fragment: Fragment, callback: (Boolean) -> Unit) {
            val dialog = BottomSheetWholesalerAlert(callback)
            dialog.show(fragment.parentFragmentManager, dialog::javaClass.name)
        }
    }
}
