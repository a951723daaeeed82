/*
 * Lets the user pick a territory for a RetailAdvanceWidget instance and stores it with the tariff
 * in Session when the choice is accepted. Tapping the territory row opens a bottom sheet whose
 * list uses the territory adapter. Tapping a list row records the choice, updates the shown value
 * and closes the sheet. typeConfigSelected tells the list handler which option the rows belong to,
 * and onOptionPanelSelected is the one place that sets it and shows or hides the sheet.
 */
package com.cyletia.appos.ui.widget.retailer.advance

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import com.cyletia.appos.R
import com.cyletia.appos.base.BaseWidgetConfigureActivity
import com.cyletia.appos.databinding.WidgetRetailAdvancePriceConfigureBinding
import com.cyletia.appos.model.retailer.Tariff
import com.cyletia.appos.model.widget.WidgetSize
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Territory
import com.cyletia.appos.utility.enums.Territory.Companion.getStringWidget
import com.cyletia.appos.utility.setVisibility

class RetailPriceAdvanceWidgetConfigureActivity :
    BaseWidgetConfigureActivity<WidgetRetailAdvancePriceConfigureBinding>() {


    /***************************************************************
     ** region VARS
     ***************************************************************/
    override var widgetSize = WidgetSize.SMALL

    /**
     * Also the key under which Session stores this widget's territory, so it must match the class
     * whose update code reads the territory back.
     */
    override val clase: Class<out RetailAdvanceWidget>
        get() = RetailAdvanceWidget::class.java
    // region ATTRIBUTES


    private var typeConfigSelected: TypeConfig? = null

    private val category = Category.RETAIL_PRICE

    /**
     * Decides in onPostClickAccepted whether the territory is saved or removed for this widget.
     */
    private var tariffSelected: Tariff = Tariff.TWO_TD
    private var territorySelected: Territory = Territory.getDefault(category)


    // region ADAPTERS
    private lateinit var arrayAdapterTerritories: ArrayAdapter<String>


    // region ENUM

    enum class TypeConfig {
        TERRITORY;

        companion object {
            /**
             * Gives the sheet title for each option; the when must cover every entry, so a new
             * entry needs a label here.
             */
            fun TypeConfig.getString(context: Context): String = when (this) {
                TERRITORY -> context.getString(R.string.general_territory)
            }
        }
    }

    // endregion


    /***************************************************************
     ** Inherits Methods
     ***************************************************************/
    // region INHERITS METHODS

    override val bindingInflater: (LayoutInflater) -> WidgetRetailAdvancePriceConfigureBinding
        get() = WidgetRetailAdvancePriceConfigureBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hides the sheet and clears typeConfigSelected; with no option passed it does not touch
        // arrayAdapterTerritories, which is only assigned below.
        onOptionPanelSelected(false)

        // The row order of this adapter must match the index lookup in Territory.getTerritory used
        // by the list click handler.
        arrayAdapterTerritories = ArrayAdapter(
            this,
            R.layout.adapter_simple,
            Territory.getItemsTerritoryToStringWidget(this, category)
        )
    }

    override fun initListeners() = with(binding) {

        // region avoid clicks
        panelWidgetRetailAdvancePriceConfigure.setOnClickListener(null)
        // Setting even a null listener makes the panel and title clickable, so taps on them are
        // consumed instead of reaching views beneath them.
        tvWidgetRetailAdvancePriceConfigureBottomsheetTitle.setOnClickListener(null)
        // endregion


        // region control options
        with(contentWidgetRetailAdvancePriceConfigureTerritory) {
            setOnClickListener {
                onOptionPanelSelected(true, TypeConfig.TERRITORY)
            }
        }
        // endregion

        // region OTHERS
        // region control options
        ivWidgetRetailAdvancePriceConfigureBottomsheetBackground.setOnClickListener {
            // Tapping the area behind the sheet only closes it and keeps the current selection.
            onOptionPanelSelected(false)
        }
        // endregion

        ivWidgetRetailAdvancePriceConfigureBackground.setOnClickListener {
            onClickCancel()
        }
        // endregion

        // region List Behave
        listWidgetRetailAdvancePriceConfigure.setOnItemClickListener { _, _, position, _ ->
            when (typeConfigSelected) {
                TypeConfig.TERRITORY -> {
                    // The row index is turned back into a territory; for example, tapping the
                    // third row passes position 2 with the RETAIL_PRICE category.
                    territorySelected = Territory.getTerritory(this@RetailPriceAdvanceWidgetConfigureActivity, category, position)
                    tvWidgetRetailAdvancePriceConfigureTerritoryValue.text = territorySelected.getStringWidget(this@RetailPriceAdvanceWidgetConfigureActivity)
                }
                else -> Unit
            }
            // Closing resets typeConfigSelected to null, so further list clicks hit the else
            // branch until an option is opened again.
            onOptionPanelSelected(false)
        }
        // endregion

        // region BUTTONS
        tvWidgetRetailAdvancePriceConfigureAccept.setOnClickListener {
            onClickAccept()
        }
        tvWidgetRetailAdvancePriceConfigureCancel.setOnClickListener {
            onClickCancel()
        }
        // endregion
    }
    // endregion


    /***************************************************************
     ** Initialization
     ***************************************************************/
    // region INITIALIZATION

    private fun onOptionPanelSelected(isVisibleBottomSheet: Boolean, typeConfig: TypeConfig? = null) {

        typeConfigSelected = typeConfig

        // Only TERRITORY swaps the adapter and title; a null option leaves the list contents
        // unchanged and only toggles visibility.
        when (typeConfig) {

            TypeConfig.TERRITORY -> {
                binding.listWidgetRetailAdvancePriceConfigure.adapter = arrayAdapterTerritories
                binding.tvWidgetRetailAdvancePriceConfigureBottomsheetTitle.text = with(TypeConfig) {
                    // with(TypeConfig) brings the companion's getString extension into scope;
                    // typeConfig is smart-cast to non-null in this branch.
                    typeConfig.getString(this@RetailPriceAdvanceWidgetConfigureActivity)
                }
            }

            else -> {}
        }

        binding.contentWidgetRetailAdvancePriceConfigureBottomsheet.setVisibility(isVisibleBottomSheet, false)
        binding.listWidgetRetailAdvancePriceConfigure.setVisibility(isVisibleBottomSheet)
    }
    // endregion


    /***************************************************************
     ** region BUTTONS
     ***************************************************************/
    // region BUTTONS
    override fun onPostClickAccepted() {

        // region IF TARIFF = 2TD
        if (tariffSelected == Tariff.TWO_TD) {
            // Stored per widget class and appWidgetId, so several instances can keep different
            // territories.
            Session.saveWidgetTerritory(this@RetailPriceAdvanceWidgetConfigureActivity, clase, appWidgetId, territorySelected)
        }
        // endregion

        // region SESSION
        else Session.removeWidgetTerritory(this@RetailPriceAdvanceWidgetConfigureActivity, clase, appWidgetId)

        // The tariff is saved in both branches, after the territory has been stored or removed.
        Session.saveWidgetTariff(this@RetailPriceAdvanceWidgetConfigureActivity, appWidgetId, tariffSelected)

        // endregion
    }
    // endregion

    override fun isNeededReinitWidget(): Boolean = false

}
