/*
 * Lets the user pick a tariff and a territory for a retail price widget, then saves both for that
 * widget. Tapping a row opens one shared bottom sheet list whose adapter and title depend on the
 * chosen option type. A list click updates the selected value, and the sheet's shared state
 * `typeConfigSelected` decides which value that is. On accept, `onPostClickAccepted` saves the
 * tariff under the widget id, and saves or removes the territory depending on the tariff.
 */
package com.cyletia.appos.ui.widget.retailer.price

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import com.cyletia.appos.R
import com.cyletia.appos.base.BaseWidgetConfigureActivity
import com.cyletia.appos.databinding.WidgetRetailPriceConfigureBinding
import com.cyletia.appos.model.retailer.Tariff
import com.cyletia.appos.model.widget.WidgetSize
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.getStringExtend
import com.cyletia.appos.utility.setVisibility
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Territory

class RetailPriceWidgetConfigureActivity : BaseWidgetConfigureActivity<WidgetRetailPriceConfigureBinding>() {

    private lateinit var arrayAdapterTariffs: ArrayAdapter<String>
    private lateinit var arrayAdapterTerritories: ArrayAdapter<String>
    /**
     * Used both to build the territory list and to resolve a list position back to a Territory, so
     * both must use the same category.
     */
    private val category = Category.RETAIL_PRICE

    //Options Configuration
    enum class TypeConfig {

        TARIFF, TERRITORY;

        companion object {
            /**
             * Gives the bottom sheet title for each option type.
             */
            fun getString(typeConfig: TypeConfig, context: Context): String = when (typeConfig) {
                TARIFF -> context.getString(R.string.widget_retailer_tariff_type)
                TERRITORY -> context.getString(R.string.general_territory)
            }
        }
    }

    /**
     * Null while the sheet is closed, so list clicks then fall into the empty branch and change
     * nothing.
     */
    private var typeConfigSelected: TypeConfig? = null
    /**
     * Start values shown until the user picks otherwise.
     */
    private var tariffSelected: Tariff = Tariff.TWO_TD
    private var territorySelected: Territory = Territory.getDefault(category)

    override val clase: Class<out RetailPriceWidget> = RetailPriceWidget::class.java

    override var widgetSize: WidgetSize = WidgetSize.SMALL

    override val bindingInflater: (LayoutInflater) -> WidgetRetailPriceConfigureBinding
        get() = WidgetRetailPriceConfigureBinding::inflate

    override fun isNeededReinitWidget(): Boolean = false

