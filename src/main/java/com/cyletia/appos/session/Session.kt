/*
 * Keeps the app's settings and cached API data in one private SharedPreferences file, with typed
 * get, save and remove helpers in a companion object. Simple values pass through the generic
 * getValue and saveValue pair, which choose the String, Int or Boolean accessor from the runtime
 * type of the default or the value. Model objects are stored as Gson JSON strings through
 * getFromGson and saveToGson. Cached data lives in nested maps (by territory, time mode and
 * similar keys) serialized whole under one key, so each such save loads the stored container,
 * replaces one entry and writes the container back. Many cached reads and writes pass only data
 * that DateUtilities.isTodayModeDay accepts, and cached-data saves generally return early on null
 * or empty payloads. Several settings exist under an old key and a new key: reads fall back to the
 * old key, and saves delete it so the value moves to the new format.
 */
package com.cyletia.appos.session

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.cyletia.appos.base.BaseWidget
import com.cyletia.appos.model.PriceData
import com.cyletia.appos.model.alerts.alertconfig.AlertConfigDemandData
import com.cyletia.appos.model.alerts.alertconfig.AlertConfigEmissionsData
import com.cyletia.appos.model.alerts.alertconfig.AlertConfigGenerationData
import com.cyletia.appos.model.alerts.alertconfig.AlertConfigRetailPriceData
import com.cyletia.appos.model.alerts.alertconfig.AlertConfigWholesalerData
import com.cyletia.appos.model.configparams.ConfigParamsData
import com.cyletia.appos.model.demand.DemandData
import com.cyletia.appos.model.demand.DemandTerritoryData
import com.cyletia.appos.model.demand.TechnologyData
import com.cyletia.appos.model.demand.TechnologyTerritoryData
import com.cyletia.appos.model.exchanges.ExchangesData
import com.cyletia.appos.model.exchanges.ExchangesInternationalData
import com.cyletia.appos.model.exchanges.ExchangesNationalData
import com.cyletia.appos.model.generation.GenerationData
import com.cyletia.appos.model.generation.GenerationTerritoryData
import com.cyletia.appos.model.generation.TechnologyGen
import com.cyletia.appos.model.home.HomeExtraData
import com.cyletia.appos.model.maxmin.MaxMinTechData
import com.cyletia.appos.model.maxmin.MaxMinTerritoryData
import com.cyletia.appos.model.maxmin.MaxMinTimeModeData
import com.cyletia.appos.model.potencyenergy.PotencyEnergy
import com.cyletia.appos.model.potencyenergy.PotencyEnergyModeData
import com.cyletia.appos.model.potencyenergy.PotencyEnergySubdata
import com.cyletia.appos.model.potencyenergy.PotencyEnergyTimeModeData
import com.cyletia.appos.model.potencyenergy.PotencyEnergyTypeData
import com.cyletia.appos.model.potencyenergy.TechnologyPot
import com.cyletia.appos.model.push.PushListData
import com.cyletia.appos.model.retailer.BreakdownData
import com.cyletia.appos.model.retailer.BreakdownTerritoryData
import com.cyletia.appos.model.retailer.RetailPriceData
import com.cyletia.appos.model.retailer.RetailPriceTerritoryData
import com.cyletia.appos.model.retailer.RetailPriceWidgetData
import com.cyletia.appos.model.retailer.Tariff
import com.cyletia.appos.model.retailer.TariffData
import com.cyletia.appos.model.wholesaler.dailymarket.DailyMarketData
import com.cyletia.appos.model.wholesaler.finalPrice.FinalPriceData
import com.cyletia.appos.model.widget.WidgetAlarm
import com.cyletia.appos.model.widget.WidgetSize
import com.cyletia.appos.ui.widget.generation.GenerationWidget
import com.cyletia.appos.ui.widget.generation.multiple.GenerationWidgetMultiple
import com.cyletia.appos.ui.widget.generation.single.GenerationWidgetSingle
import com.cyletia.appos.ui.widget.retailer.advance.RetailAdvanceWidget
import com.cyletia.appos.ui.widget.retailer.price.RetailPriceWidget
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Language
import com.cyletia.appos.utility.enums.Territory
import com.cyletia.appos.utility.enums.TimeMode

/**
 * Has no instance state. Everything lives in the companion object and in preferences, so callers
 * use Session.method(context, ...) and pass a possibly null context every time.
 */
class Session {

