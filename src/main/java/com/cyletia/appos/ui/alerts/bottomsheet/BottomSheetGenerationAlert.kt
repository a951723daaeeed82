/*
 * Lets the user set up one generation alert: territory, technology, a greater-or-less direction, a
 * percentage limited by InputFilterMinMax with bounds 1 and 100, and an active flag.
 * afterInitListeners loads any saved AlertConfigGenerationData from Session, or falls back to the
 * current generation territory and its first alert technology. The two selector rows open
 * BottomSheetSimpleSelected lists, and the picks update territorySelected and technologySelected.
 * Saving writes the config to Session, reports true through callback and passes the active flag to
 * programWorker under WorkerTag.ALERT_GENERATION. Deleting cancels that worker, removes the config
 * and reports false, and both actions dismiss the sheet.
 */
package com.cyletia.appos.ui.alerts.bottomsheet

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.cyletia.appos.R
import com.cyletia.appos.base.BaseBottomSheet
import com.cyletia.appos.databinding.BottomsheetAlertGenerationBinding
import com.cyletia.appos.model.alerts.alertconfig.AlertConfigGenerationData
import com.cyletia.appos.model.generation.TechnologyGen
import com.cyletia.appos.model.generation.TechnologyGen.Companion.getString
import com.cyletia.appos.session.Session
import com.cyletia.appos.ui.DummyViewModel
import com.cyletia.appos.ui.DummyViewState
import com.cyletia.appos.ui.bottomsheet.BottomSheetSimpleSelected
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.InputFilterMinMax
import com.cyletia.appos.utility.WorkerTag
import com.cyletia.appos.utility.cancelWorker
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Territory
import com.cyletia.appos.utility.enums.Territory.Companion.getString
import com.cyletia.appos.utility.getStringExtend
import com.cyletia.appos.utility.programWorker
import com.cyletia.appos.utility.setSafeOnClickListener
import com.cyletia.appos.utility.setTextGreaterLess
import com.cyletia.appos.utility.setVisibility
import com.cyletia.appos.utility.updateViewSwitchDoble
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The callback gets true after a save and false after a delete, and it defaults to a no-op.
 */
