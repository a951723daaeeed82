/*
 * Bottom sheet for editing the demand alert: optional maximum and minimum thresholds for real
 * demand, renewable and emissions toggles, and a territory. On opening, it loads the saved
 * configuration from Session, or falls back to the current demand territory when none is saved.
 * Text watchers and a switch listener share two flags that together decide whether Save is
 * enabled. Saving validates the values, stores an AlertConfigDemandData, reports true to the
 * callback and hands the ALERT_DEMAND worker a flag saying whether any toggle is on. Deleting
 * cancels that worker, removes the stored configuration and reports false.
 */
package com.cyletia.appos.ui.alerts.bottomsheet

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cyletia.appos.R
import com.cyletia.appos.base.BaseBottomSheet
import com.cyletia.appos.databinding.BottomsheetAlertDemandBinding
import com.cyletia.appos.model.alerts.alertconfig.AlertConfigDemandData
import com.cyletia.appos.session.Session
import com.cyletia.appos.ui.DummyViewModel
import com.cyletia.appos.ui.DummyViewState
import com.cyletia.appos.ui.bottomsheet.BottomSheetSimpleSelected
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.InputFilterMinMaxWithThousandSeparator
import com.cyletia.appos.utility.WorkerTag
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Territory
import com.cyletia.appos.utility.formatter0DecimalsToString
import com.cyletia.appos.utility.getStringExtend
import com.cyletia.appos.utility.setCursorEnd
import com.cyletia.appos.utility.setSafeOnClickListener
import com.cyletia.appos.utility.setVisibility
import com.cyletia.appos.utility.showAlertRange
import com.cyletia.appos.utility.programWorker
import com.cyletia.appos.utility.cancelWorker
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The three demand values are stored unchanged in any saved configuration; realDemand is also
 * shown as the hint in both threshold fields. The callback receives true after a save and false
 * after a delete.
 */