    companion object {
        /**
         * Every read and write goes to the same file, named by SessionKey.PREFERENCES_KEY; mode 0
         * is Context.MODE_PRIVATE. A null context yields null here, and every caller chains with
         * ?. so that reads return their defaults and writes do nothing.
         */
        private fun getSharedPreferences(context: Context?): SharedPreferences? {
            return context?.getSharedPreferences(SessionKey.PREFERENCES_KEY.value, 0)
        }

        /**
         * A new editor is made on each call, so every saveValue or removeKey commits on its own
         * through apply(). SharedPreferences updates its in-memory copy at once and writes to disk
         * later, which lets a read straight after a save see the new value.
         */
        private fun getSharedPreferencesEditor(context: Context?): SharedPreferences.Editor? {
            val sharedPreferences = getSharedPreferences(context)
            return sharedPreferences?.edit()
        }

        /**
         * Returns null when the key holds nothing, when the context is null, or when the stored
         * JSON cannot be parsed into clase.
         */
        fun <T> getFromGson(context: Context?, sessionKey: SessionKey, clase: Class<T>): T? {
            var item: T? = null

            // getString defaults to an empty string, so an empty result means no object is stored.
            val itemString = getString(context, sessionKey)
            if (itemString.isNotEmpty()) {
                try {
                    item = Gson().fromJson(itemString, clase)
                } catch (e: Exception) {
                    // A value that fails to parse is deleted so later calls do not keep failing on
                    // it; this call still returns null.
                    removeKey(context, sessionKey)
                }
            }

            return item
        }

        /**
         * Passing null clears the key rather than storing a JSON null, so a later getFromGson
         * treats the key as absent.
         */
        fun <T> saveToGson(context: Context?, sessionKey: SessionKey, item: T?) {
            if (item == null) {
                removeKey(context, sessionKey)
            } else {
                saveValue(context, sessionKey, Gson().toJson(item))
            }
        }

        //GENERAL
        fun getLanguage(context: Context?) : Language {
            // An unset language reaches Language.getEnum as an empty string; what that maps to is
            // decided inside Language.
            val language = getString(context, SessionKey.LANGUAGE)
            return Language.getEnum(language)
        }

        fun saveLanguage(context: Context?, language: Language) {
            // Stores the enum's value field, not its name, which is the form getLanguage hands
            // back to Language.getEnum.
            saveValue(context, SessionKey.LANGUAGE, language.value)
        }

        fun getHomeExtraData(context: Context?) : HomeExtraData? {
            return getFromGson(context, SessionKey.HOME_EXTRA_DATA, HomeExtraData::class.java)
        }

        fun saveHomeExtraData(context: Context?, homeExtraData: HomeExtraData) {
            saveToGson(context, SessionKey.HOME_EXTRA_DATA, homeExtraData)
        }

        fun removeHomeExtraData(context: Context?) {
            removeKey(context, SessionKey.HOME_EXTRA_DATA)
        }

        fun getConfigParamsData(context: Context?) : ConfigParamsData {
            // Never returns null. A missing or unreadable value falls back to a newly built
            // ConfigParamsData, which is not written back to preferences.
            return getFromGson(context, SessionKey.CONFIG_PARAMS_DATA, ConfigParamsData::class.java) ?: ConfigParamsData()
        }

        fun saveConfigParamsData(context: Context?, configParamsData: ConfigParamsData)  {
            saveToGson(context, SessionKey.CONFIG_PARAMS_DATA, configParamsData)
        }

        fun getPushListData(context: Context?) : PushListData {
            // Same fallback as the config params: callers always get a list object, and it is a
            // new, unsaved one when nothing valid is stored.
            return getFromGson(context, SessionKey.PUSH_LIST, PushListData::class.java) ?: PushListData()
        }

        fun savePushListData(context: Context?, pushListData: PushListData)  {
            saveToGson(context, SessionKey.PUSH_LIST, pushListData)
        }

        //WIDGET (PUSH CONFIG)
        fun getAlertConfigDemandData(context: Context?) : AlertConfigDemandData? {
            // The alert configurations below are plain Gson round trips with no date or emptiness
            // checks. A getter returns null when unset, a save replaces the whole object, and a
            // remove deletes the key.
            return getFromGson(context, SessionKey.ALERT_CONFIG_DEMAND_DATA, AlertConfigDemandData::class.java)
        }

        fun saveAlertConfigDemandData(context: Context?, alertConfigDemandData: AlertConfigDemandData) {
            saveToGson(context, SessionKey.ALERT_CONFIG_DEMAND_DATA, alertConfigDemandData)
        }

        fun removeAlertConfigDemandData(context: Context?) {
            removeKey(context, SessionKey.ALERT_CONFIG_DEMAND_DATA)
        }

        fun getAlertConfigGenerationData(context: Context?) : AlertConfigGenerationData? {
            return getFromGson(context, SessionKey.ALERT_CONFIG_GENERATION_DATA, AlertConfigGenerationData::class.java)
        }

        fun saveAlertConfigGenerationData(context: Context?, alertConfigGenerationData: AlertConfigGenerationData) {
            saveToGson(context, SessionKey.ALERT_CONFIG_GENERATION_DATA, alertConfigGenerationData)
        }

        fun removeAlertConfigGenerationData(context: Context?) {
            removeKey(context, SessionKey.ALERT_CONFIG_GENERATION_DATA)
        }

        fun getAlertConfigEmissionData(context: Context?) : AlertConfigEmissionsData? {
            return getFromGson(context, SessionKey.ALERT_CONFIG_EMISSIONS_DATA, AlertConfigEmissionsData::class.java)
        }

        fun saveAlertConfigEmissionData(context: Context?, alertConfigEmissionsData: AlertConfigEmissionsData) {
            saveToGson(context, SessionKey.ALERT_CONFIG_EMISSIONS_DATA, alertConfigEmissionsData)
        }

        fun removeAlertConfigEmissionData(context: Context?) {
            removeKey(context, SessionKey.ALERT_CONFIG_EMISSIONS_DATA)
        }

        fun getAlertConfigWholesalerData(context: Context?) : AlertConfigWholesalerData? {
            return getFromGson(context, SessionKey.ALERT_CONFIG_WHOLESALER_DATA, AlertConfigWholesalerData::class.java)
        }

        fun saveAlertConfigWholesalerData(context: Context?, alertConfigWholesalerData: AlertConfigWholesalerData) {
            saveToGson(context, SessionKey.ALERT_CONFIG_WHOLESALER_DATA, alertConfigWholesalerData)
        }

        fun removeAlertConfigWholesalerData(context: Context?) {
            removeKey(context, SessionKey.ALERT_CONFIG_WHOLESALER_DATA)
        }

        fun getAlertConfigRetailPriceData(context: Context?) : AlertConfigRetailPriceData? {
            return getFromGson(context, SessionKey.ALERT_CONFIG_RETAIL_PRICE_DATA, AlertConfigRetailPriceData::class.java)
        }

        fun saveAlertConfigRetailPriceData(context: Context?, alertConfigRetailPriceData: AlertConfigRetailPriceData) {
            saveToGson(context, SessionKey.ALERT_CONFIG_RETAIL_PRICE_DATA, alertConfigRetailPriceData)
        }

        fun removeAlertConfigRetailPriceData(context: Context?) {
            removeKey(context, SessionKey.ALERT_CONFIG_RETAIL_PRICE_DATA)
        }

        //WIDGET (ALERT LAST DATA)

        fun getAlertDeviationData(context: Context?) : PriceData? {
            // The last alert data is stored the same way, one Gson object per key, replaced whole
            // on each save and not filtered by date when read.
            return getFromGson(context, SessionKey.ALERT_DEVIATION_DATA, PriceData::class.java)
        }

        fun saveAlertDeviationData(context: Context?, priceData: PriceData) {
            saveToGson(context, SessionKey.ALERT_DEVIATION_DATA, priceData)
        }

        fun removeAlertDeviationData(context: Context?) {
            removeKey(context, SessionKey.ALERT_DEVIATION_DATA)
        }

        fun getAlertFinalPriceData(context: Context?) : FinalPriceData? {
            return getFromGson(context, SessionKey.ALERT_FINAL_PRICE_DATA, FinalPriceData::class.java)
        }

        fun saveAlertFinalPriceData(context: Context?, finalPriceData: FinalPriceData) {
            saveToGson(context, SessionKey.ALERT_FINAL_PRICE_DATA, finalPriceData)
        }

        fun removeAlertFinalPriceData(context: Context?) {
            removeKey(context, SessionKey.ALERT_FINAL_PRICE_DATA)
        }

        fun getAlertRetailPriceData(context: Context?) : TariffData? {
            return getFromGson(context, SessionKey.ALERT_RETAIL_PRICE_DATA, TariffData::class.java)
        }

        fun saveAlertRetailPriceData(context: Context?, tariffData: TariffData) {
            saveToGson(context, SessionKey.ALERT_RETAIL_PRICE_DATA, tariffData)
        }

        fun removeAlertRetailPriceData(context: Context?) {
            removeKey(context, SessionKey.ALERT_RETAIL_PRICE_DATA)
        }

        //TERRITORY (ALL WIDGET)
        private fun getTerritory(context: Context?, category: Category, isPrevious: Boolean) : Territory {
            // The new-format key holds the Territory enum name and wins whenever it is non-empty.
            // The old key is read on every call but only matters when the new key is empty.
            val territoryNew = getString(context, if (isPrevious) Category.getSessionKeyTerritoryPreviousNew(category) else Category.getSessionKeyTerritoryCurrentNew(category))
            val territoryOld = if (isPrevious) Category.getSessionKeyTerritoryPreviousOld(category).let {
                when (category) {
                    // For RETAIL_PRICE the old value is an int, read with getInt's default of -1
                    // and turned into its decimal string, so an absent old key shows up as "-1".
                    // Other categories keep it as a string, and an absent key shows up as empty.
                    Category.RETAIL_PRICE -> getInt(context, it).toString()
                    else -> getString(context, it)
                }
            } else Category.getSessionKeyTerritoryCurrentOld(category).let {
                when (category) {
                    Category.RETAIL_PRICE -> getInt(context, it).toString()
                    else -> getString(context, it)
                }
            }

            // The order is fixed: new name, then old value, then the category default. Example:
            // RETAIL_PRICE with neither key set gives territoryNew "" and territoryOld "-1", both
            // tests fail, and Territory.getDefault(RETAIL_PRICE) is returned.
            return when {
                territoryNew.isNotEmpty() -> Territory.getEnumForNameEnum(category, territoryNew)
                territoryOld.isNotEmpty() && territoryOld != "-1" -> when (category) {
                    Category.RETAIL_PRICE -> {
                        // Old retail values are geo ids, so they go through getEnumForGeoId. The
                        // other categories use getEnumForString, which also receives the context.
                        Territory.getEnumForGeoId(Category.RETAIL_PRICE, territoryOld)
                    }
                    else -> Territory.getEnumForString(context, category, territoryOld)
                }
                else -> Territory.getDefault(category)
            }
        }

        /**
         * Each category keeps two independent territory slots, current and previous. The Category
         * key lookups in getTerritory pick between them.
         */
        private fun getTerritoryCurrent(context: Context?, category: Category): Territory {
            return getTerritory(context, category, false)
        }

        private fun getTerritoryPrevious(context: Context?, category: Category): Territory {
            return getTerritory(context, category, true)
        }

        /**
         * Each save migrates the slot: the old-format key is removed before the enum name is
         * written to the new key. After that, reads of this slot never fall back to old data.
         */
        private fun saveTerritory(context: Context?, category: Category, value: Territory, isPrevious: Boolean) {
            if (isPrevious) {
                removeKey(context, Category.getSessionKeyTerritoryPreviousOld(category))
                // Stores value.name, the form that getEnumForNameEnum resolves on the next read.
                saveValue(context, Category.getSessionKeyTerritoryPreviousNew(category), value.name)
            } else {
                removeKey(context, Category.getSessionKeyTerritoryCurrentOld(category))
                saveValue(context, Category.getSessionKeyTerritoryCurrentNew(category), value.name)
            }
        }

        private fun saveTerritoryCurrent(context: Context?, category: Category, value: Territory) {
            saveTerritory(context, category, value, false)
        }

        private fun saveTerritoryPrevious(context: Context?, category: Category, value: Territory) {
            saveTerritory(context, category, value, true)
        }

        //DEMAND

        fun getTerritoryDemandCurrent(context: Context?): Territory { return getTerritoryCurrent(context, Category.DEMAND) }

        fun getTerritoryDemandPrevious(context: Context?): Territory { return getTerritoryPrevious(context, Category.DEMAND) }

        fun saveTerritoryDemandCurrent(context: Context?, territory: Territory) { saveTerritoryCurrent(context, Category.DEMAND, territory) }

        fun saveTerritoryDemandPrevious(context: Context?, territory: Territory) { saveTerritoryPrevious(context, Category.DEMAND, territory) }

        fun getCloud(context: Context?) : Boolean? {
            // Never actually returns null. getBoolean substitutes false when the key is missing or
            // the context is null.
            return getBoolean(context, SessionKey.CLOUD_HIDE, false)
        }

        fun saveCloud(context: Context?, value: Boolean) {
            saveValue(context, SessionKey.CLOUD_HIDE, value)
        }

        //GENERATION

        fun getTerritoryGenerationCurrent(context: Context?): Territory { return getTerritoryCurrent(context, Category.GENERATION) }

        fun getTerritoryGenerationPrevious(context: Context?): Territory { return getTerritoryPrevious(context, Category.GENERATION) }

        fun saveTerritoryGenerationCurrent(context: Context?, territory: Territory) { saveTerritoryCurrent(context, Category.GENERATION, territory) }

        fun saveTerritoryGenerationPrevious(context: Context?, territory: Territory) { saveTerritoryPrevious(context, Category.GENERATION, territory) }

        //EMISSIONS

        fun getTerritoryEmissionsCurrent(context: Context?): Territory { return getTerritoryCurrent(context, Category.EMISSIONS) }

        fun getTerritoryEmissionsPrevious(context: Context?): Territory { return getTerritoryPrevious(context, Category.EMISSIONS) }

        fun saveTerritoryEmissionsCurrent(context: Context?, territory: Territory) { saveTerritoryCurrent(context, Category.EMISSIONS, territory) }

        fun saveTerritoryEmissionsPrevious(context: Context?, territory: Territory) { saveTerritoryPrevious(context, Category.EMISSIONS, territory) }

        //POTENCY ENERGY

        fun getTerritoryPotencyEnergyCurrent(context: Context?): Territory { return getTerritoryCurrent(context, Category.POTENCY_ENERGY) }

        fun getTerritoryPotencyEnergyPrevious(context: Context?): Territory { return getTerritoryPrevious(context, Category.POTENCY_ENERGY) }

        fun saveTerritoryPotencyEnergyCurrent(context: Context?, territory: Territory) { saveTerritoryCurrent(context, Category.POTENCY_ENERGY, territory) }

        fun saveTerritoryPotencyEnergyPrevious(context: Context?, territory: Territory) { saveTerritoryPrevious(context, Category.POTENCY_ENERGY, territory) }

        //RETAILER

        fun getTerritoryRetailerCurrent(context: Context?): Territory { return getTerritoryCurrent(context, Category.RETAIL_PRICE) }

        fun getTerritoryRetailerPrevious(context: Context?): Territory { return getTerritoryPrevious(context, Category.RETAIL_PRICE) }

        fun saveTerritoryRetailerCurrent(context: Context?, territory: Territory) { saveTerritoryCurrent(context, Category.RETAIL_PRICE, territory) }

        fun saveTerritoryRetailerPrevious(context: Context?, territory: Territory) { saveTerritoryPrevious(context, Category.RETAIL_PRICE, territory) }

        //MAXMIN

        fun getTerritoryMaxMinCurrent(context: Context?): Territory { return getTerritoryCurrent(context, Category.MAX_MIN) }

        fun getTerritoryMaxMinPrevious(context: Context?): Territory { return getTerritoryPrevious(context, Category.MAX_MIN) }

        fun saveTerritoryMaxMinCurrent(context: Context?, territory: Territory) { saveTerritoryCurrent(context, Category.MAX_MIN, territory) }

        fun saveTerritoryMaxMinPrevious(context: Context?, territory: Territory) { saveTerritoryPrevious(context, Category.MAX_MIN, territory) }

        //WIDGET (TERRITORY - TECHNOLOGY)

        fun removeWidgetTerritory(context: Context?, clase: Class<out BaseWidget>, appWidgetId: Int) {
            // Deletes only the new-format key built the same way as in getWidgetTerritory. The old
            // int keys of the retail widgets are cleared in saveWidgetTerritory instead.
            removeKey(context, SessionKey.WIDGET_TERRITORY.value+clase.javaClass.simpleName+appWidgetId)
        }

        fun getWidgetTerritory(context: Context?, clase: Class<out BaseWidget>, appWidgetId: Int): Territory? {
            // The key is the WIDGET_TERRITORY prefix, then the simple name taken from
            // clase.javaClass, then the widget id. It holds the Territory enum name.
            val territoryNew = getString(context, SessionKey.WIDGET_TERRITORY.value+clase.javaClass.simpleName+appWidgetId)
            return if (territoryNew.isNotEmpty()) {
                Territory.getEnumForNameEnumWidget(territoryNew)
            } else if (clase == RetailPriceWidget::class.java) {
                val territoryOld = getInt(context, SessionKey.RETAIL_PRICE_WIDGET_TERRITORY.value+appWidgetId)
                Territory.getEnumForGeoIdWidget(territoryOld)
            } else if (clase == RetailAdvanceWidget::class.java) {
                val territoryOld = getInt(context, SessionKey.RETAIL_PRICE_ADVANCE_WIDGET_TERRITORY.value+appWidgetId)
                Territory.getEnumForGeoIdWidget(territoryOld)
            } else {
                // Any other widget class with no stored territory gets null, and the caller must
                // choose a territory.
                null
            }
        }

        fun saveWidgetTerritory(context: Context?, clase: Class<out BaseWidget>, appWidgetId: Int, territory: Territory) {
            // Clears the old int key for the retail widgets before writing, so the fallback in
            // getWidgetTerritory cannot bring an old territory back once a new value exists.
            if (clase == RetailPriceWidget::class.java) {
                removeKey(context, SessionKey.RETAIL_PRICE_WIDGET_TERRITORY.value+appWidgetId)
            }
            if (clase == RetailAdvanceWidget::class.java) {
                removeKey(context, SessionKey.RETAIL_PRICE_ADVANCE_WIDGET_TERRITORY.value+appWidgetId)
            }
            saveValue(context, SessionKey.WIDGET_TERRITORY.value+clase.javaClass.simpleName+appWidgetId, territory.name)
        }

        //WIDGET (REFRESH)

        private fun getClassFromWidgetRefresh(clase: Class<out BaseWidget>): Class<out BaseWidget> {
            // Both generation widget variants are replaced by GenerationWidget before the class is
            // used in the refresh key. Every other class passes through unchanged.
            return when {
                clase == GenerationWidgetSingle::class.java
                        || clase == GenerationWidgetMultiple::class.java -> GenerationWidget::class.java
                else -> clase
            }
        }

        fun getWidgetRefresh(context: Context?, clase: Class<out BaseWidget>?): WidgetAlarm {
            return clase?.let {
                // The stored value is a WidgetAlarm enum name. Its key is the WIDGET_REFRESH
                // prefix plus a simple name derived from the mapped class.
                val refresh = getString(context, SessionKey.WIDGET_REFRESH.value+getClassFromWidgetRefresh(it).javaClass.simpleName)
                val enum = WidgetAlarm.getEnumForNameEnum(refresh)
                // A stored value that resolves to NONE is swapped for WidgetAlarm.getDefault(). A
                // null clase takes the same default through the elvis branch.
                if (enum == WidgetAlarm.NONE) WidgetAlarm.getDefault() else enum
            } ?: WidgetAlarm.getDefault()

        }

        fun saveWidgetRefresh(context: Context?, clase: Class<out BaseWidget>, refresh: WidgetAlarm) {
            // Builds the key exactly as getWidgetRefresh does, so a value saved for one class is
            // read back for the same class.
            saveValue(context, SessionKey.WIDGET_REFRESH.value+getClassFromWidgetRefresh(clase).javaClass.simpleName, refresh.name)
        }

        fun removeWidgetRefresh(context: Context?, clase: Class<out BaseWidget>) {
            return removeKey(context, SessionKey.WIDGET_REFRESH.value+getClassFromWidgetRefresh(clase).javaClass.simpleName)
        }

        //WIDGET (DEFINE TEXT SIZE)

        fun removeWidgetHeight(context: Context?, clase: Class<out BaseWidget>, appWidgetId: Int) {
            // Height keys combine WIDGET_OLD_HEIGHT, the widget class's simple name and the widget
            // id, so each widget instance keeps its own size label.
            removeKey(context, SessionKey.WIDGET_OLD_HEIGHT.value+clase.simpleName+appWidgetId)
        }

        fun getWidgetHeight(context: Context?, clase: Class<out BaseWidget>, appWidgetId: Int): String {
            // Returns the string "NONE" when nothing is stored or the context is null. getValue
            // takes the String path because the default is a String.
            return getValue(context, SessionKey.WIDGET_OLD_HEIGHT.value+clase.simpleName+appWidgetId, "NONE")
        }

        /**
         * If no height is given, the label "BIG" is saved.
         */
        fun saveWidgetHeight(context: Context?, clase: Class<out BaseWidget>, appWidgetId: Int, height: String = "BIG") {
            return saveValue(context, SessionKey.WIDGET_OLD_HEIGHT.value+clase.simpleName+appWidgetId, height)
        }

        //DEMAND

        private fun getDemandTerritoryData(context: Context?): DemandTerritoryData {
            // Falls back to an empty container so that saveDemandData can always add an entry and
            // write it back.
            return getFromGson(context, SessionKey.DEMAND_TERRITORY_DATA, DemandTerritoryData::class.java) ?: DemandTerritoryData()
        }

        private fun saveDemandTerritoryData(context: Context?, demandTerritoryData: DemandTerritoryData?) {
            // An all-empty container is never written, so an existing stored map cannot be
            // replaced by an empty one.
            if (demandTerritoryData == null || demandTerritoryData.isAllEmpty) return
            saveToGson(context, SessionKey.DEMAND_TERRITORY_DATA, demandTerritoryData)
        }

        private fun getTechnologyTerritoryData(context: Context?): TechnologyTerritoryData {
            return getFromGson(context, SessionKey.DEMAND_TECHNOLOGY_TERRITORY_DATA, TechnologyTerritoryData::class.java) ?: TechnologyTerritoryData()
        }

        private fun saveTechnologyTerritoryData(context: Context?, techTerritoryData: TechnologyTerritoryData?) {
            if (techTerritoryData == null || techTerritoryData.isAllEmpty()) return
            saveToGson(context, SessionKey.DEMAND_TECHNOLOGY_TERRITORY_DATA, techTerritoryData)
        }

        /**
         * The default territory is computed on each call by reading the current demand slot from
         * preferences. Entries for all territories share the one stored map.
         */
        fun getDemandData(context: Context?, territory: Territory = getTerritoryDemandCurrent(context)): DemandData? {
            // Looks up the territory's entry and hands it out only while
            // DateUtilities.isTodayModeDay accepts its last-updated time. Older entries stay
            // stored but read as null.
            return getDemandTerritoryData(context)?.map?.get(territory)?.let {
                if (DateUtilities.isTodayModeDay(it.getDateTimeLastUpdated())) {
                    it
                } else {
                    null
                }
            }
        }

        fun getDemandData(context: Context?, isTerritoryCurrent: Boolean): DemandData? {
            // Picks the current or previous demand territory slot, then applies the same date
            // filter as the territory overload.
            return getDemandData(context, if (isTerritoryCurrent) getTerritoryDemandCurrent(context) else getTerritoryDemandPrevious(context))
        }

        fun saveDemandData(context: Context?, demandData: DemandData?, territory: Territory = getTerritoryDemandCurrent(context)) {
            // The date check runs first and is null-safe through ?. , so a null payload stops
            // either here or at the next line; in both cases nothing is written.
            if (!DateUtilities.isTodayModeDay(demandData?.getDateTimeLastUpdated())) return
            if (demandData == null || demandData.isAllEmpty()) return
            // Read-modify-write: the whole territory map is loaded, one entry is replaced, and the
            // map is saved again, so entries for other territories are kept.
            getDemandTerritoryData(context)?.apply {
                this.map[territory] = demandData
                saveDemandTerritoryData(context, this)
            }
        }

        fun getTechData(context: Context?, territory: Territory = getTerritoryDemandCurrent(context)): TechnologyData? {
            // Technology data works like demand data but has its own map under
            // DEMAND_TECHNOLOGY_TERRITORY_DATA, keyed through the same demand territory slots.
            return getTechnologyTerritoryData(context)?.map?.get(territory)?.let {
                if (DateUtilities.isTodayModeDay(it.getDateTimeLastUpdated())) {
                    it
                } else {
                    null
                }
            }
        }

        fun getTechData(context: Context?, isTerritoryCurrent: Boolean): TechnologyData? {
            return getTechData(context, if (isTerritoryCurrent) getTerritoryDemandCurrent(context) else getTerritoryDemandPrevious(context))
        }

        fun saveTechData(context: Context?, techData: TechnologyData?, territory: Territory = getTerritoryDemandCurrent(context)) {
            // Same guards as saveDemandData: the date must be accepted, and the payload must be
            // non-null and not all empty.
            if (!DateUtilities.isTodayModeDay(techData?.getDateTimeLastUpdated())) return
            if (techData == null || techData.isAllEmpty()) return
            getTechnologyTerritoryData(context)?.apply {
                this.map[territory] = techData
                saveTechnologyTerritoryData(context, this)
            }
        }

        fun saveDemandRenewable(context: Context?, renewable: Boolean) {
            // Stored as a Boolean preference; saveValue picks putBoolean from the runtime type of
            // the argument.
            return saveValue(context, SessionKey.DEMAND_RENEWABLE, renewable)
        }

        fun saveDemandEmissionsFree(context: Context?, emissionsfree: Boolean) {
            return saveValue(context, SessionKey.DEMAND_EMISSIONSFREE, emissionsfree)
        }

        //EMISSIONS

        private fun getEmissionsTerritoryData(context: Context?): GenerationTerritoryData {
            // Emissions use the GenerationTerritoryData container type but have their own key, so
            // they never mix with the generation cache.
            return getFromGson(context, SessionKey.EMISSIONS_TERRITORY_DATA, GenerationTerritoryData::class.java) ?: GenerationTerritoryData()
        }

        private fun saveEmissionsTerritoryData(context: Context?, generationTerritoryData: GenerationTerritoryData?) {
            if (generationTerritoryData == null || generationTerritoryData.isAllEmpty()) return
            saveToGson(context, SessionKey.EMISSIONS_TERRITORY_DATA, generationTerritoryData)
        }

        fun getEmissionsData(context: Context?, territory: Territory = getTerritoryEmissionsCurrent(context)): GenerationData? {
            // Reads through the container's getGenerationData instead of indexing map directly;
            // the result then faces the same today filter.
            return getEmissionsTerritoryData(context)?.getGenerationData(territory)?.let {
                if (DateUtilities.isTodayModeDay(it.getDateTimeLastUpdated())) {
                    it
                } else {
                    null
                }
            }
        }

        fun getEmissionsData(context: Context?, isTerritoryCurrent: Boolean): GenerationData? {
            return getEmissionsData(context, if (isTerritoryCurrent) getTerritoryEmissionsCurrent(context) else getTerritoryEmissionsPrevious(context))
        }

        fun saveEmissionsData(context: Context?, emissionsData: GenerationData?, territory: Territory = getTerritoryEmissionsCurrent(context)) {
            // Guards match the demand save: the date check comes first, then null or empty
            // payloads are refused.
            if (!DateUtilities.isTodayModeDay(emissionsData?.getDateTimeLastUpdated())) return
            if (emissionsData == null || emissionsData.isAllEmpty()) return
            getEmissionsTerritoryData(context)?.apply {
                this.map[territory] = emissionsData
                saveEmissionsTerritoryData(context, this)
            }
        }

        //GENERATION

        private fun getGenerationTerritoryData(context: Context?, isForceEnabled: Boolean): GenerationTerritoryData {
            // The app and widget paths both read and write the single GENERATION_TERRITORY_DATA
            // key, so a widget save is visible to the app and the reverse.
            return getFromGson(context, SessionKey.GENERATION_TERRITORY_DATA, GenerationTerritoryData::class.java) ?: GenerationTerritoryData()
        }

        fun getGenerationTerritoryDataFromWidget(context: Context?): GenerationTerritoryData {
            return getGenerationTerritoryData(context, true)
        }

        private fun saveGenerationTerritoryData(context: Context?, generationTerritoryData: GenerationTerritoryData?, isForceEnabled: Boolean) {
            if (generationTerritoryData == null || generationTerritoryData.isAllEmpty()) return
            saveToGson(context, SessionKey.GENERATION_TERRITORY_DATA, generationTerritoryData)
        }

        fun saveGenerationTerritoryDataFromWidget(context: Context?, generationTerritoryData: GenerationTerritoryData) {
            saveGenerationTerritoryData(context, generationTerritoryData, true)
        }

        private fun getGenerationData(context: Context?, isForceToday: Boolean, isForceEnabled: Boolean, territory: Territory = getTerritoryGenerationCurrent(context)): GenerationData? {
            return getGenerationTerritoryData(context, isForceEnabled)?.getGenerationData(territory)?.let {
                // isForceToday decides whether old entries are hidden. The widget path passes
                // false and gets whatever is stored, even from an earlier day. The app overloads
                // pass true and get null for data that isTodayModeDay rejects.
                if (!isForceToday) {
                    it
                } else {
                    if (DateUtilities.isTodayModeDay(it.getDateTimeLastUpdated())) {
                        it
                    } else {
                        null
                    }
                }
            }
        }

        fun getGenerationDataFromWidget(context: Context?, territory: Territory): GenerationData? {
            // Widget path: no date filter, and the territory is given explicitly rather than taken
            // from the current slot.
            return getGenerationData(context, false, true, territory)
        }

        fun getGenerationData(context: Context?, territory: Territory = getTerritoryGenerationCurrent(context)): GenerationData? {
            // App path: today-only filtering, with the territory defaulting to the current
            // generation slot.
            return getGenerationData(context, true, false, territory)
        }

        fun getGenerationData(context: Context?, isTerritoryCurrent: Boolean): GenerationData? {
            return getGenerationData(context, true, false, if (isTerritoryCurrent) getTerritoryGenerationCurrent(context) else getTerritoryGenerationPrevious(context))
        }

        private fun saveGenerationData(context: Context?, generationData: GenerationData?, isForceToday: Boolean, isForceEnabled: Boolean, territory: Territory = getTerritoryGenerationCurrent(context)) {
            // The date guard applies only when isForceToday is true, so widget saves can store
            // data from any day. The emptiness check below applies to both paths.
            if (isForceToday) {
                if (!DateUtilities.isTodayModeDay(generationData?.getDateTimeLastUpdated())) return
            }
            if (generationData == null || generationData.isAllEmpty()) return
            getGenerationTerritoryData(context, isForceEnabled)?.apply {
                // Replaces one territory entry in the loaded map; other territories, including
                // those written from widgets, are kept on the rewrite.
                this.map[territory] = generationData
                saveGenerationTerritoryData(context, this, isForceEnabled)
            }
        }

        fun saveGenerationData(context: Context?, generationData: GenerationData?, territory: Territory = getTerritoryGenerationCurrent(context)) {
            saveGenerationData(context, generationData, true, false, territory)
        }

        fun saveGenerationDataFromWidget(context: Context?, generationData: GenerationData?, territory: Territory) {
            saveGenerationData(context, generationData, false, true, territory)
        }

        //POTENCY ENERGY

        fun getTechnologyPotencyEnergy(context: Context): TechnologyPot {
            // Two keys coexist: POTENCY_ENERGY_TECHNOLOGY holds the old string form, and
            // POTENCY_ENERGY_TECHNOLOGY_NEW holds the enum name.
            val technologyNew = getString(context, SessionKey.POTENCY_ENERGY_TECHNOLOGY_NEW)
            val technologyOld = getString(context, SessionKey.POTENCY_ENERGY_TECHNOLOGY)

            // The old value is used only when it is non-empty and the new one is empty. In every
            // other case, including both empty, the new value goes to getEnumForNameEnum.
            return if (technologyOld.isNotEmpty() && technologyNew.isEmpty()) TechnologyPot.getEnumForString(context, technologyOld) else TechnologyPot.getEnumForNameEnum(technologyNew)
        }

        fun saveTechnologyPotencyEnergy(context: Context?, value: TechnologyPot) {
            // Removing the old key first makes the new key the only source for later reads.
            removeKey(context, SessionKey.POTENCY_ENERGY_TECHNOLOGY)
            saveValue(context, SessionKey.POTENCY_ENERGY_TECHNOLOGY_NEW, value.name)
        }

        private fun getPotencyEnergyTimeModeData(context: Context?): PotencyEnergyTimeModeData {
            // The cache nests three levels under one key: time mode, then POTENCY or ENERGY, then
            // a Boolean self-consumption flag that leads to a PotencyEnergySubdata.
            return getFromGson(context, SessionKey.POTENCY_ENERGY_DATA, PotencyEnergyTimeModeData::class.java) ?: PotencyEnergyTimeModeData()
        }

        @Suppress("UNUSED_PARAMETER")
        private fun savePotencyEnergyTimeModeData(context: Context?, potencyEnergyTimeModeData: PotencyEnergyTimeModeData?, timeMode: TimeMode, potencyEnergy: PotencyEnergy, isSelfconsumption: Boolean) {
            // Self-consumption saves stop here without writing, so only the false branch of the
            // Boolean level is persisted through this chain.
            if (isSelfconsumption) return
            if (potencyEnergyTimeModeData == null || potencyEnergyTimeModeData.isAllEmpty(timeMode, potencyEnergy, isSelfconsumption)) return
            saveToGson(context, SessionKey.POTENCY_ENERGY_DATA, potencyEnergyTimeModeData)
        }

        private fun getPotencyEnergyTypeData(context: Context?, timeMode: TimeMode): PotencyEnergyTypeData {
            return getPotencyEnergyTimeModeData(context)?.map?.get(timeMode) ?: PotencyEnergyTypeData()
        }

        private fun savePotencyEnergyTypeData(context: Context?, potencyEnergyTypeData: PotencyEnergyTypeData?, timeMode: TimeMode, potencyEnergy: PotencyEnergy, isSelfconsumption: Boolean) {
            // Each level puts its child into the parent loaded from preferences and passes the
            // parent upward. The single write to preferences happens only at the time-mode level.
            if (potencyEnergyTypeData == null || potencyEnergyTypeData.isAllEmpty(potencyEnergy, isSelfconsumption)) return
            getPotencyEnergyTimeModeData(context)?.apply {
                this.map[timeMode] = potencyEnergyTypeData
                savePotencyEnergyTimeModeData(context, this, timeMode, potencyEnergy, isSelfconsumption)
            }
        }

        private fun getPotencyEnergyModeData(context: Context?, timeMode: TimeMode, potencyEnergy: PotencyEnergy): PotencyEnergyModeData {
            return getPotencyEnergyTypeData(context, timeMode)?.map?.get(potencyEnergy) ?: PotencyEnergyModeData()
        }

        @Suppress("UNUSED_PARAMETER")
        private fun savePotencyEnergyModeData(context: Context?, potencyEnergyModeData: PotencyEnergyModeData?, timeMode: TimeMode, potencyEnergy: PotencyEnergy, isSelfconsumption: Boolean) {
            if (potencyEnergyModeData == null || potencyEnergyModeData.isAllEmpty(isSelfconsumption)) return
            getPotencyEnergyTypeData(context, timeMode)?.apply {
                // Inserts the mode data under its energy type inside the time mode's stored map,
                // then hands that map one level up.
                this.map[potencyEnergy] = potencyEnergyModeData
                savePotencyEnergyTypeData(context, this, timeMode, potencyEnergy, isSelfconsumption)
            }
        }

        /**
         * Self-consumption lookups always return null, which matches the save chain never
         * persisting them. Other entries are returned only if isDateTimeLastUpdatedMaxAvailable
         * accepts them for this time mode and type.
         */
        private fun getPotencyEnergySubdata(context: Context?, timeMode: TimeMode, potencyEnergy: PotencyEnergy, isSelfconsumption: Boolean): PotencyEnergySubdata? {
            return getPotencyEnergyModeData(context, timeMode, potencyEnergy)?.map?.get(isSelfconsumption)?.let {
                if (isSelfconsumption) {
                    null
                } else {
                    if (it.isDateTimeLastUpdatedMaxAvailable(timeMode, potencyEnergy)) {
                        it
                    } else {
                        null
                    }
                }
            }
        }

        /**
         * Public entry to the save chain. It refuses empty subdata and subdata that
         * isDateTimeLastUpdatedMaxAvailable rejects, then climbs through the mode, type and
         * time-mode levels.
         */
        fun savePotencyEnergySubdata(context: Context?, potencyEnergySubdata: PotencyEnergySubdata?, timeMode: TimeMode, potencyEnergy: PotencyEnergy, isSelfconsumption: Boolean) {
            if (potencyEnergySubdata == null || potencyEnergySubdata.isAllEmpty()) return
            if (!potencyEnergySubdata.isDateTimeLastUpdatedMaxAvailable(timeMode, potencyEnergy)) return
            getPotencyEnergyModeData(context, timeMode, potencyEnergy)?.apply {
                // The Boolean key is the self-consumption flag; a true key is dropped later by the
                // stop in savePotencyEnergyTimeModeData.
                this.map[isSelfconsumption] = potencyEnergySubdata
                savePotencyEnergyModeData(context, this, timeMode, potencyEnergy, isSelfconsumption)
            }
        }

        fun getPotencyEnergyModeDataPotencyMonthHome(context: Context?): PotencyEnergyModeData {
            val potencyEnergyModeData = PotencyEnergyModeData()
            // Loops over both flag values, but getPotencyEnergySubdata returns null for true. The
            // returned map therefore holds at most the false entry, and it is empty when nothing
            // valid is cached.
            listOf(true,false).forEach {
                val potencyEnergySubdata = getPotencyEnergySubdata(context, TimeMode.MONTH, PotencyEnergy.POTENCY, it)
                potencyEnergySubdata?.let { subdata ->
                    potencyEnergyModeData.map[it] = subdata
                }
            }
            return potencyEnergyModeData
        }

        fun savePotencyEnergyModeDataPotencyMonthHome(context: Context?, potencyEnergyModeData: PotencyEnergyModeData?) {
            if (potencyEnergyModeData == null || potencyEnergyModeData.isAllEmpty()) return
            // The whole mode container is written with isSelfconsumption false, so it gets past
            // the self-consumption stop in savePotencyEnergyTimeModeData.
            if (potencyEnergyModeData.isDateTimeLastUpdatedMaxAvailable(TimeMode.MONTH, PotencyEnergy.POTENCY)) {
                savePotencyEnergyModeData(context, potencyEnergyModeData, TimeMode.MONTH, PotencyEnergy.POTENCY, false)
            }
        }

        fun getPotencyEnergySubdataPotencyMonth(context: Context?, isSelfconsumption: Boolean): PotencyEnergySubdata? {
            // This accessor and the next two are fixed time mode and type combinations over the
            // same filtered lookup.
            return getPotencyEnergySubdata(context, TimeMode.MONTH, PotencyEnergy.POTENCY, isSelfconsumption)
        }

        fun getPotencyEnergySubdataEnergyMonth(context: Context?, isSelfconsumption: Boolean): PotencyEnergySubdata? {
            return getPotencyEnergySubdata(context, TimeMode.MONTH, PotencyEnergy.ENERGY, isSelfconsumption)
        }

        fun getPotencyEnergySubdataEnergyYear(context: Context?, isSelfconsumption: Boolean): PotencyEnergySubdata? {
            return getPotencyEnergySubdata(context, TimeMode.YEAR, PotencyEnergy.ENERGY, isSelfconsumption)
        }

        //WIDGET (GENERATION)
        fun getWidgetGenerationTechnology(context: Context?, widgetSize: WidgetSize, appWidgetId: Int): TechnologyGen? {
            // Per-widget technology is keyed by the prefix, the WidgetSize name and the widget id,
            // so the same id under different sizes keeps separate values.
            val technology = getString(context, SessionKey.GENERATION_WIDGET_TECHNOLOGY.value+widgetSize.name+appWidgetId)
            return TechnologyGen.getEnumForNameEnum(technology)
        }

        fun saveWidgetGenerationTechnology(context: Context?, widgetSize: WidgetSize, appWidgetId: Int, technology: TechnologyGen) {
            return saveValue(context, SessionKey.GENERATION_WIDGET_TECHNOLOGY.value+widgetSize.name+appWidgetId, technology.name)
        }

        fun removeWidgetGenerationTechnology(context: Context?, widgetSize: WidgetSize, appWidgetId: Int) {
            return removeKey(context, SessionKey.GENERATION_WIDGET_TECHNOLOGY.value+widgetSize.name+appWidgetId)
        }

        //WHOLESALER

        fun getDailyMarketData(context: Context?, isForceEnabled: Boolean = false): DailyMarketData? {
            // A missing or unreadable value becomes an empty DailyMarketData, which then faces the
            // same date test as real data.
            return (getFromGson(context, SessionKey.MARKET_DATA, DailyMarketData::class.java) ?: DailyMarketData()).let {
                // Both the daily and the average country data must pass isTodayModeDay; if either
                // fails, the whole object reads as null.
                if (DateUtilities.isTodayModeDay(it.getCountryDataFromDaily()?.getDateTimeLastUpdated()) && DateUtilities.isTodayModeDay(it.getCountryDataFromAverage()?.getDateTimeLastUpdated())) {
                    it
                } else {
                    null
                }
            }
        }

        fun saveDailyMarketData(context: Context?, dailyMarketData: DailyMarketData?, isForceEnabled: Boolean = false) {
            // ?.isAllEmpty() != false is true both when a part is missing (null) and when it is
            // empty. Example: daily present but average null gives null != false, which is true,
            // so the save is skipped.
            if (dailyMarketData == null || dailyMarketData.getCountryDataFromDaily()?.isAllEmpty() != false || dailyMarketData.getCountryDataFromAverage()?.isAllEmpty() != false) return
            // The same two-part date test as the getter; data that fails it is dropped and the
            // stored value is left alone.
            if (DateUtilities.isTodayModeDay(dailyMarketData.getCountryDataFromDaily()?.getDateTimeLastUpdated()) && DateUtilities.isTodayModeDay(dailyMarketData.getCountryDataFromAverage()?.getDateTimeLastUpdated())) {
                saveToGson(context, SessionKey.MARKET_DATA, dailyMarketData)
            }
        }

        //EXCHANGES

        private fun getExchangesData(context: Context?): ExchangesData {
            // International and national exchanges share one stored object, so saving one half
            // keeps the other half as it was stored.
            return getFromGson(context, SessionKey.EXCHANGES_DATA, ExchangesData::class.java) ?: ExchangesData()
        }

        private fun saveExchangesData(context: Context?, exchangesData: ExchangesData?) {
            if (exchangesData == null || exchangesData.isAllEmpty()) return
            saveToGson(context, SessionKey.EXCHANGES_DATA, exchangesData)
        }

        fun getExchangesInternationalData(context: Context?): ExchangesInternationalData? {
            return getExchangesData(context)?.internationalData?.let {
                if (DateUtilities.isTodayModeDay(it.getDateTimeLastUpdated())) {
                    it
                } else {
                    null
                }
            }
        }

        fun saveExchangesInternationalData(context: Context?, internationalData: ExchangesInternationalData?) {
            if (!DateUtilities.isTodayModeDay(internationalData?.getDateTimeLastUpdated())) return
            if (internationalData == null || internationalData.isAllEmpty()) return
            getExchangesData(context)?.apply {
                // Replaces only the international half; nationalData keeps whatever the stored
                // object held, even if that is from an earlier day.
                this.internationalData = internationalData
                saveExchangesData(context, this)
            }
        }

        fun getExchangesNationalData(context: Context?): ExchangesNationalData? {
            return getExchangesData(context)?.nationalData?.let {
                if (DateUtilities.isTodayModeDay(it.getDateTimeLastUpdated())) {
                    it
                } else {
                    null
                }
            }
        }

        fun saveExchangesNationalData(context: Context?, nationalData: ExchangesNationalData?) {
            if (!DateUtilities.isTodayModeDay(nationalData?.getDateTimeLastUpdated())) return
            if (nationalData == null || nationalData.isAllEmpty()) return
            getExchangesData(context)?.apply {
                // Mirror of the international save: only the national half changes in the
                // rewritten object.
                this.nationalData = nationalData
                saveExchangesData(context, this)
            }
        }

        //RETAILER

        private fun getBreakdownTerritoryData(context: Context?): BreakdownTerritoryData {
            // Breakdown and retail price containers judge emptiness against
            // DateUtilities.getRangeDatePVPC2TD(context), so whether a save happens depends on
            // that range as well as on the content.
            return getFromGson(context, SessionKey.BREAKDOWN_TERRITORY_DATA, BreakdownTerritoryData::class.java) ?: BreakdownTerritoryData()
        }

        private fun saveBreakdownTerritoryData(context: Context?, breakdownTerritoryData: BreakdownTerritoryData?) {
            if (breakdownTerritoryData == null || breakdownTerritoryData.isAllEmpty(DateUtilities.getRangeDatePVPC2TD(context))) return
            saveToGson(context, SessionKey.BREAKDOWN_TERRITORY_DATA, breakdownTerritoryData)
        }

        fun getBreakdownDataa(context: Context?, territory: Territory = getTerritoryRetailerCurrent(context)): BreakdownData? {
            // Per-territory breakdown entries are served only while isTodayModeDay accepts their
            // last-updated time; the default territory comes from the current retailer slot.
            return getBreakdownTerritoryData(context)?.map?.get(territory)?.let {
                if (DateUtilities.isTodayModeDay(it.getDateTimeLastUpdated())) {
                    it
                } else {
                    null
                }
            }
        }

        fun saveBreakdownDataa(context: Context?, breakdownData: BreakdownData?, territory: Territory = getTerritoryRetailerCurrent(context)) {
            if (!DateUtilities.isTodayModeDay(breakdownData?.getDateTimeLastUpdated())) return
            // Same guard order as the other cached saves: the date first, then null or emptiness
            // judged with the PVPC 2TD range.
            if (breakdownData == null || breakdownData.isAllEmpty(DateUtilities.getRangeDatePVPC2TD(context))) return
            getBreakdownTerritoryData(context)?.apply {
                this.map[territory] = breakdownData
                saveBreakdownTerritoryData(context, this)
            }
        }

        private fun getRetailPriceTerritoryData(context: Context?): RetailPriceTerritoryData {
            // Retail prices nest two levels under one key: territory, then TimeMode to TariffData.
            return getFromGson(context, SessionKey.RETAIL_PRICE_TERRITORY_DATA, RetailPriceTerritoryData::class.java) ?: RetailPriceTerritoryData()
        }

        private fun saveRetailPriceTerritoryData(context: Context?, retailPriceTerritoryData: RetailPriceTerritoryData?) {
            if (retailPriceTerritoryData == null || retailPriceTerritoryData.isAllEmpty(DateUtilities.getRangeDatePVPC2TD(context))) return
            saveToGson(context, SessionKey.RETAIL_PRICE_TERRITORY_DATA, retailPriceTerritoryData)
        }

        private fun getRetailPriceData(context: Context?, territory: Territory = getTerritoryRetailerCurrent(context)): RetailPriceData {
            return getRetailPriceTerritoryData(context)?.map?.get(territory) ?: RetailPriceData()
        }

        private fun saveRetailPriceData(context: Context?, retailPriceData: RetailPriceData?, territory: Territory = getTerritoryRetailerCurrent(context)) {
            // Only null is refused here. Emptiness is checked once the full container is
            // assembled, in saveRetailPriceTerritoryData.
            if (retailPriceData == null) return
            getRetailPriceTerritoryData(context)?.apply {
                this.map[territory] = retailPriceData
                saveRetailPriceTerritoryData(context, this)
            }
        }

        fun getTariffData(context: Context?, timeMode: TimeMode, territory: Territory = getTerritoryRetailerCurrent(context)): TariffData? {
            // A missing territory yields an empty RetailPriceData from getRetailPriceData, and its
            // map lookup then returns null.
            return getRetailPriceData(context, territory)?.map?.get(timeMode)?.let {
                if (DateUtilities.isTodayModeDay(it.getDateTimeLastUpdated())) {
                    it
                } else {
                    null
                }
            }
        }

        fun getTariffData(context: Context?, timeMode: TimeMode, isTerritoryCurrent: Boolean): TariffData? {
            return getTariffData(context, timeMode, if (isTerritoryCurrent) getTerritoryRetailerCurrent(context) else getTerritoryRetailerPrevious(context))
        }

        fun saveTariffData(context: Context?, tariffData: TariffData?, timeMode: TimeMode, territory: Territory = getTerritoryRetailerCurrent(context)) {
            if (!DateUtilities.isTodayModeDay(tariffData?.getDateTimeLastUpdated())) return
            // Emptiness of a tariff is judged for this timeMode and the PVPC 2TD date range
            // together.
            if (tariffData == null || tariffData.isAllEmpty(DateUtilities.getRangeDatePVPC2TD(context), timeMode)) return
            // Loads the territory's time-mode map, replaces one time mode, and writes back through
            // the territory level, keeping other territories and time modes.
            getRetailPriceData(context, territory)?.apply {
                this.map[timeMode] = tariffData
                saveRetailPriceData(context, this, territory)
            }
        }

        //WIDGET (RETAIL PRICE)

        fun getRetailPriceWidgetData(context: Context?): RetailPriceWidgetData? {
            // Reads the Boolean with default false. While RETAIL_PRICE_WIDGET_DATA_REMOVE_V3 is
            // not true, the stored widget data is deleted before reading, so the call returns
            // null.
            if(!getBoolean(context, SessionKey.RETAIL_PRICE_WIDGET_DATA_REMOVE_V3, false)) {
                removeKey(context, SessionKey.RETAIL_PRICE_WIDGET_DATA)
            }
            return getFromGson(context, SessionKey.RETAIL_PRICE_WIDGET_DATA, RetailPriceWidgetData::class.java)
        }

        fun saveRetailPriceWidgetData(context: Context?, retailPriceWidgetData: RetailPriceWidgetData?) {
            // An empty object removes the key, and a null object also ends in removal through
            // saveToGson. Only non-empty data is stored.
            if (retailPriceWidgetData?.isAllEmpty() == true) {
                removeKey(context, SessionKey.RETAIL_PRICE_WIDGET_DATA)
            } else {
                saveToGson(context, SessionKey.RETAIL_PRICE_WIDGET_DATA, retailPriceWidgetData)
            }
        }

        //WIDGET (TARIFF)

        fun getWidgetTariff(context: Context?, id: Int) : Tariff? {
            // Keyed by the prefix plus the given id, and holds the Tariff enum name. An unset
            // tariff reaches getEnumForNameEnum as an empty string.
            val tariff = getString(context, SessionKey.RETAIL_PRICE_WIDGET_TARIFF.value+id)
            return Tariff.getEnumForNameEnum(tariff)
        }

        fun saveWidgetTariff(context: Context?, appWidgetId: Int, tariff: Tariff) {
            return saveValue(context, SessionKey.RETAIL_PRICE_WIDGET_TARIFF.value+appWidgetId, tariff.name)
        }

        fun removeWidgetTariff(context: Context?, appWidgetId: Int) {
            return removeKey(context, SessionKey.RETAIL_PRICE_WIDGET_TARIFF.value+appWidgetId)
        }

        //MAX MIN

        private fun getMaxMinTerritoryData(context: Context?): MaxMinTerritoryData {
            // Max-min data nests territory, then TimeMode to MaxMinTechData, under one key.
            return getFromGson(context, SessionKey.MAX_MIN_TERRITORY_DATA, MaxMinTerritoryData::class.java) ?: MaxMinTerritoryData()
        }

        private fun saveMaxMinTerritoryData(context: Context?, maxMinTerritoryData: MaxMinTerritoryData?) {
            if (maxMinTerritoryData == null || maxMinTerritoryData.isAllEmpty()) return
            saveToGson(context, SessionKey.MAX_MIN_TERRITORY_DATA, maxMinTerritoryData)
        }

        private fun getMaxMinTimeModeData(context: Context?, territory: Territory = getTerritoryMaxMinCurrent(context)): MaxMinTimeModeData {
            // A missing territory gives an empty time-mode container, so callers can fill it and
            // save it.
            return getMaxMinTerritoryData(context)?.map?.get(territory) ?: MaxMinTimeModeData()
        }

        private fun saveMaxMinTimeModeData(context: Context?, maxMinTimeModeData: MaxMinTimeModeData?, territory: Territory = getTerritoryMaxMinCurrent(context)) {
            if (maxMinTimeModeData == null || maxMinTimeModeData.isAllEmpty()) return

            // Incoming entries are merged over the stored ones instead of replacing the whole map.
            // Example: stored {DAY: a, HISTORIC: b} plus incoming {DAY: c} writes {DAY: c,
            // HISTORIC: b}.
            var data: MaxMinTimeModeData = maxMinTimeModeData
            // The stored map read here comes from the current max-min territory slot, through the
            // default parameter of getMaxMinTimeModeData.
            getMaxMinTimeModeData(context)?.let {
                maxMinTimeModeData.map.forEach { (timeMode, data) ->
                    it.map[timeMode] = data
                }
                data = it
            }
            getMaxMinTerritoryData(context)?.apply {
                this.map[territory] = data
                saveMaxMinTerritoryData(context, this)
            }
        }

        fun getMaxMinTechData(context: Context?, timeMode: TimeMode): MaxMinTechData? {
            // Each time-mode entry is served only while isTodayModeDay accepts its last-updated
            // time.
            return getMaxMinTimeModeData(context)?.map?.get(timeMode)?.let {
                if (DateUtilities.isTodayModeDay(it.getDateTimeLastUpdated())) {
                    it
                } else {
                    null
                }
            }
        }

        fun getMaxMinTimeModeDataHome(context: Context?): MaxMinTimeModeData {
            // Builds a new container with only the DAY and HISTORIC entries that pass the date
            // filter; other time modes are left out even when stored.
            return MaxMinTimeModeData().apply {
                getMaxMinTechData(context, TimeMode.DAY)?.let {
                    this.map[TimeMode.DAY] = it
                }
                getMaxMinTechData(context, TimeMode.HISTORIC)?.let {
                    this.map[TimeMode.HISTORIC] = it
                }
            }
        }

        fun saveMaxMinTechData(context: Context?, maxMinTechData: MaxMinTechData?, timeMode: TimeMode) {
            if (maxMinTechData == null || maxMinTechData.isAllEmpty()) return
            // Empty data is refused before the date test, and both checks must pass before
            // anything is written.
            if (!DateUtilities.isTodayModeDay(maxMinTechData.getDateTimeLastUpdated())) return
            getMaxMinTimeModeData(context)?.apply {
                this.map[timeMode] = maxMinTechData
                saveMaxMinTimeModeData(context, this)
            }
        }

        fun saveMaxMinTimeModeDataHome(context: Context?, maxMinTimeModeData: MaxMinTimeModeData?) {
            if (maxMinTimeModeData == null || maxMinTimeModeData.isAllEmpty()) return
            // Home saves require the DAY part to be dated today through
            // isDateTimeLastUpdatedIsToday; after that, the entries merge as in
            // saveMaxMinTimeModeData.
            if (!maxMinTimeModeData.isDateTimeLastUpdatedIsToday(TimeMode.DAY)) return
            saveMaxMinTimeModeData(context, maxMinTimeModeData)
        }

        //DATA

        fun removeKeysData(context: Context?) {
            // Clears seven cached data keys. Settings, alert configurations, widget keys, and the
            // generation, technology and max-min caches are kept.
            removeKey(context, SessionKey.DEMAND_TERRITORY_DATA)
            removeKey(context, SessionKey.EMISSIONS_TERRITORY_DATA)
            removeKey(context, SessionKey.POTENCY_ENERGY_DATA)
            removeKey(context, SessionKey.EXCHANGES_DATA)
            removeKey(context, SessionKey.MARKET_DATA)
            removeKey(context, SessionKey.RETAIL_PRICE_TERRITORY_DATA)
            removeKey(context, SessionKey.BREAKDOWN_TERRITORY_DATA)
        }

        /**
         * Deletes legacy keys given by literal names rather than SessionKey entries.
         * SharedPreferences treats removing an absent key as a no-op, so repeated calls change
         * nothing further.
         */
        fun removeKeysDeprecated(context: Context?) {
            //GENERAL
            removeKey(context, "APP_INFORMATION_CODE")
            removeKey(context, "FAQS_CODE")
            removeKey(context, "emissions_code")
            removeKey(context, "GENERATION_DATA")
            removeKey(context, "ALERTLIST")
            removeKey(context, "NOTIFICATIONLIST")
            //WIDGET (RETAIL PRICE HISTORIC)
            removeKey(context, "RETAIL_PRICE_WIDGET_DATA_REMOVE")
            removeKey(context, "RETAIL_PRICE_WIDGET_DATA_REMOVE_V2")
            //WIDGET (ALERT LAST)
            removeKey(context, "DAILYMARKETDATA")
            removeKey(context, "DEVIATIONDATA")
            removeKey(context, "FINALPRICEDATA")
            removeKey(context, "RETAILPRICEALERTDATA_A")
            removeKey(context, "RETAILPRICEALERTDATA_DHA")
            removeKey(context, "RETAILPRICEALERTDATA_DHS")
            removeKey(context, "RETAILPRICEALERTDATA_TD")
            removeKey(context, "RETAILPRICEALERTDATA_SELF_CONSUMPTION")

            removeKey(context, "minimum_version") //DEPRECATED
            removeKey(context, "recommended_version") //DEPRECATED
            removeKey(context, "date_pvpc_2td") //DEPRECATED
            removeKey(context, "RETAIL_PRICE_DATA") //DEPRECATED
            removeKey(context, "RETAIL_PRICE_DATA_REMOVE_V1") //DEPRECATED
            removeKey(context, "BREAKDOWN_DATA") //DEPRECATED
            removeKey(context, "MAX_MIN_DATA") //DEPRECATED
        }

        /**
         * Resolves the SessionKey to its string name. A null key, a null context or a null typed
         * result leaves the default in place.
         */
        private fun <T> getValue(context: Context?, sessionKey: SessionKey?, defaultValue: T): T {
            var objetoDevuelto: T = defaultValue
            sessionKey?.let {
                getValue(context, it.value, defaultValue)?.let {
                    objetoDevuelto = it
                }
            }
            return objetoDevuelto
        }

        private fun <T> getValue(context: Context?, keyName: String, defaultValue: T): T {
            var objetoDevuelto: T = defaultValue

            // The branch is chosen by the runtime type of defaultValue, not by T. For any other
            // type the default is returned without reading preferences.
            if (objetoDevuelto is String) {
                val deft = defaultValue as String?
                getSharedPreferences(context)?.getString(keyName, deft)?.let {
                    objetoDevuelto = it as T
                }
            } else if (objetoDevuelto is Int) {
                // For Int and Boolean the accessor result is cast straight to T. A null context
                // gives null here, which the public wrappers replace with their default.
                val defaultInt = defaultValue as Int?
                objetoDevuelto = getSharedPreferences(context)?.getInt(keyName, defaultInt!!) as T
            } else if (objetoDevuelto is Boolean) {
                val defaultBol = defaultValue as Boolean?
                objetoDevuelto = getSharedPreferences(context)?.getBoolean(keyName, defaultBol!!) as T
            }

            return objetoDevuelto
        }

        fun <T> saveValue(context: Context?, sessionKey: SessionKey?, value: T) {
            sessionKey?.let {
                saveValue(context, it.value, value)
            }
        }

        /**
         * Like getValue, only String, Int and Boolean are written, and a value of any other type
         * is ignored. Objects therefore reach this method as JSON strings from saveToGson.
         */
        private fun <T> saveValue(context: Context?, keyName: String, value: T) {
            if (value is String) {
                //guardar sharedPreferences
                getSharedPreferencesEditor(context)?.putString(keyName, value)?.apply()
            } else if (value is Int) {
                //guardar sharedPreferences int
                getSharedPreferencesEditor(context)?.putInt(keyName, value)?.apply()
            } else if (value is Boolean) {
                //guardar sharedPreferences boolean
                getSharedPreferencesEditor(context)?.putBoolean(keyName, value)?.apply()
            }
        }

        /**
         * The default of -1 is what getTerritory sees as the "-1" string for an absent old retail
         * key.
         */
        private fun getInt(context: Context?, keyName: String, defaultValue: Int = -1): Int {
            var objetoDevuelto: Int = defaultValue
            getValue(context, keyName, defaultValue)?.let {
                objetoDevuelto = it
            }
            return objetoDevuelto
        }

        fun getInt(context: Context?, sessionKey: SessionKey?, defaultValue: Int = -1): Int {
            var objetoDevuelto: Int = defaultValue
            getValue(context, sessionKey, defaultValue)?.let {
                objetoDevuelto = it
            }
            return objetoDevuelto
        }

        /**
         * The empty default makes "" the marker for an absent string value throughout this class,
         * which getFromGson and the territory lookups depend on.
         */
        private fun getString(context: Context?, keyName: String, defaultValue: String = ""): String {
            var objetoDevuelto: String = defaultValue
            getValue(context, keyName, defaultValue)?.let {
                objetoDevuelto = it
            }
            return objetoDevuelto
        }

        fun getString(context: Context?, sessionKey: SessionKey?, defaultValue: String = ""): String {
            var objetoDevuelto: String = defaultValue
            getValue(context, sessionKey, defaultValue)?.let {
                objetoDevuelto = it
            }
            return objetoDevuelto
        }

        fun getBoolean(context: Context?, key: SessionKey?, defaultValue: Boolean = false): Boolean {
            var objetoDevuelto: Boolean = defaultValue
            getValue(context, key, defaultValue)?.let {
                objetoDevuelto = it
            }
            return objetoDevuelto
        }

        /**
         * Each removal uses its own editor and apply(), so a removeKey followed by a saveValue
         * commits as two separate edits.
         */
        private fun removeKey(context: Context?, keyName: String) {
            getSharedPreferencesEditor(context)?.remove(keyName)?.apply()
        }

        /**
         * Public SessionKey form of the removal; a null key does nothing.
         */
        fun removeKey(context: Context?, sessionKey: SessionKey?) {
            sessionKey?.let {
                removeKey(context, it.value)
            }
        }
    }
}
