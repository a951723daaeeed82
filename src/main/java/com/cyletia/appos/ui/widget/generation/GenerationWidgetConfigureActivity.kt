/*
 * Lets the user configure a generation widget by picking technology, territory and refresh rate
 * from a bottom-sheet list, then saves those choices through Session. onCreate loads the stored
 * refresh rate and defaults, fills the value labels and builds one ArrayAdapter per choice type.
 * initListeners wires each row to onOptionPanelSelected, which records the open type in
 * typeConfigSelected and swaps the list adapter and title. A list click reads typeConfigSelected
 * to decide which field the clicked position updates, then closes the panel. Every step branches
 * on the concrete binding, the single-technology layout or the multiple layout, and does nothing
 * for any other binding.
 */
package com.cyletia.appos.ui.widget.generation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.viewbinding.ViewBinding
import com.cyletia.appos.R
import com.cyletia.appos.base.BaseWidgetConfigureActivity
import com.cyletia.appos.databinding.WidgetGenerationTechnologyMultipleConfigureBinding
import com.cyletia.appos.databinding.WidgetGenerationTechnologySingleConfigureBinding
import com.cyletia.appos.model.generation.TechnologyGen
import com.cyletia.appos.model.widget.WidgetAlarm
import com.cyletia.appos.model.widget.WidgetSize
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.setVisibility
import com.cyletia.appos.utility.showAlertChangeRefreshWidgetGeneration
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Territory

/**
 * VB is expected to be one of the two generation configure bindings; with any other binding every
 * `when (binding)` below falls through, so no labels, listeners or panels are set up.
 */
abstract class GenerationWidgetConfigureActivity<VB: ViewBinding>: BaseWidgetConfigureActivity<VB>() {

        /**
         * Identifies which choice list the bottom sheet is showing; getString gives the matching
         * title shown above that list.
         */
        private enum class TypeConfig {
        TECHONOLOGY,
        TERRITORY,
        REFRESH;

        companion object {
            fun getString(typeConfig: TypeConfig, context: Context) =
                when (typeConfig) {
                    TECHONOLOGY -> context.getString(R.string.widget_generation_technology_type)
                    TERRITORY -> context.getString(R.string.general_territory)
                    REFRESH -> context.getString(R.string.widget_generation_technology_refresh_rate)
                }
        }
    }

    /**
     * Null means no technology was chosen, and then onPostClickAccepted saves none.
     */
    private var technologySelected: TechnologyGen? = null
    /**
     * Starts at the generation default, so accepting without touching the territory row still
     * saves a valid territory.
     */
    private var territorySelected = Territory.getDefault(Category.GENERATION)
    /**
     * Assigned in onCreate from Session; reading it before then throws because it is lateinit.
     */
    internal lateinit var refreshSelected: WidgetAlarm
    /**
     * Snapshot of the refresh rate as loaded, compared with refreshSelected by
     * isNeededReinitWidget.
     */
    private lateinit var refreshInit: WidgetAlarm
    /**
     * Null whenever the bottom sheet is closed; list clicks with null do nothing but close the
     * panel.
     */
    private var typeConfigSelected: TypeConfig? = null

    /**
     * The three adapters are built at the end of onCreate, so nothing may read them before that
     * point.
     */
    private lateinit var arrayAdapterTechnologies: ArrayAdapter<String>
    private lateinit var arrayAdapterTerritories: ArrayAdapter<String>
    private lateinit var arrayAdapterRefresh: ArrayAdapter<String>
    /**
     * Passed to Territory for both the adapter items and the lookup by position, so both work on
     * the same category.
     */
    private val category = Category.GENERATION