    override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)

        //Data Variables
        onOptionPanelSelected(isVisibleBottomSheet = false)
        // The panel is hidden on the line above before these adapters exist. That works only
        // because a null type skips the adapter assignment in `onOptionPanelSelected`.
        this.arrayAdapterTariffs = ArrayAdapter(this, R.layout.adapter_simple, resources.getStringArray(R.array.tariffs_retail_price_widget))
        this.arrayAdapterTerritories =
            ArrayAdapter(this, R.layout.adapter_simple, Territory.getItemsTerritoryToStringWidget(this, category))
    }

    override fun initListeners() {

        //Clicks
        binding.panelWidgetRetailPriceConfigure.setOnClickListener(null)
        // Setting a null listener still makes a view clickable, so taps on the panel and title are
        // absorbed instead of reaching the background listeners below.
        binding.tvWidgetRetailPriceConfigureBottomsheetTitle.setOnClickListener(null)

        binding.contentWidgetRetailPriceConfigureTariffType.setOnClickListener { onOptionPanelSelected(true, TypeConfig.TARIFF) }
        binding.contentWidgetRetailPriceConfigureTerritory.setOnClickListener { onOptionPanelSelected(true, TypeConfig.TERRITORY) }

        // The sheet's backdrop only closes the sheet, while the outer backdrop cancels the whole
        // configuration.
        binding.ivWidgetRetailPriceConfigureBottomsheetBackground.setOnClickListener { onOptionPanelSelected(false) }
        binding.ivWidgetRetailPriceConfigureBackground.setOnClickListener { onClickCancel() }

        binding.listWidgetRetailPriceConfigure.setOnItemClickListener { _, _, i, _ ->

            when (typeConfigSelected) {

                TypeConfig.TARIFF -> {
                    // The tariff is looked up by the shown label, not by position. An unmatched
                    // label falls back to TWO_TD.
                    tariffSelected = Tariff.getTariffWidget(this, arrayAdapterTariffs.getItem(i).toString()) ?: Tariff.TWO_TD
                    binding.tvWidgetRetailPriceConfigureTariffTypeValue.text = Tariff.getStringWidget(tariffSelected, this)
                    // If the tariff cannot use a territory, the label is blanked and the row
                    // disabled, but `territorySelected` is kept. Choosing a tariff that can use
                    // one again shows the old territory.
                    binding.tvWidgetRetailPriceConfigureTerritoryValue.text =
                        if (Tariff.canUseTerritory(tariffSelected)) Territory.getStringWidget(territorySelected, this) else ""
                    setEnabledTerritory(Tariff.canUseTerritory(tariffSelected))
                }
                TypeConfig.TERRITORY -> {
                    // Only the position is passed, so the order from
                    // `getItemsTerritoryToStringWidget` must match how `getTerritory` indexes the
                    // same category.
                    territorySelected = Territory.getTerritory(this, category, i)
                    binding.tvWidgetRetailPriceConfigureTerritoryValue.text = Territory.getStringWidget(territorySelected, this)
                }
                else -> {}
            }

            // Runs after every pick, which clears `typeConfigSelected` back to null.
            onOptionPanelSelected(false)
        }

        binding.tvWidgetRetailPriceConfigureAccept.setOnClickListener { onClickAccept() }
        binding.tvWidgetRetailPriceConfigureCancel.setOnClickListener { onClickCancel() }
    }

    /**
     * Opens or closes the shared sheet and records which option it is editing.
     */
    private fun onOptionPanelSelected(isVisibleBottomSheet: Boolean, typeConfig: TypeConfig? = null) {

        typeConfigSelected = typeConfig

        // When closing, the adapter and title stay as they were, since only a non-null type
        // replaces them.
        if (typeConfig != null) {
            binding.listWidgetRetailPriceConfigure.adapter = when (typeConfig) {
                TypeConfig.TARIFF -> arrayAdapterTariffs
                TypeConfig.TERRITORY -> arrayAdapterTerritories
            }

            binding.tvWidgetRetailPriceConfigureBottomsheetTitle.text = TypeConfig.getString(typeConfig, this)
        }

        //Layout
        binding.contentWidgetRetailPriceConfigureBottomsheet.setVisibility(isVisibleBottomSheet, false)
        binding.listWidgetRetailPriceConfigure.setVisibility(isVisibleBottomSheet)
    }

    private fun setEnabledTerritory(isEnabled: Boolean) {
        binding.contentWidgetRetailPriceConfigureTerritory.isEnabled = isEnabled
        binding.tvWidgetRetailPriceConfigureTerritoryTitle.isEnabled = isEnabled
        binding.tvWidgetRetailPriceConfigureTerritoryValue.isEnabled = isEnabled
    }

    /**
     * Enables or disables the tariff row, the buttons and, through `setEnabledTerritory`, the
     * territory row together.
     */
    private fun setEnabledContentPanel(isEnabled: Boolean) {
        binding.contentWidgetRetailPriceConfigureTariffType.isEnabled = isEnabled
        binding.tvWidgetRetailPriceConfigureTariffTypeTitle.isEnabled = isEnabled
        binding.tvWidgetRetailPriceConfigureTariffTypeValue.isEnabled = isEnabled
        binding.tvWidgetRetailPriceConfigureAccept.isEnabled = isEnabled
        binding.tvWidgetRetailPriceConfigureCancel.isEnabled = isEnabled

        // With `isEnabled` true this re-enables the territory row even when the current tariff
        // cannot use one.
        setEnabledTerritory(isEnabled)
    }

    /**
     * Fills the fixed labels and the starting value texts from string resources.
     */
    private fun setTexts() {
        binding.tvWidgetRetailPriceConfigureTitle.text = getStringExtend(R.string.home_retailer_price_title)
        binding.tvWidgetRetailPriceConfigureSubtitle.text = getStringExtend(R.string.app_name)
        binding.tvWidgetRetailPriceConfigureDescription1.text = getStringExtend(R.string.widget_retailer_preview_description1)
        binding.tvWidgetRetailPriceConfigureDescription2.text = getStringExtend(R.string.widget_retailer_preview_description2)

        binding.tvWidgetRetailPriceConfigureTariffTypeTitle.text = getStringExtend(R.string.widget_retailer_tariff_type)
        binding.tvWidgetRetailPriceConfigureTariffTypeValue.text = getStringExtend(R.string.retailer_filter_20td)
        binding.tvWidgetRetailPriceConfigureTerritoryTitle.text = getStringExtend(R.string.general_territory)
        binding.tvWidgetRetailPriceConfigureTerritoryValue.text = getStringExtend(R.string.general_territory_peninsula)

        binding.tvWidgetRetailPriceConfigureCancel.text = getStringExtend(R.string.general_cancel)
        binding.tvWidgetRetailPriceConfigureAccept.text = getStringExtend(R.string.general_accept)
    }

    override fun onPostClickAccepted() {
        //Session
        if (tariffSelected == Tariff.TWO_TD) {
            Session.saveWidgetTerritory(this, clase, appWidgetId, territorySelected)
        } else {
            Session.removeWidgetTerritory(this, clase, appWidgetId)
        }

        // The tariff is saved for every tariff, keyed by widget id only, unlike the territory
        // calls, which also pass `clase`.
        Session.saveWidgetTariff(this, appWidgetId, tariffSelected)
    }
}
