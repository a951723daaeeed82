/*
 * Represents one threshold alert as a parcelable push item. The category plus the isGreater,
 * isDemandRenewable and isDemandEmissions flags select the push id, channel and channel name. They
 * also select the description text, which is assembled from localized string resources, the alert
 * configuration stored in Session and the territory, technology and tariff enums. Equality,
 * hashing and ordering use only the category and the creation timestamp in milliseconds; value and
 * the flags play no part.
 */
package com.cyletia.appos.model.alerts

import android.content.Context
import android.os.Parcelable
import com.cyletia.appos.R
import com.cyletia.appos.model.generation.TechnologyGen
import com.cyletia.appos.model.push.IPush
import com.cyletia.appos.model.push.PushChannel
import com.cyletia.appos.model.push.PushChannelName
import com.cyletia.appos.model.push.PushId
import com.cyletia.appos.model.retailer.Tariff
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.LanguageUtilities
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Language
import com.cyletia.appos.utility.enums.Territory
import com.cyletia.appos.utility.formatter0DecimalsToString
import com.cyletia.appos.utility.getStringExtend
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

/**
 * dateTime defaults to the clock reading when the object is built, so alerts built at different
 * moments differ even with identical fields, while copy() keeps the original timestamp.
 */
@Parcelize
data class AlertData(
    val category: Category,
    val value: Double = 0.0,
    val isGreater: Boolean = false,

    val isDemandRenewable: Boolean = false,
    val isDemandEmissions: Boolean = false,

    private val dateTime: Long = DateUtilities.getDateTimeNow().millis

) : Parcelable, IPush {

    /**
     * Two alerts are equal when category and timestamp match, even if value, isGreater or the
     * demand flags differ.
     */
    override fun equals(other: Any?): Boolean {

        if (other is AlertData) {
            return (category == other.category && dateTime == other.dateTime)
        }
        return false
    }

    /**
     * Combines the same two fields equals compares, so equal alerts always hash alike; for
     * example, category hash 7 and timestamp hash 100 give 31 * 7 + 100 = 317.
     */
    override fun hashCode(): Int = 31 * category.hashCode() + dateTime.hashCode()

    /**
     * Alerts sort chronologically by creation time; against any IPush that is not an AlertData
     * this returns -1.
     */
    override fun compareTo(other: IPush): Int {
        if (other is AlertData) {
            return dateTime.compareTo(other.dateTime)
        }
        return -1
    }

    override fun getDateTime(): DateTime = DateTime(dateTime)

    /**
     * For DEMAND above the threshold, isDemandRenewable is checked before isDemandEmissions, so
     * renewable wins when both are set. Below the threshold the result is DEMAND_MIN whatever the
     * flags. The three wholesale categories share WHOLESALER, and any category not listed yields
     * null.
     */
    override fun getId(): PushId? = when (category) {
        Category.DEMAND -> if (isGreater) {
            if (isDemandRenewable) PushId.DEMAND_RENEWABLE
            else if (isDemandEmissions) PushId.DEMAND_EMISSIONS
            else PushId.DEMAND_MAX
        } else {
            PushId.DEMAND_MIN
        }
        Category.GENERATION -> PushId.GENERATION
        Category.EMISSIONS -> if (isGreater) PushId.EMISSIONS_MAX else PushId.EMISSIONS_MIN
        Category.DAILY_MARKET, Category.DEVIATION, Category.FINAL_PRICE -> PushId.WHOLESALER
        Category.RETAIL_PRICE -> if (isGreater) PushId.RETAIL_PRICE_MAX else PushId.RETAIL_PRICE_MIN

        else -> null
    }

    /**
     * Uses the same branch structure as getId and getChannelName, so the three must be changed
     * together to keep id, channel and name matched.
     */
    override fun getChannel(): PushChannel? = when (category) {
        Category.DEMAND -> if (isGreater) {
            if (isDemandRenewable) PushChannel.DEMAND_RENEWABLE
            else if (isDemandEmissions) PushChannel.DEMAND_EMISSIONS
            else PushChannel.DEMAND_MAX
        } else {
            PushChannel.DEMAND_MIN
        }
        Category.GENERATION -> PushChannel.GENERATION
        Category.EMISSIONS -> if (isGreater) PushChannel.EMISSIONS_MAX else PushChannel.EMISSIONS_MIN
        Category.DAILY_MARKET, Category.DEVIATION, Category.FINAL_PRICE -> PushChannel.WHOLESALER
        Category.RETAIL_PRICE -> if (isGreater) PushChannel.RETAIL_PRICE_MAX else PushChannel.RETAIL_PRICE_MIN

        else -> null
    }

    /**
     * Mirrors getId and getChannel case by case; unlisted categories return null.
     */
    override fun getChannelName(): PushChannelName? = when (category) {
        Category.DEMAND -> if (isGreater) {
            if (isDemandRenewable) PushChannelName.DEMAND_RENEWABLE
            else if (isDemandEmissions) PushChannelName.DEMAND_EMISSIONS
            else PushChannelName.DEMAND_MAX
        } else {
            PushChannelName.DEMAND_MIN
        }
        Category.GENERATION -> PushChannelName.GENERATION
        Category.EMISSIONS -> if (isGreater) PushChannelName.EMISSIONS_MAX else PushChannelName.EMISSIONS_MIN
        Category.DAILY_MARKET, Category.DEVIATION, Category.FINAL_PRICE -> PushChannelName.WHOLESALER
        Category.RETAIL_PRICE -> if (isGreater) PushChannelName.RETAIL_PRICE_MAX else PushChannelName.RETAIL_PRICE_MIN

        else -> null
    }

    override fun getTitle(context: Context): String =
        Category.getStringTitleNotification(category, context)

    /**
     * Dispatches on the same categories as getId; any other category gets an empty description.
     */
    override fun getDescription(context: Context): String = when (category) {
        Category.DEMAND -> getDescriptionDemand(context)
        Category.GENERATION -> getDescriptionGeneration(context)
        Category.EMISSIONS -> getDescriptionEmission(context)
        Category.DAILY_MARKET, Category.DEVIATION, Category.FINAL_PRICE -> getDescriptionWholesaler(context)
        Category.RETAIL_PRICE -> getDescriptionRetailPrice(context)
        else -> ""
    }

    /**
     * The language defaults to the one LanguageUtilities reports for the context and is passed to
     * every localized lookup below.
     */
    private fun getDescriptionDemand(
        context: Context,
        language: Language = LanguageUtilities.getLanguage(context)
    ): String {

        // The config may be null. Its territory then falls back to the current demand territory,
        // and the three config values below become null.
        val alertConfigDemandData = Session.getAlertConfigDemandData(context)

        val namEnum = Territory.getEnumForNameEnum(
            Category.DEMAND,
            alertConfigDemandData?.territoryName ?: Session.getTerritoryDemandCurrent(context).name
        )
        val value = alertConfigDemandData?.realValue
        val valuePercent = alertConfigDemandData?.renewableValue
        val valueEmission = alertConfigDemandData?.emissionsValue
        val measureMW = context.getStringExtend(R.string.general_megawatt)
        val valueTerritory = Territory.getString(namEnum, context, language)
        val valueMiddle = context.getStringExtend(
            if (isGreater) R.string.alerts_message_middle_max else R.string.alerts_message_middle_min,
            language
        )

        // Renewable and emission-free alerts share one format string, filled with the config
        // value, the MW unit, the localized label, the renewable or emissions figure and the MW
        // unit again.
        return if (isDemandRenewable) {
            String.format(
                context.getStringExtend(R.string.alerts_message_demand_renewable_free_alert, language),
                value, measureMW, context.getStringExtend(R.string.generation_renewable, language), valuePercent, measureMW
            )
        } else if (isDemandEmissions) {
            String.format(
                context.getStringExtend(R.string.alerts_message_demand_renewable_free_alert, language),
                value, measureMW, context.getStringExtend(R.string.generation_emissionFree, language),
                valueEmission, measureMW
            )
        } else {
            // Demand
            val voiceCasuistry = when (language) {
                // Spanish puts the demand-start phrase before the territory, while other languages
                // place the territory between "the" and "demand" phrases.
                Language.ES -> {
                    "${context.getStringExtend(R.string.alerts_message_demand_start, language)} $valueTerritory"
                }
                else -> {
                    "${context.getStringExtend(R.string.alerts_message_the, language)} $valueTerritory ${context.getStringExtend(R.string.alerts_message_demand, language)}"
                }
            }

            // Produces "<subject> <over/under phrase> <value with no decimals> <MW> <ending>".
            StringBuilder().apply {
                append(voiceCasuistry)
                append(" ")
                append(valueMiddle)
                append(" ")
                append(this@AlertData.value.formatter0DecimalsToString())
                append(" ")
                append(context.getStringExtend(R.string.general_megawatt, language))
                append(" ")
                append(context.getStringExtend(R.string.alerts_message_end, language))
            }.toString()
        }
    }

    private fun getDescriptionGeneration(
        context: Context,
        language: Language = LanguageUtilities.getLanguage(context)
    ): String {

        // Resources resolved for the chosen language, so every getString below returns text in
        // that language rather than the device locale.
        val resourceLanguage = LanguageUtilities.getResourcesLanguage(context, language)
        val alertConfigGenerationData = Session.getAlertConfigGenerationData(context)

        val namEnum = Territory.getEnumForNameEnum(
            Category.GENERATION,
            alertConfigGenerationData?.territoryName
                ?: Session.getTerritoryGenerationCurrent(context).name
        )
        // A missing technology name becomes an empty string, and an unmatched technology leaves
        // valueTechnology empty.
        val technologyGen =
            TechnologyGen.getEnumForNameEnum(alertConfigGenerationData?.technologyName ?: "")
        // The percentage comes from the stored generation config, not from this alert's value
        // property.
        val value = alertConfigGenerationData?.percentValue
        val valueTerritory = Territory.getString(namEnum, context, language)
        val valueTechnology = if (technologyGen != null) TechnologyGen.getString(technologyGen, context, language) ?: "" else ""
        val valueMiddle = resourceLanguage.getString(
            if (isGreater) R.string.alerts_message_middle_max else R.string.alerts_message_middle_min
        )

        // Order: start phrase, technology, territory, over/under phrase, percentage, percent sign,
        // ending, each separated by one space.
        return StringBuilder().apply {
            append(resourceLanguage.getString(R.string.alerts_message_generation_start))
            append(" ")
            append(valueTechnology)
            append(" ")
            append(valueTerritory)
            append(" ")
            append(valueMiddle)
            append(" ")
            append(value)
            append(" ")
            append(resourceLanguage.getString(R.string.percent))
            append(" ")
            append(resourceLanguage.getString(R.string.alerts_message_end))
        }.toString()
    }

    /**
     * Only the territory comes from the emissions config; the number shown is this alert's own
     * value.
     */
    private fun getDescriptionEmission(
        context: Context,
        language: Language = LanguageUtilities.getLanguage(context)
    ): String {

        val resourceLanguage = LanguageUtilities.getResourcesLanguage(context, language)
        val alertConfigEmissionData = Session.getAlertConfigEmissionData(context)

        val namEnum = Territory.getEnumForNameEnum(
            Category.EMISSIONS,
            alertConfigEmissionData?.territoryName
                ?: Session.getTerritoryEmissionsCurrent(context).name
        )
        val valueTerritory = Territory.getString(namEnum, context, language)
        val valueMiddle = resourceLanguage.getString(
            if (isGreater) R.string.alerts_message_middle_max else R.string.alerts_message_middle_min
        )

        return StringBuilder().apply {
            append(resourceLanguage.getString(R.string.alerts_message_emission_start))
            append(" ")
            append(valueTerritory)
            append(" ")
            append(valueMiddle)
            append(" ")
            // The Double is appended with its default text form, so 12.0 shows as "12.0", unlike
            // the zero-decimal formatting used for demand.
            append(value)
            append(" ")
            append(resourceLanguage.getString(R.string.general_tco2eq_hour))
            append(" ")
            append(resourceLanguage.getString(R.string.alerts_message_end))
        }.toString()
    }

    /**
     * Wholesale alerts read no stored config; the text depends only on category, isGreater and
     * value.
     */
    private fun getDescriptionWholesaler(context: Context, language: Language = LanguageUtilities.getLanguage(context)): String {
        val resourceLanguage = LanguageUtilities.getResourcesLanguage(context, language)

        val valueMiddle = resourceLanguage.getString(
            if (isGreater) R.string.alerts_message_middle_max else R.string.alerts_message_middle_min
        )

        // DEVIATION also picks its opening phrase by isGreater, while DAILY_MARKET and FINAL_PRICE
        // each have a single opening.
        val appointMarket = when (category) {
            Category.DAILY_MARKET -> resourceLanguage.getString(R.string.alerts_message_wholesale_daily_start)
            Category.DEVIATION -> resourceLanguage.getString(
                if (isGreater) R.string.alerts_message_wholesale_deviation_start_max
                else R.string.alerts_message_wholesale_deviation_start_min
            )
            Category.FINAL_PRICE -> resourceLanguage.getString(R.string.alerts_message_wholesale_final_start)
            else -> ""
        }
        // Joins the opening, over/under phrase and value with spaces, then adds the EUR/MWh unit
        // text, a space and the ending phrase.
        return "$appointMarket $valueMiddle $value" +
                "${resourceLanguage.getString(R.string.general_eur_megawatt_hour)} " +
                "${resourceLanguage.getString(R.string.alerts_message_end)}"

    }

    private fun getDescriptionRetailPrice(
        context: Context,
        language: Language = LanguageUtilities.getLanguage(context)
    ): String {

        val resourceLanguage = LanguageUtilities.getResourcesLanguage(context, language)
        val alertConfigRetailPriceData = Session.getAlertConfigRetailPriceData(context)

        // An absent tariff name becomes an empty string. If no Tariff matches, the tariff text is
        // empty and the territory is left out.
        val tariff =
            Tariff.getEnumForNameEnum(alertConfigRetailPriceData?.tariffName ?: "")
        val valueTariff = if (tariff == null) "" else Tariff.getString(tariff, context, language) ?: ""
        val namEnum = Territory.getEnumForNameEnum(
            Category.RETAIL_PRICE, alertConfigRetailPriceData?.territoryName ?: Session.getTerritoryRetailerCurrent(context).name
        )
        // The territory appears only when the tariff is known and Tariff.canUseTerritory allows
        // it; otherwise it stays empty.
        val valueTerritory = if(tariff != null && Tariff.canUseTerritory(tariff)) Territory.getString(namEnum, context, language) else ""
        val valueMiddle = resourceLanguage.getString(
            if (isGreater) R.string.alerts_message_middle_max else R.string.alerts_message_middle_min
        )
        return StringBuilder().apply {

            append(resourceLanguage.getString(R.string.alerts_message_retail_start))
            append(" ")
            append(valueTariff)
            append(" ")
            append(valueTerritory)
            // Drops the space after an empty territory, so the text reads "<start> <tariff>
            // <over/under> ..." rather than carrying an extra blank.
            val separator = if(valueTerritory.isEmpty()) "" else " "
            append(separator)
            append(valueMiddle)
            append(" ")
            // Uses this alert's own value, followed by the EUR/kWh unit and the ending phrase.
            append(value)
            append(" ")
            append(resourceLanguage.getString(R.string.general_eur_kilowatt_hour))
            append(" ")
            append(resourceLanguage.getString(R.string.alerts_message_end))

        }.toString()
    }
}
