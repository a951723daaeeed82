/*
 * Defines the app's screens and data sections as enum values, and maps each one to stored settings
 * keys, home-screen positions, localized labels and menu lists. Position lookups take the
 * category's settings key, read the saved int through Session, and fall back to the built-in
 * default. Categories that have no key get -1 instead. String lookups first get Resources for a
 * chosen language from LanguageUtilities, then pick a resource per value, returning an empty
 * string for unmapped values. Each @JvmName wrapper repeats an extension function as a plain
 * function that takes the category as its first argument.
 */
package com.cyletia.appos.utility.enums

import android.content.Context
import android.content.res.Resources
import com.cyletia.appos.R
import com.cyletia.appos.session.Session
import com.cyletia.appos.session.SessionKey
import com.cyletia.appos.utility.LanguageUtilities

enum class Category {
	/**
	 * NONE is what getEnumForNameEnum and getEnumForHelpId return when nothing matches. It has no
	 * settings key, position or title, so every per-category getter below gives null, -1 or "" for
	 * it.
	 */
	NONE,

	//PANTALLA PRINCIPAL
	HOME,
	REFRESH_WIDGET_GENERATION,
	LANGUAGE,
	SETTINGS,
	ALERTS,
	CONFIG_PARAMS,
	LOADING,

	SUGGESTIONS,
	HELP,
	FAQS,
	APP_INFORMATION,

	//MIS DATOS
	DEMAND,
	GENERATION,
	EMISSIONS,
	POTENCY_ENERGY,
	EXCHANGES,

	//MAYORISTA
	WHOLESALER,
	DAILY_MARKET,
	REPLACEMENT_RESERVE,
	TERTIARY,
	SECONDARY,
	DEVIATION,
	FINAL_PRICE,

	//MINORISTA
	RETAIL_PRICE,

	//MAXIMOS MINIMOS
	MAX_MIN;