class BottomSheetDemandAlert(
    private val realDemand: Int = 0,
    private val renewableDemand: Int = 0,
    private val emissionsDemand: Int = 0,
    val callback: (Boolean) -> Unit = {}
) :
    BaseBottomSheet<DummyViewState, DummyViewModel, BottomsheetAlertDemandBinding>() {

    override val viewModel: DummyViewModel by viewModel()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomsheetAlertDemandBinding
        get() = BottomsheetAlertDemandBinding::inflate

    // Set in afterInitListeners and replaced whenever the user picks a territory; the scope picker
    // reads it, so it must be assigned before that picker opens.
    private lateinit var territorySelected: Territory
    // Fixed to DEMAND so territory lists, lookups and name resolution all use the demand set of
    // territories.
    private val category: Category = Category.DEMAND

    // Watchers and switch listeners are kept in fields so clearListeners can remove exactly the
    // instances that initListeners attached.
    private lateinit var onTextChangedMaxDemandReal: OnTextChanged
    private lateinit var onTextChangedMinDemandReal: OnTextChanged
    private lateinit var onSwitchRenewableChecked: OnCheckedChangeListener
    private lateinit var onSwitchEmissionsChecked: OnCheckedChangeListener
    // isEnableCheck reflects the renewable and emissions switches, and isEnableText reflects
    // whether either threshold field has text. Save is enabled when either flag is true.
    private var isEnableCheck = false
    private var isEnableText = false

    companion object {
        /**
         * Shows the sheet on the given fragment's parent fragment manager; it returns nothing the
         * caller can hold.
         */
        fun newInstance(
            fragment: Fragment,
            realDemand: Int = 0,
            renewableDemand: Int = 0,
            emissionsDemand: Int = 0,
            callback: (Boolean) -> Unit
        ) =
            BottomSheetDemandAlert(realDemand, renewableDemand, emissionsDemand, callback)
                .show(fragment.parentFragmentManager, "javaClass")
    }

    override fun initView() {

        binding.etAlertDemandMaxDemandReal.hint = realDemand.toDouble().formatter0DecimalsToString()
        binding.etAlertDemandMinDemandReal.hint = realDemand.toDouble().formatter0DecimalsToString()

        // Both fields get a filter built with the range 0 to 999999.
        binding.etAlertDemandMaxDemandReal.filters =
            arrayOf<InputFilter>(InputFilterMinMaxWithThousandSeparator(0, 999999))
        binding.etAlertDemandMinDemandReal.filters =
            arrayOf<InputFilter>(InputFilterMinMaxWithThousandSeparator(0, 999999))
    }

    override fun initListeners() {

        binding.containerAlertDemandGeographicScope.setSafeOnClickListener {
            val range = DateUtilities.getRangeDateCM(context)
            // The date range from DateUtilities is passed to both the list builder and
            // getTerritory, so the picked position maps back through the same list.
            val territoryList = Territory.getItemsTerritoryToString(
                requireContext(),
                category,
                range
            )
            BottomSheetSimpleSelected.newInstanceAlert(
                this,
                territoryList,
                Territory.getString(territorySelected, requireContext()),
                getStringExtend(R.string.alerts_geographic_scope)
            ) { _, pos: Int ->
                territorySelected = Territory.getTerritory(requireContext(), category, pos, range)
                binding.tvGeographicScopeValue.text =
                    Territory.getString(territorySelected, requireContext())
            }
        }

        onTextChangedMaxDemandReal = OnTextChanged(
            binding.etAlertDemandMaxDemandReal,
            binding.tvAlertDemandMaxDemandRealMeasure
        )
        onTextChangedMinDemandReal = OnTextChanged(
            binding.etAlertDemandMinDemandReal,
            binding.tvAlertDemandMinDemandRealMeasure
        )
        onSwitchRenewableChecked = OnCheckedChangeListener()
        onSwitchEmissionsChecked = OnCheckedChangeListener()

        binding.etAlertDemandMaxDemandReal.addTextChangedListener(onTextChangedMaxDemandReal)
        binding.etAlertDemandMinDemandReal.addTextChangedListener(onTextChangedMinDemandReal)
        binding.switchAlertDemandRenewableDemand.setOnCheckedChangeListener(onSwitchRenewableChecked)
        binding.switchAlertDemandEmissionsDemand.setOnCheckedChangeListener(onSwitchEmissionsChecked)

        // Only the renewable and emissions switches get a listener; the max and min switches are
        // read directly when saving.
        binding.buttonSDAlertDemand.btnSaveAlert.setOnClickListener { saveAlert() }
        binding.buttonSDAlertDemand.btnDeleteAlert.setOnClickListener { deleteAlert() }
    }

    override fun clearListeners() {
        // The geographic scope container's click listener, both text watchers, both switch
        // listeners and the Save and Delete click listeners are all removed.
        binding.containerAlertDemandGeographicScope.setOnClickListener(null)
        binding.etAlertDemandMaxDemandReal.removeTextChangedListener(onTextChangedMaxDemandReal)
        binding.etAlertDemandMinDemandReal.removeTextChangedListener(onTextChangedMinDemandReal)
        binding.switchAlertDemandRenewableDemand.setOnCheckedChangeListener(null)
        binding.switchAlertDemandEmissionsDemand.setOnCheckedChangeListener(null)
        binding.buttonSDAlertDemand.btnSaveAlert.setOnClickListener(null)
        binding.buttonSDAlertDemand.btnDeleteAlert.setOnClickListener(null)
    }

    // Runs with the listeners already attached, so the setText and isChecked calls below also
    // trigger reformatting and recompute whether Save is enabled.
    override fun afterInitListeners() {

        val alertConfigDemandData = Session.getAlertConfigDemandData(context)

        // A missing configuration or a null value becomes an empty field. For example, a stored
        // maxValue of 12000 becomes "12000", and the watcher then reformats it because it has more
        // than three characters.
        binding.etAlertDemandMaxDemandReal.setText("${alertConfigDemandData?.maxValue ?: ""}")
        binding.etAlertDemandMinDemandReal.setText("${alertConfigDemandData?.minValue ?: ""}")

        binding.switchAlertDemandMaxDemandReal.isChecked = alertConfigDemandData?.maxActive ?: false
        binding.switchAlertDemandMinDemandReal.isChecked = alertConfigDemandData?.minActive ?: false
        binding.switchAlertDemandRenewableDemand.isChecked = alertConfigDemandData?.renewableActive ?: false
        binding.switchAlertDemandEmissionsDemand.isChecked = alertConfigDemandData?.emissionsActive ?: false

        val territoryName = alertConfigDemandData?.territoryName
            ?: Session.getTerritoryDemandCurrent(requireContext()).name

        territorySelected = Territory.getEnumForNameEnum(category, territoryName)

        // Delete is shown only when a configuration is already stored.
        binding.buttonSDAlertDemand.btnDeleteAlert.setVisibility(alertConfigDemandData != null)
        binding.tvGeographicScopeValue.text = Territory.getString(territorySelected, requireContext())
    }

    // Removes commas and dots before parsing, so "12,500" and "12.500" both give 12500.
    // Unparseable text, and numbers beyond the Int range, give null.
    private fun getValueDemandReal(value: String): Int? {
        return value.replace(",", "").replace(".", "").toIntOrNull()
    }

    private fun getMaxDemandReal(): Int? {
        val valueMax = binding.etAlertDemandMaxDemandReal.text.toString()
        // An empty field counts as 0, so these getters return null only for non-empty text that
        // does not parse.
        val dataMax = if (valueMax.isEmpty()) "0" else valueMax
        return getValueDemandReal(dataMax)
    }

    private fun getMinDemandReal(): Int? {
        val valueMin = binding.etAlertDemandMinDemandReal.text.toString()
        val dataMin = (if (valueMin.isEmpty()) "0" else valueMin)
        return getValueDemandReal(dataMin)
    }

    // Despite its name, this also passes when either value failed to parse or when the renewable
    // or emissions switch is on. Example: max 1000 with min empty gives 1000 > 0, which is valid.
    // Max empty with min 100 gives 0 > 100, which fails unless a switch is on.
    private fun isMaxDemandRealHigherThanMinDemandReal(): Boolean {
        val dataMax = getMaxDemandReal()
        val dataMin = getMinDemandReal()

        return (dataMax != null && dataMin == null) ||
            (dataMax == null && dataMin != null) ||
                (dataMax != null && dataMin != null && dataMax > dataMin) ||
                    binding.switchAlertDemandRenewableDemand.isChecked ||
                        binding.switchAlertDemandEmissionsDemand.isChecked
    }

    private fun saveAlert() {
        // Both values are read before the switches change. An empty field is therefore saved as 0,
        // not null.
        val dataMax = getMaxDemandReal()
        val dataMin = getMinDemandReal()

        // A threshold that failed to parse cannot stay active, so its switch is turned off before
        // validating and saving.
        if (dataMax == null && binding.switchAlertDemandMaxDemandReal.isChecked) binding.switchAlertDemandMaxDemandReal.isChecked = false
        if (dataMin == null && binding.switchAlertDemandMinDemandReal.isChecked) binding.switchAlertDemandMinDemandReal.isChecked = false

        if (isMaxDemandRealHigherThanMinDemandReal()) {
            val alertConfig = AlertConfigDemandData(
                territorySelected.name,
                realDemand,
                dataMax, dataMin,
                binding.switchAlertDemandMaxDemandReal.isChecked,
                binding.switchAlertDemandMinDemandReal.isChecked,
                binding.switchAlertDemandRenewableDemand.isChecked,
                renewableDemand,
                binding.switchAlertDemandEmissionsDemand.isChecked,
                emissionsDemand
            )
            Session.saveAlertConfigDemandData(context, alertConfig)
            callback(true)

            // The worker only receives this flag. Turning off every toggle and saving still stores
            // the configuration and passes false.
            val anyActive = alertConfig.maxActive || alertConfig.minActive ||
                    alertConfig.renewableActive || alertConfig.emissionsActive
            // Skipped when the sheet is no longer attached to an activity.
            activity?.applicationContext?.let {
                programWorker(it, anyActive, WorkerTag.ALERT_DEMAND)
            }

            dismiss()
        } else {
            // Shown when validation fails; the sheet stays open and nothing is stored.
            showAlertRange(requireContext())
        }
    }

    // Removal and callback happen even when no activity is available to cancel the worker.
    private fun deleteAlert() {
        activity?.applicationContext?.let {
            cancelWorker(it, WorkerTag.ALERT_DEMAND)
        }
        Session.removeAlertConfigDemandData(context)
        callback(false)
        dismiss()
    }

    override fun manageState(state: DummyViewState) {
    }

    // Formats one threshold field, enables its unit label, and recomputes whether Save is enabled
    // from both fields.
    inner class OnTextChanged(
        private val editText: EditText,
        private val tvMeasure: TextView
    ) :
        TextWatcher {
        /**
         * Holds the last text this watcher wrote. When setText re-enters onTextChanged with that
         * same text, it is not formatted again.
         */
        private var textBeforeChanged = ""
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Reformat with thousand separators; the stored text stops the re-entrant call from looping
            if (s.toString().length > 3 && textBeforeChanged != s.toString()) {
                val value = getValueDemandReal(s.toString())
                textBeforeChanged = value!!.toDouble().formatter0DecimalsToString()

                editText.setText(textBeforeChanged)
            }
            // Runs on every change, including the re-entrant one, so the cursor ends up after the
            // reformatted text.
            editText.setCursorEnd()
            isEnableText =
                binding.etAlertDemandMaxDemandReal.text.toString().isNotEmpty() ||
                binding.etAlertDemandMinDemandReal.text.toString().isNotEmpty()
            // The unit label follows only its own field, while the Save button depends on both
            // fields and on the switches.
            tvMeasure.isEnabled = editText.text.toString().isNotEmpty()
            binding.buttonSDAlertDemand.btnSaveAlert.isEnabled = isEnableText || isEnableCheck
        }

        override fun afterTextChanged(s: Editable?) {}

    }

    // One class serves both switches. It ignores its parameters and rereads both switches, so
    // either one being on enables Save.
    inner class OnCheckedChangeListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            isEnableCheck =
                binding.switchAlertDemandRenewableDemand.isChecked ||
                binding.switchAlertDemandEmissionsDemand.isChecked

            binding.buttonSDAlertDemand.btnSaveAlert.isEnabled = isEnableCheck || isEnableText
        }
    }
}