class BottomSheetGenerationAlert(val callback: (Boolean) -> Unit = {}) :
    BaseBottomSheet<DummyViewState, DummyViewModel, BottomsheetAlertGenerationBinding>() {

    companion object {
        fun newInstance(fragment: Fragment, callback: (Boolean) -> Unit) {
            // The sheet is shown on the given fragment's parentFragmentManager with the literal
            // tag "javaClass".
            BottomSheetGenerationAlert(callback).show(fragment.parentFragmentManager, "javaClass")
        }
    }

    private val category = Category.GENERATION
    override val viewModel: DummyViewModel by viewModel()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomsheetAlertGenerationBinding =
        BottomsheetAlertGenerationBinding::inflate
    // Both selections are lateinit and are assigned in afterInitListeners, so a click handler that
    // reads them earlier throws UninitializedPropertyAccessException.
    private lateinit var territorySelected: Territory
    private lateinit var technologySelected: TechnologyGen
    // Stays null when Session holds no config, which leaves tab 0 selected, the percent field
    // empty, the active switch off and the delete button hidden.
    private var alertConfigData: AlertConfigGenerationData? = null

    override fun initView() {

        binding.etAlertGenerationPercent.filters =
            arrayOf<InputFilter>(InputFilterMinMax("1", "100"))
        binding.switchAlertGeneration.switchDoble.setTextGreaterLess()
    }

    // The membership test checks the technology chosen before this call. So position is used only
    // while that technology is still offered for territorySelected, and otherwise index 0 is used
    // even when position is nonzero.
    private fun updateTechnologySelected(position: Int) {

        // Fall back to the first technology when the current one is not available for the territory
        technologySelected =
            if (TechnologyGen.getItemsAlert(requireContext(), category, territorySelected)
                    .contains(technologySelected)
            ) {
                TechnologyGen.getTechnologyAlert(requireContext(), category, territorySelected, position)
            } else {
                TechnologyGen.getTechnologyAlert(requireContext(), category, territorySelected, 0)
            }
        binding.tvAlertGenerationTechnologyValue.text =
            technologySelected.getString(requireContext())

    }

    override fun initListeners() {

        binding.containerAlertGenerationGeographicScope.setSafeOnClickListener {

            // The same date is used to build the list and to resolve the picked index, so which is
            // read against the same territory list.
            val date = DateUtilities.getRangeDateCM(context)
            val array = Territory.getItemsTerritoryToString(
                requireContext(), Category.GENERATION, date
            )
            BottomSheetSimpleSelected.newInstanceAlert(
                this,
                array,
                territorySelected.getString(requireContext()),
                getStringExtend(R.string.alerts_geographic_scope)
            ) { _, which ->

                territorySelected =
                    Territory.getTerritory(requireContext(), Category.GENERATION, which, date)
                binding.tvGeographicScopeValue.text = territorySelected.getString(requireContext())
                // Both branches of updateTechnologySelected get 0 here, so a territory change
                // always resets the technology to the first one offered for the new territory.
                updateTechnologySelected(0)
            }
        }

        binding.containerAlertGenerationTechnology.setSafeOnClickListener {

            val array = TechnologyGen.getItemsAlertToString(
                requireContext(),
                category,
                territorySelected
            )

            // The current label is passed so the picker can mark it as the selected entry.
            val valueSelected = technologySelected.getString(requireContext())
            val title = getStringExtend(R.string.potency_energy_technology)
            BottomSheetSimpleSelected.newInstanceAlert(this, array, valueSelected, title) { _, which ->

                updateTechnologySelected(which)
            }
        }

        binding.etAlertGenerationPercent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The save button is enabled only while the field has text, which keeps saveAlert
                // from calling toInt on an empty string. The setText in afterInitListeners fires
                // this watcher as well.
                binding.tvAlertGenerationPercentMeasure.isEnabled = s.isNotEmpty()
                binding.buttonSDAlertGeneration.btnSaveAlert.isEnabled = s.isNotEmpty()
            }

            override fun afterTextChanged(s: Editable) {}
        })

        binding.switchAlertGeneration.switchDoble.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The switch visuals are refreshed on every selection, including the select() call
                // made in afterInitListeners.
                binding.switchAlertGeneration.switchDoble.updateViewSwitchDoble()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        binding.buttonSDAlertGeneration.btnSaveAlert.setOnClickListener { saveAlert() }
        binding.buttonSDAlertGeneration.btnDeleteAlert.setOnClickListener { deleteAlert() }
    }

    override fun afterInitListeners() {

        alertConfigData = Session.getAlertConfigGenerationData(context)

        // Tab 1 is chosen only when a saved config exists with isGreater false, and every other
        // case selects tab 0. This mirrors saveAlert, which stores isGreater as tab position 0.
        binding.switchAlertGeneration.switchDoble.getTabAt(
            if (alertConfigData != null && alertConfigData?.isGreater == false) 1 else 0
        )?.select()

        binding.switchAlertGeneration.switchDoble.updateViewSwitchDoble()

        // The elvis gives "" when there is no config, so the field starts empty and the watcher
        // disables saving.
        binding.etAlertGenerationPercent.setText((alertConfigData?.percentValue ?: "").toString())
        binding.switchAlertGenerationPercent.isChecked = alertConfigData?.isActive ?: false

        // Without a saved config, the name comes from the session's current generation territory.
        territorySelected =
            Territory.getEnumForNameEnum(category, alertConfigData?.territoryName ?: Session.getTerritoryGenerationCurrent(requireContext()).name)
        // The !! throws if the stored or derived technology name does not resolve to a
        // TechnologyGen.
        technologySelected =
            TechnologyGen.getEnumForNameEnum(
                alertConfigData?.technologyName ?: TechnologyGen.getTechnologyAlert(
                    requireContext(),
                    category,
                    territorySelected,
                    0
                ).name
            )!!
        // The delete button is shown only when a config already exists.
        binding.buttonSDAlertGeneration.btnDeleteAlert.setVisibility(alertConfigData != null)

        //Init UI
        binding.tvGeographicScopeValue.text = territorySelected.getString(requireContext())
        binding.tvAlertGenerationTechnologyValue.text =
            technologySelected.getString(requireContext())
    }


    private fun saveAlert() {

      // toInt throws NumberFormatException if the field text is not an integer. Tab position 0 is
      // stored as isGreater true.
      val alert =  AlertConfigGenerationData(territoryName = territorySelected.name,
                technologyName = technologySelected.name,
                isGreater = binding.switchAlertGeneration.switchDoble.selectedTabPosition == 0,
                percentValue = binding.etAlertGenerationPercent.text.toString()
                    .toInt(),
                isActive = binding.switchAlertGenerationPercent.isChecked)
        // The config is saved before the callback and worker call, so both can see the new config.
        Session.saveAlertConfigGenerationData(context, alert)
        callback.invoke(true)
        // If the sheet is no longer attached to an activity, the safe calls skip the worker update
        // without an error.
        activity?.applicationContext?.programWorker(alert.isActive, WorkerTag.ALERT_GENERATION)
        this.dismiss()
    }

    private fun deleteAlert() {
        // The worker is cancelled before the stored config is removed, and callback then reports
        // false.
        activity?.applicationContext?.cancelWorker(WorkerTag.ALERT_GENERATION)
        Session.removeAlertConfigGenerationData(context)
        callback.invoke(false)
        this.dismiss()
    }

    override fun clearListeners() {

        // All four click listeners set in initListeners are cleared here.
        binding.buttonSDAlertGeneration.btnSaveAlert.setOnClickListener(null)
        binding.buttonSDAlertGeneration.btnDeleteAlert.setOnClickListener(null)
        binding.containerAlertGenerationGeographicScope.setOnClickListener(null)
        binding.containerAlertGenerationTechnology.setOnClickListener(null)
    }

    // Empty, because this sheet does not react to view-model state.
    override fun manageState(state: DummyViewState) {
    }
}