	companion object {
		
		/**
		 * Scans values() and compares exact, case-sensitive names. Unlike valueOf, an unknown name
		 * returns NONE instead of throwing: "DEMAND" gives DEMAND, "demand" gives NONE.
		 */
		fun getEnumForNameEnum(nameEnum: String): Category {
			for (item in values()) {
				if (item.name == nameEnum) {
					return item
				}
			}
			
			return NONE
		}

		/**
		 * Help ids 1 to 14 map to fixed categories. A null or out-of-range id falls to NONE, and
		 * no id yields WHOLESALER or any of the main-screen values.
		 */
		fun getEnumForHelpId(helpId: Int?): Category {
			return when (helpId) {
				1 -> APP_INFORMATION
				2 -> DEMAND
				3 -> GENERATION
				4 -> EMISSIONS
				5 -> POTENCY_ENERGY
				6 -> EXCHANGES
				7 -> DAILY_MARKET
				8 -> REPLACEMENT_RESERVE
				9 -> TERTIARY
				10 -> SECONDARY
				11 -> DEVIATION
				12 -> FINAL_PRICE
				13 -> RETAIL_PRICE
				14 -> MAX_MIN
				else -> NONE
			}
		}
		
		/**
		 * Default slot on the home screen, or -1 when the category has none in that mode. In
		 * non-expert mode RETAIL_PRICE is 0 and DEMAND, GENERATION and EMISSIONS are 1 to 3. These
		 * match the indexes of the non-expert getItemsHome list, as the expert numbers 0 to 6
		 * match the expert list.
		 */
		fun Category.getPositionHomeDefault(isExpertMode: Boolean): Int {
			if (isExpertMode) {
				return when (this) {
					DEMAND -> 0
					GENERATION -> 1
					EMISSIONS -> 2
					POTENCY_ENERGY -> 3
					EXCHANGES -> 4
					WHOLESALER -> 5
					RETAIL_PRICE -> 6
					MAX_MIN -> 7
					else -> -1
				}
			}
			
			return when (this) {
				DEMAND -> 1
				GENERATION -> 2
				EMISSIONS -> 3
				RETAIL_PRICE -> 0
				else -> -1
			}
		}

		@JvmName("getPositionHomeDefaultOf") fun getPositionHomeDefault(category: Category, isExpertMode: Boolean) = category.getPositionHomeDefault(isExpertMode)

		/**
		 * Returns the saved slot, or the mode's default when nothing has been stored yet. For
		 * example, a non-expert DEMAND with no saved value gives 1. Categories without a position
		 * key give -1 without reading Session.
		 */
		fun Category.getPositionHomeCurrent(context: Context, isExpertMode: Boolean): Int {
			val sessionKeySettingPosition = getSessionKeySettingPosition()
			return if (sessionKeySettingPosition != null) {
				Session.getInt(context, sessionKeySettingPosition, getPositionHomeDefault(isExpertMode))
			} else {
				-1
			}
		}

		@JvmName("getPositionHomeCurrentOf") fun getPositionHomeCurrent(category: Category, context: Context, isExpertMode: Boolean) = category.getPositionHomeCurrent(context, isExpertMode)

		/**
		 * Works like getPositionHomeCurrent, but reads the _PREVIOUS key, with the same default
		 * and the same -1 for keyless categories.
		 */
		fun Category.getPositionHomePrevious(context: Context, isExpertMode: Boolean): Int {
			val sessionKeySettingPositionPrevious = getSessionKeySettingPositionPrevious()
			return if (sessionKeySettingPositionPrevious != null) {
				Session.getInt(context, sessionKeySettingPositionPrevious, getPositionHomeDefault(isExpertMode))
			} else {
				-1
			}
		}

		@JvmName("getPositionHomePreviousOf") fun getPositionHomePrevious(category: Category, context: Context, isExpertMode: Boolean) = category.getPositionHomePrevious(context, isExpertMode)

		/**
		 * Only these eight categories have a stored home position. Every other value returns null,
		 * which makes both position readers return -1.
		 */
		fun Category.getSessionKeySettingPosition(): SessionKey? {
			return when (this) {
				DEMAND -> SessionKey.SETTINGS_POSITION_DEMAND
				GENERATION -> SessionKey.SETTINGS_POSITION_GENERATION
				EMISSIONS -> SessionKey.SETTINGS_POSITION_EMISSIONS
				POTENCY_ENERGY -> SessionKey.SETTINGS_POSITION_POTENCY_ENERGY
				EXCHANGES -> SessionKey.SETTINGS_POSITION_EXCHANGES
				WHOLESALER -> SessionKey.SETTINGS_POSITION_WHOLESALER
				RETAIL_PRICE -> SessionKey.SETTINGS_POSITION_RETAIL_PRICE
				MAX_MIN -> SessionKey.SETTINGS_POSITION_MAX_MIN
				else -> null
			}
		}

		@JvmName("getSessionKeySettingPositionOf") fun getSessionKeySettingPosition(category: Category) = category.getSessionKeySettingPosition()

		/**
		 * Must list the same categories as getSessionKeySettingPosition. A category missing here
		 * would have a current position but a previous one of -1.
		 */
		fun Category.getSessionKeySettingPositionPrevious(): SessionKey? {
			return when (this) {
				DEMAND -> SessionKey.SETTINGS_POSITION_DEMAND_PREVIOUS
				GENERATION -> SessionKey.SETTINGS_POSITION_GENERATION_PREVIOUS
				EMISSIONS -> SessionKey.SETTINGS_POSITION_EMISSIONS_PREVIOUS
				POTENCY_ENERGY -> SessionKey.SETTINGS_POSITION_POTENCY_ENERGY_PREVIOUS
				EXCHANGES -> SessionKey.SETTINGS_POSITION_EXCHANGES_PREVIOUS
				WHOLESALER -> SessionKey.SETTINGS_POSITION_WHOLESALER_PREVIOUS
				RETAIL_PRICE -> SessionKey.SETTINGS_POSITION_RETAIL_PRICE_PREVIOUS
				MAX_MIN -> SessionKey.SETTINGS_POSITION_MAX_MIN_PREVIOUS
				else -> null
			}
		}

		@JvmName("getSessionKeySettingPositionPreviousOf") fun getSessionKeySettingPositionPrevious(category: Category) = category.getSessionKeySettingPositionPrevious()
		
		/**
		 * GENERATION and EMISSIONS share one territory key, so a territory stored for one is read
		 * back for the other.
		 */
		fun Category.getSessionKeyTerritoryCurrentNew(): SessionKey? {
			return when (this) {
				DEMAND -> SessionKey.DEMAND_TERRITORY_CURRENT_NEW
				GENERATION, EMISSIONS -> SessionKey.GENERATION_AND_EMISSIONS_TERRITORY_CURRENT_NEW
				POTENCY_ENERGY -> SessionKey.POTENCY_ENERGY_TERRITORY_CURRENT_NEW
				RETAIL_PRICE -> SessionKey.RETAIL_PRICE_TERRITORY_CURRENT_NEW
				MAX_MIN -> SessionKey.MAX_MIN_TERRITORY_CURRENT_NEW
				else -> null
			}
		}
		
		fun Category.getSessionKeyTerritoryPreviousNew(): SessionKey? {
			return when (this) {
				DEMAND -> SessionKey.DEMAND_TERRITORY_PREVIOUS_NEW
				GENERATION, EMISSIONS -> SessionKey.GENERATION_AND_EMISSIONS_TERRITORY_PREVIOUS_NEW
				POTENCY_ENERGY -> SessionKey.POTENCY_ENERGY_TERRITORY_PREVIOUS_NEW
				RETAIL_PRICE -> SessionKey.RETAIL_PRICE_TERRITORY_PREVIOUS_NEW
				MAX_MIN -> SessionKey.MAX_MIN_TERRITORY_PREVIOUS_NEW
				else -> null
			}
		}
		
		fun Category.getSessionKeyTerritoryCurrentOld(): SessionKey? {
			return when (this) {
				DEMAND -> SessionKey.DEMAND_TERRITORY_CURRENT_OLD
				GENERATION, EMISSIONS -> SessionKey.GENERATION_AND_EMISSIONS_TERRITORY_CURRENT_OLD
				POTENCY_ENERGY -> SessionKey.POTENCY_ENERGY_TERRITORY_CURRENT_OLD
				RETAIL_PRICE -> SessionKey.RETAIL_PRICE_TERRITORY_CURRENT_OLD
				MAX_MIN -> SessionKey.MAX_MIN_TERRITORY_CURRENT_OLD
				else -> null
			}
		}

		/**
		 * Unlike the other three territory mappings, this one has no MAX_MIN branch, so MAX_MIN
		 * returns null here.
		 */
		fun Category.getSessionKeyTerritoryPreviousOld(): SessionKey? {
			return when (this) {
				DEMAND -> SessionKey.DEMAND_TERRITORY_PREVIOUS_OLD
				GENERATION, EMISSIONS -> SessionKey.GENERATION_AND_EMISSIONS_TERRITORY_PREVIOUS_OLD
				POTENCY_ENERGY -> SessionKey.POTENCY_ENERGY_TERRITORY_PREVIOUS_OLD
				RETAIL_PRICE -> SessionKey.RETAIL_PRICE_TERRITORY_PREVIOUS_OLD
				else -> null
			}
		}

		@JvmName("getSessionKeyTerritoryCurrentNewOf") fun getSessionKeyTerritoryCurrentNew(category: Category) = category.getSessionKeyTerritoryCurrentNew()

		@JvmName("getSessionKeyTerritoryPreviousNewOf") fun getSessionKeyTerritoryPreviousNew(category: Category) = category.getSessionKeyTerritoryPreviousNew()

		@JvmName("getSessionKeyTerritoryCurrentOldOf") fun getSessionKeyTerritoryCurrentOld(category: Category) = category.getSessionKeyTerritoryCurrentOld()

		@JvmName("getSessionKeyTerritoryPreviousOldOf") fun getSessionKeyTerritoryPreviousOld(category: Category) = category.getSessionKeyTerritoryPreviousOld()

		/**
		 * Only these five categories carry alert configuration. They are the same set that
		 * getItemsAlert offers in expert mode.
		 */
		fun Category.getSessionKeyAlertConfigData(): SessionKey? {
			return when (this) {
				DEMAND -> SessionKey.ALERT_CONFIG_DEMAND_DATA
				GENERATION -> SessionKey.ALERT_CONFIG_GENERATION_DATA
				EMISSIONS -> SessionKey.ALERT_CONFIG_EMISSIONS_DATA
				WHOLESALER -> SessionKey.ALERT_CONFIG_WHOLESALER_DATA
				RETAIL_PRICE -> SessionKey.ALERT_CONFIG_RETAIL_PRICE_DATA
				else -> null
			}
		}

		@JvmName("getSessionKeyAlertConfigDataOf") fun getSessionKeyAlertConfigData(category: Category) = category.getSessionKeyAlertConfigData()
		
		/**
		 * The default language is computed anew on every call. Passing another Language loads
		 * Resources for it, so a title can differ from the context's current locale. NONE, HOME,
		 * CONFIG_PARAMS, LOADING and HELP return an empty string.
		 */
		fun Category.getStringTitle(
			context: Context,
			language: Language = LanguageUtilities.getLanguage(context)
		): String {
			// Every branch below reads from these language-specific resources, not from
			// context.resources.
			val resources: Resources = LanguageUtilities.getResourcesLanguage(context, language)

			return when (this) {
				DEMAND -> resources.getString(R.string.demand_title)
				GENERATION -> resources.getString(R.string.generation_title)
				EMISSIONS -> resources.getString(R.string.emissions_title)
				POTENCY_ENERGY -> resources.getString(R.string.potency_energy_title)
				EXCHANGES -> resources.getString(R.string.exchanges_title)
				WHOLESALER -> resources.getString(R.string.wholesalers_title)
				RETAIL_PRICE -> resources.getString(R.string.retailer_title)
				MAX_MIN -> resources.getString(R.string.max_min_title)
				REFRESH_WIDGET_GENERATION -> resources.getString(R.string.settings_refresh_widget_generation_title)
				LANGUAGE -> resources.getString(R.string.settings_language_title)
				SETTINGS -> resources.getString(R.string.settings_title)
				SUGGESTIONS -> resources.getString(R.string.about_of_suggestions_title)
				FAQS -> resources.getString(R.string.faqs_help_title)
				APP_INFORMATION -> resources.getString(R.string.about_of_information_title)
				ALERTS -> resources.getString(R.string.alerts_title)
				DAILY_MARKET -> resources.getString(R.string.wholesalers_daily_market_title)
				REPLACEMENT_RESERVE -> resources.getString(R.string.wholesalers_replacement_reserve_title)
				TERTIARY -> resources.getString(R.string.wholesalers_tertiary_title)
				SECONDARY -> resources.getString(R.string.wholesalers_secondary_title)
				DEVIATION -> resources.getString(R.string.wholesalers_deviation_title)
				FINAL_PRICE -> resources.getString(R.string.wholesalers_final_price_title)
				else -> ""
			}
		}

		@JvmName("getStringTitleOf") fun getStringTitle(category: Category, context: Context, language: Language = LanguageUtilities.getLanguage(context)) = category.getStringTitle(context, language)

		/**
		 * Labels for home-screen tiles. DEMAND and RETAIL_PRICE use home-specific strings, while
		 * the other six reuse their title strings. Every non-home category returns an empty
		 * string.
		 */
		fun Category.getStringHome(
			context: Context,
			language: Language = LanguageUtilities.getLanguage(context)
		): String {
			val resources: Resources = LanguageUtilities.getResourcesLanguage(context, language)

			return when (this) {
				DEMAND -> resources.getString(R.string.home_demand_title)
				GENERATION -> resources.getString(R.string.generation_title)
				EMISSIONS -> resources.getString(R.string.emissions_title)
				POTENCY_ENERGY -> resources.getString(R.string.potency_energy_title)
				EXCHANGES -> resources.getString(R.string.exchanges_title)
				WHOLESALER -> resources.getString(R.string.wholesalers_title)
				RETAIL_PRICE -> resources.getString(R.string.home_retailer_price_title)
				MAX_MIN -> resources.getString(R.string.max_min_title)
				else -> ""
			}
		}

		@JvmName("getStringHomeOf") fun getStringHome(category: Category, context: Context, language: Language = LanguageUtilities.getLanguage(context)) = category.getStringHome(context, language)

		/**
		 * Title text for alert notifications. DAILY_MARKET, DEVIATION and FINAL_PRICE share one
		 * wholesale price string. WHOLESALER itself, although it has an alert config key, returns
		 * an empty string here.
		 */
		fun Category.getStringTitleNotification(
			context: Context,
			language: Language = LanguageUtilities.getLanguage(context)
		): String {
			val resources: Resources = LanguageUtilities.getResourcesLanguage(context, language)

			return when (this) {
				DEMAND -> resources.getString(R.string.alerts_notifications_demand)
				GENERATION -> resources.getString(R.string.alerts_notifications_generation)
				EMISSIONS -> resources.getString(R.string.alerts_notifications_emissions)
				RETAIL_PRICE -> resources.getString(R.string.alerts_notifications_retailer_price)
				DAILY_MARKET, DEVIATION, FINAL_PRICE -> resources.getString(R.string.alerts_notifications_wholesale_price)
				else -> ""
			}
		}

		@JvmName("getStringTitleNotificationOf") fun getStringTitleNotification(category: Category, context: Context, language: Language = LanguageUtilities.getLanguage(context)) = category.getStringTitleNotification(context, language)
		
		/**
		 * Builds a new mutable list on each call, so callers can reorder or trim it without
		 * affecting later calls. The order of each list matches the default positions from
		 * getPositionHomeDefault.
		 */
		fun getItemsHome(isExpert: Boolean): MutableList<Category> {
			return if (isExpert) {
				mutableListOf(DEMAND, GENERATION, EMISSIONS, POTENCY_ENERGY, EXCHANGES, WHOLESALER, RETAIL_PRICE)
			} else {
				mutableListOf(RETAIL_PRICE, DEMAND, GENERATION, EMISSIONS)
			}
		}
		
		/**
		 * Always starts with the four basic categories. In expert mode WHOLESALER is added as the
		 * fifth entry, so the list has four or five items.
		 */
		fun getItemsAlert(isExpert: Boolean): MutableList<Category> {
			val list = mutableListOf(DEMAND, GENERATION, EMISSIONS, RETAIL_PRICE)

			if (isExpert) {
				list.add(WHOLESALER)
			}
			
			return list
		}
	}
}