    override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)

        // For a SMALL widget a default technology is preselected and will be saved; for any other
        // size it stays null until the user picks one in the single layout.
        technologySelected = if(widgetSize == WidgetSize.SMALL) TechnologyGen.getTechnologyWidgetDefault() else null
        // Read per clase with no appWidgetId, and saved the same way in onPostClickAccepted.
        refreshSelected = Session.getWidgetRefresh(this,clase)
        refreshInit = refreshSelected
        // Shows the loaded refresh rate in whichever layout is bound.
        when(binding){
            is WidgetGenerationTechnologySingleConfigureBinding ->(binding as WidgetGenerationTechnologySingleConfigureBinding).tvWidgetGenerationConfigureRefreshValue.setText(WidgetAlarm.getString(refreshSelected, this))
            is WidgetGenerationTechnologyMultipleConfigureBinding ->(binding as WidgetGenerationTechnologyMultipleConfigureBinding).tvWidgetGenerationConfigureRefreshValueMultiple.setText(WidgetAlarm.getString(refreshSelected, this))
        }

        // Starts with the sheet hidden. This call comes before the adapters are built and works
        // only because a null typeConfig skips every adapter access in onOptionPanelSelected.
        onOptionPanelSelected(isVisibleBottomSheet = false)

        // Each adapter's item order must match the position lookups in the list click handlers,
        // since the clicked position is mapped straight back to a value.
        arrayAdapterTechnologies = ArrayAdapter(this, R.layout.adapter_simple, TechnologyGen.getItemsTechnologyToStringWidget(this))
        // The territory items depend on a date range taken from contentViewType's context; the
        // click handler resolves positions with a range for the current time, so both ranges must
        // yield the same ordering.
        arrayAdapterTerritories = ArrayAdapter(this, R.layout.adapter_simple, Territory.getItemsTerritoryToStringWidget(this, category, DateUtilities.getRangeDateCM(contentViewType()?.context)))
        arrayAdapterRefresh = ArrayAdapter(this, R.layout.adapter_simple, WidgetAlarm.getItemsGenerationToString(this))
    }

    /**
     * Both branches wire the same flow for their own view ids: rows open a panel, the sheet
     * background closes it, the outer background and the cancel button cancel, and accept calls
     * onClickAccept.
     */
    override fun initListeners(){

        when(binding){
            is WidgetGenerationTechnologySingleConfigureBinding ->{
                (binding as WidgetGenerationTechnologySingleConfigureBinding).panelWidgetGenerationConfigure.setOnClickListener(null)
                (binding as WidgetGenerationTechnologySingleConfigureBinding).tvWidgetGenerationConfigureBottomsheetTitle.setOnClickListener(null)

                // contentViewType may be null, in which case nothing opens the technology panel.
                contentViewType()?.setOnClickListener { onOptionPanelSelected(true, TypeConfig.TECHONOLOGY) }
                (binding as WidgetGenerationTechnologySingleConfigureBinding).contentWidgetGenerationConfigureTerritory.setOnClickListener { onOptionPanelSelected(true, TypeConfig.TERRITORY) }
                (binding as WidgetGenerationTechnologySingleConfigureBinding).contentWidgetGenerationConfigureReflesh.setOnClickListener { onOptionPanelSelected(true, TypeConfig.REFRESH) }

                (binding as WidgetGenerationTechnologySingleConfigureBinding).ivWidgetGenerationConfigureBottomsheetBackground.setOnClickListener { onOptionPanelSelected(false) }
                (binding as WidgetGenerationTechnologySingleConfigureBinding).ivWidgetGenerationConfigureBackground.setOnClickListener { onClickCancel() }

                (binding as WidgetGenerationTechnologySingleConfigureBinding).listWidgetGenerationConfigure.setOnItemClickListener{_, _, position, _ ->

                    when(typeConfigSelected){
                        // The position indexes arrayAdapterTechnologies; the chosen technology's
                        // label replaces the displayed value.
                        TypeConfig.TECHONOLOGY -> {
                            technologySelected = TechnologyGen.getItemsWidgetTechnology(position)
                            (binding as WidgetGenerationTechnologySingleConfigureBinding).tvWidgetGenerationConfigureTypeValue.setText(TechnologyGen.getString(technologySelected!!,this))
                        }
                        TypeConfig.TERRITORY -> {
                            // Position indexes arrayAdapterTerritories; the result overwrites the
                            // default territory.
                            territorySelected = Territory.getTerritory(
                                this,
                                category,
                                position,
                                DateUtilities.getRangeDateCM(this, DateUtilities.getDateTimeNow())
                            )
                            (binding as WidgetGenerationTechnologySingleConfigureBinding).tvWidgetGenerationConfigureTerritoryValue.setText(
                                Territory.getString(territorySelected, this))
                        }
                        // A refresh change is applied only after the user confirms it in a dialog.
                        TypeConfig.REFRESH -> {
                            // For example, if the stored rate is X and the user taps X again, temp
                            // equals refreshSelected, no dialog appears and nothing changes.
                            val temp = WidgetAlarm.getWidgetAlarmGeneration(applicationContext, position)
                            if(refreshSelected != temp){
                                // The callback runs after the panel has already closed at the end
                                // of this click, so it relies on the captured temp rather than
                                // typeConfigSelected, which is null by then.
                                showAlertChangeRefreshWidgetGeneration{
                                    if(it) {
                                        refreshSelected = temp
                                        (binding as WidgetGenerationTechnologySingleConfigureBinding).tvWidgetGenerationConfigureRefreshValue.setText(
                                            WidgetAlarm.getString(
                                                refreshSelected,
                                                this
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        else -> {

                        }
                    }

                    // Runs for every click, including refresh clicks whose dialog is still open,
                    // and resets typeConfigSelected to null.
                    onOptionPanelSelected(isVisibleBottomSheet = false)

                }
                (binding as WidgetGenerationTechnologySingleConfigureBinding).tvWidgetGenerationConfigureAccept.setOnClickListener { onClickAccept() }
                (binding as WidgetGenerationTechnologySingleConfigureBinding).tvWidgetGenerationConfigureCancel.setOnClickListener { onClickCancel() }
            }
            is WidgetGenerationTechnologyMultipleConfigureBinding ->{
                (binding as WidgetGenerationTechnologyMultipleConfigureBinding).panelWidgetGenerationConfigureMultiple.setOnClickListener(null)
                (binding as WidgetGenerationTechnologyMultipleConfigureBinding).tvWidgetGenerationConfigureBottomsheetTitleMultiple.setOnClickListener(null)

                // In this layout the technology panel opens with the technology list, but the
                // click handler below has no TECHONOLOGY branch, so picking an item there only
                // closes the panel.
                contentViewType()?.setOnClickListener { onOptionPanelSelected(true, TypeConfig.TECHONOLOGY) }
                (binding as WidgetGenerationTechnologyMultipleConfigureBinding).contentWidgetGenerationConfigureTerritoryMultiple.setOnClickListener { onOptionPanelSelected(true, TypeConfig.TERRITORY) }
                (binding as WidgetGenerationTechnologyMultipleConfigureBinding).contentWidgetGenerationConfigureRefleshMultiple.setOnClickListener { onOptionPanelSelected(true, TypeConfig.REFRESH) }

                (binding as WidgetGenerationTechnologyMultipleConfigureBinding).ivWidgetGenerationConfigureBottomsheetBackgroundMultiple.setOnClickListener { onOptionPanelSelected(false) }
                (binding as WidgetGenerationTechnologyMultipleConfigureBinding).ivWidgetGenerationConfigureBackgroundMultiple.setOnClickListener { onClickCancel() }

                (binding as WidgetGenerationTechnologyMultipleConfigureBinding).listWidgetGenerationConfigureMultiple.setOnItemClickListener{_, _, position, _ ->

                    when(typeConfigSelected){
                        // Same territory handling as the single layout, written to this layout's
                        // own value label.
                        TypeConfig.TERRITORY -> {
                            territorySelected = Territory.getTerritory(
                                this,
                                category,
                                position,
                                DateUtilities.getRangeDateCM(this, DateUtilities.getDateTimeNow())
                            )
                            (binding as WidgetGenerationTechnologyMultipleConfigureBinding).tvWidgetGenerationConfigureTerritoryValueMultiple.setText(
                                Territory.getString(territorySelected, this))
                        }
                        // Same confirm-before-change refresh flow as the single layout.
                        TypeConfig.REFRESH -> {
                            val temp = WidgetAlarm.getWidgetAlarmGeneration(applicationContext, position)
                            if(refreshSelected != temp){
                                showAlertChangeRefreshWidgetGeneration{
                                    if(it) {
                                        refreshSelected = temp
                                        (binding as WidgetGenerationTechnologyMultipleConfigureBinding).tvWidgetGenerationConfigureRefreshValueMultiple.setText(
                                            WidgetAlarm.getString(
                                                refreshSelected,
                                                this
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        else -> {}
                    }

                    // Closes the sheet and clears typeConfigSelected for every click.
                    onOptionPanelSelected(isVisibleBottomSheet = false)

                }
                (binding as WidgetGenerationTechnologyMultipleConfigureBinding).tvWidgetGenerationConfigureAcceptMultiple.setOnClickListener { onClickAccept() }
                (binding as WidgetGenerationTechnologyMultipleConfigureBinding).tvWidgetGenerationConfigureCancelMultiple.setOnClickListener { onClickCancel() }
            }
        }
    }

    /**
     * Opening passes true with a type; closing passes false and no type, which leaves the last
     * adapter and title in place and sets typeConfigSelected back to null.
     */
    private fun onOptionPanelSelected(isVisibleBottomSheet: Boolean, typeConfig: TypeConfig? = null){

        when (binding) {
            is WidgetGenerationTechnologySingleConfigureBinding -> {

                // Set before the panel becomes visible so a list click always sees the type whose
                // adapter is shown.
                typeConfigSelected = typeConfig

                (binding as WidgetGenerationTechnologySingleConfigureBinding).contentWidgetGenerationConfigureBottomsheet.setVisibility(isVisibleBottomSheet, false)
                // Inside run, this is the TypeConfig, which is why getString below names the
                // activity with a qualified this.
                typeConfig?.run {
                    // This when has no else, so adding a TypeConfig constant makes it fail to
                    // compile until the new type is mapped here.
                    val adapter = when (typeConfig) {
                        TypeConfig.TECHONOLOGY -> arrayAdapterTechnologies
                        TypeConfig.TERRITORY -> arrayAdapterTerritories
                        TypeConfig.REFRESH -> arrayAdapterRefresh
                    }
                    (binding as WidgetGenerationTechnologySingleConfigureBinding).listWidgetGenerationConfigure.adapter = adapter
                    (binding as WidgetGenerationTechnologySingleConfigureBinding).tvWidgetGenerationConfigureBottomsheetTitle.text = TypeConfig.getString(typeConfig, this@GenerationWidgetConfigureActivity)
                }
                (binding as WidgetGenerationTechnologySingleConfigureBinding).listWidgetGenerationConfigure.setVisibility(isVisibleBottomSheet)
            }
            is WidgetGenerationTechnologyMultipleConfigureBinding -> {
                typeConfigSelected = typeConfig

                (binding as WidgetGenerationTechnologyMultipleConfigureBinding).contentWidgetGenerationConfigureBottomsheetMultiple.setVisibility(isVisibleBottomSheet, false)
                // Like the single branch, adapter and title change only when a type is passed.
                typeConfig?.run {
                    // The else maps TECHONOLOGY, and any future constant, to the technology
                    // adapter.
                    val adapter = when (typeConfig) {
                        TypeConfig.TERRITORY -> arrayAdapterTerritories
                        TypeConfig.REFRESH -> arrayAdapterRefresh
                        else -> arrayAdapterTechnologies
                    }
                    (binding as WidgetGenerationTechnologyMultipleConfigureBinding).listWidgetGenerationConfigureMultiple.adapter = adapter
                    (binding as WidgetGenerationTechnologyMultipleConfigureBinding).tvWidgetGenerationConfigureBottomsheetTitleMultiple.text =
                        TypeConfig.getString(typeConfig, this@GenerationWidgetConfigureActivity)
                }
                (binding as WidgetGenerationTechnologyMultipleConfigureBinding).listWidgetGenerationConfigureMultiple.setVisibility(isVisibleBottomSheet)
            }
        }
    }

    /**
     * True only when the confirmed refresh rate differs from the one loaded in onCreate;
     * confirming X, then Y, then X again gives false.
     */
    override fun isNeededReinitWidget() = (refreshInit != refreshSelected)

    /**
     * Saves nothing when clase is null. Otherwise territory and refresh are always written, and
     * technology only when one is set.
     */
    override fun onPostClickAccepted() {
        if(clase != null){
            if(technologySelected != null)
                // Keyed by widgetSize and appWidgetId, unlike the refresh setting.
                Session.saveWidgetGenerationTechnology(this, widgetSize, appWidgetId, technologySelected!!)
            Session.saveWidgetTerritory(this, clase!!, appWidgetId, territorySelected)
            // Takes clase but no appWidgetId, matching how onCreate reads the value.
            Session.saveWidgetRefresh(this, clase!!, refreshSelected)
        }
    }

    /**
     * Supplies the view that opens the technology panel; its context is also used for the
     * territory date range in onCreate, and it may be null.
     */
    abstract fun contentViewType(): View?
}
