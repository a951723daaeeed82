/*
 * Converts service and domain data into what the charts and screens use: MPAndroidChart entry
 * lists, `Value` and `Time` lists, summed totals, help and FAQ content by language, border
 * capacity and balance maps, and power or energy records. Time series take two steps.
 * `toItemsValueForViewModel` first turns `ValuesDomain` rows into `Value` objects, giving each a
 * chart x position in `realMinutes`. The entry builders then group or split those values by
 * `realMinutes`. The value mapping also writes the shared `POSITIONLESS` and `POSITIONPLUS` flags
 * and `XAxisType` limits, which other code reads later.
 */
package com.cyletia.appos.mapper

import android.content.Context

import com.github.mikephil.charting.data.Entry
import com.cyletia.appos.domain.model.ContentInfoDomain
import com.cyletia.appos.domain.model.FaqsListDomain
import com.cyletia.appos.domain.model.HelpListDomain
import com.cyletia.appos.domain.model.Interconnection
import com.cyletia.appos.domain.model.PotencyEnergyListDomain
import com.cyletia.appos.domain.model.TimeDomain
import com.cyletia.appos.domain.model.ValuesDomain
import com.cyletia.appos.model.ContentInfoData
import com.cyletia.appos.model.Time
import com.cyletia.appos.model.TotalData
import com.cyletia.appos.model.Value
import com.cyletia.appos.model.exchanges.BorderBalanceData
import com.cyletia.appos.model.exchanges.BorderCapacity
import com.cyletia.appos.model.exchanges.BorderCapacityData
import com.cyletia.appos.model.exchanges.ExchangesId
import com.cyletia.appos.model.exchanges.ExchangesSense
import com.cyletia.appos.model.faqs.FaqsData
import com.cyletia.appos.model.help.HelpContent
import com.cyletia.appos.model.help.HelpData
import com.cyletia.appos.model.potencyenergy.PotencyEnergy
import com.cyletia.appos.model.potencyenergy.PotencyEnergyListData
import com.cyletia.appos.model.potencyenergy.PotencyEnergySubdata
import com.cyletia.appos.model.potencyenergy.TechnologyPot
import com.cyletia.appos.model.wholesaler.dailymarket.MarketMode
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.DateUtilities.Companion.getDiffMinutes
import com.cyletia.appos.utility.DateUtilities.Companion.toDateTimeFromService
import com.cyletia.appos.utility.DateUtilities.Companion.toDateTimeFromServiceConvertedGMT
import com.cyletia.appos.utility.DateUtilities.Companion.toDateTimeFromServiceTz
import com.cyletia.appos.utility.DateUtilities.Companion.toDateTimeFromServiceTzConvertedGMT
import com.cyletia.appos.utility.DateUtilities.Companion.toStringPattern
import com.cyletia.appos.utility.DateUtilities.Companion.withTimeExtend
import com.cyletia.appos.utility.DateUtilities.Companion.withZoneExtend
import com.cyletia.appos.utility.POSITIONLESS
import com.cyletia.appos.utility.POSITIONPLUS
import com.cyletia.appos.utility.XAxisType
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Energy
import com.cyletia.appos.utility.enums.Price
import com.cyletia.appos.utility.enums.Territory
import com.cyletia.appos.utility.enums.TimeMeasure
import com.cyletia.appos.utility.enums.TimeMode
import com.cyletia.appos.utility.toDoubleExtend
import com.cyletia.appos.utility.toIntExtend

import org.joda.time.DateTime

fun List<Value>.toItemsItemsEntryHourlyContinuos(): List<List<Entry>> =
    toItemsItemsEntryContinuos(TimeMeasure.HOURLY)

fun List<Value>.toItemsItemsEntryTenMinutesContinuos(): List<List<Entry>> =
    toItemsItemsEntryContinuos(TimeMeasure.TENMINUTESLY)

fun List<Value>.toItemsItemsEntryFifteenMinutesContinuos(): List<List<Entry>> =
    toItemsItemsEntryContinuos(TimeMeasure.FIFTEENMINUTESLY)


fun List<Value>.toItemsItemsEntryFiveMinutesContinuos(): List<List<Entry>> =
    toItemsItemsEntryContinuos(TimeMeasure.FIVEMINUTESLY)


/**
 * Splits the list into runs of entries that fall in consecutive time buckets, with x = realMinutes
 * and y = value. The bucket is realMinutes divided by the interval, using integer division. For
 * example, with a 60-minute interval, x values 0, 60, 120 and 240 give buckets 0, 1, 2 and 4. That
 * makes two runs, [0, 60, 120] and [240], so a chart can draw a gap. An empty list gives an empty
 * result.
 */
private fun List<Value>.toItemsItemsEntryContinuos(
    timeMeasure: TimeMeasure
): List<List<Entry>> {
    val list = mutableListOf<List<Entry>>()
    var listEntry = mutableListOf<Entry>()
    forEach {
        if (listEntry.isEmpty().not()) {
            // Only a bucket step of exactly +1 continues a run. A repeated bucket (difference 0),
            // a skipped bucket, or a value earlier in time than the last one starts a new run.
            if ((it.realMinutes.toInt() / timeMeasure.intervalMinutes) - (listEntry.last().x.toInt() / timeMeasure.intervalMinutes) == 1) {
                listEntry.add(
                    Entry(
                        it.realMinutes,
                        it.value.toFloat()
                    )
                )
            } else {
                // Closes the finished run and starts a new list, so the stored run is never
                // changed again.
                list.add(listEntry)
                listEntry = arrayListOf()
                listEntry.add(Entry(it.realMinutes, it.value.toFloat()))
            }
        } else {
            listEntry.add(Entry(it.realMinutes, it.value.toFloat()))
        }
    }
    // Adds the last open run. No other step stores it.
    if (listEntry.isEmpty().not()) {
        list.add(listEntry)
    }
    return list
}


/**
 * Runs each inner list on its own and joins their runs in order. A run never spans two inner
 * lists, and empty inner lists add nothing.
 */
private fun Collection<List<Value>>.toItemsItemsEntryContinuos(
    timeMeasure: TimeMeasure
): List<List<Entry>> {
    val list = mutableListOf<List<Entry>>()
    forEach { listValue ->
        listValue.toItemsItemsEntryContinuos(timeMeasure).let {
            if (it.isNotEmpty()) {
                list.addAll(it)
            }
        }
    }
    return list
}

fun Collection<List<Value>>.toItemsItemsEntryHourlyContinuos(): List<List<Entry>> =
    toItemsItemsEntryContinuos(TimeMeasure.HOURLY)

fun Collection<List<Value>>.toItemsItemsEntryTenMinutesContinuos(): List<List<Entry>> =
    toItemsItemsEntryContinuos(TimeMeasure.TENMINUTESLY)

fun Collection<List<Value>>.toItemsItemsEntryFifteenMinutesContinuos(): List<List<Entry>> =
    toItemsItemsEntryContinuos(TimeMeasure.FIFTEENMINUTESLY)

/**
 * Builds two series from all energies combined: index 0 holds values of zero or more, index 1
 * holds negative values, each sorted by x. It first groups every value by realMinutes. When an x
 * has exactly one value, the opposite series gets a placeholder of 1 or -1 at that x. For example,
 * a single 5 at x = 60 gives (60, 5) and (60, -1). If an x has several values that are all
 * non-negative, the negative series gets nothing there.
 */
fun Map<Energy, List<Value>>.toFakeEntriesFromBarDataSets(): List<List<Entry>> {
    val items = mutableListOf<List<Entry>>()
    val itemsEntryPositive = mutableListOf<Entry>()
    val itemsEntryNegative = mutableListOf<Entry>()
    val mapFormat = mutableMapOf<Float, MutableList<Float>>()
    entries.forEach { entry ->
        entry.value.forEach {
            // Groups values from different map keys that share the same realMinutes under one
            // float key.
            if (mapFormat.containsKey(it.realMinutes).not()) {
                mapFormat[it.realMinutes] = mutableListOf()
            }
            mapFormat[it.realMinutes]!!.add(it.value.toFloat())
        }
    }
    mapFormat.entries.forEach { entry ->
        val x = entry.key
        entry.value.forEach { y ->
            if (y >= 0) {
                itemsEntryPositive.add(Entry(x, y))
            } else if (entry.value.size == 1) {
                // A lone negative value still gets a point in the positive series, so both series
                // have an entry at that x.
                itemsEntryPositive.add(Entry(x, 1F))
            }
            if (y < 0) {
                itemsEntryNegative.add(Entry(x, y))
            } else if (entry.value.size == 1) {
                itemsEntryNegative.add(Entry(x, -1F))
            }
        }
    }
    items.add(itemsEntryPositive.sortedBy { it.x })
    items.add(itemsEntryNegative.sortedBy { it.x })
    return items
}

/**
 * Does the same split as the energy version, over a map keyed by price. The placeholders are again
 * 1 and -1, so each x with a single value appears in both series.
 */
fun Map<Price, List<Value>>.toFakeEntriesFromBarDataSetsPrice(): List<List<Entry>> {
    val items = mutableListOf<List<Entry>>()
    val itemsEntryPositive = mutableListOf<Entry>()
    val itemsEntryNegative = mutableListOf<Entry>()
    val mapFormat = mutableMapOf<Float, MutableList<Float>>()
    entries.forEach { entry ->
        entry.value.forEach {
            if (mapFormat.containsKey(it.realMinutes).not()) {
                mapFormat[it.realMinutes] = mutableListOf()
            }
            mapFormat[it.realMinutes]!!.add(it.value.toFloat())
        }
    }
    mapFormat.entries.forEach { entry ->
        val x = entry.key
        entry.value.forEach { y ->
            if (y >= 0) {
                itemsEntryPositive.add(Entry(x, y))
            } else if (entry.value.size == 1) {
                itemsEntryPositive.add(Entry(x, 1F))
            }
            if (y < 0) {
                itemsEntryNegative.add(Entry(x, y))
            } else if (entry.value.size == 1) {
                itemsEntryNegative.add(Entry(x, -1F))
            }
        }
    }
    items.add(itemsEntryPositive.sortedBy { it.x })
    items.add(itemsEntryNegative.sortedBy { it.x })
    return items
}

/**
 * Splits retail price values by sign, like the other builders. Here the placeholder for a lone
 * value is the running maximum or minimum seen so far, not 1 or -1. Both start at 0 and update in
 * map order, which is first-seen order of realMinutes. For example, values 3 then -2 at different
 * x give (x1, 3) and (x1, 0), then (x2, 3) and (x2, -2).
 */
fun List<Value>.toFakeEntriesFromBarDataSetsRetailPrice(): List<List<Entry>> {
    val items = mutableListOf<List<Entry>>()
    val itemsEntryPositive = mutableListOf<Entry>()
    val itemsEntryNegative = mutableListOf<Entry>()
    val mapFormat = mutableMapOf<Float, MutableList<Float>>()
    forEach {
        if (mapFormat.containsKey(it.realMinutes).not()) {
            mapFormat[it.realMinutes] = mutableListOf()
        }
        mapFormat[it.realMinutes]!!.add(it.value.toFloat())
    }
    var valueMax = 0F
    var valueMin = 0F
    // valueMax and valueMin are updated for each x before its entries are added, so a placeholder
    // includes the current x's own value.
    mapFormat.entries.forEach { entry ->
        val x = entry.key
        entry.value.forEach {
            if (it > valueMax) {
                valueMax = it
            }
            if (it < valueMin) {
                valueMin = it
            }
        }
        entry.value.forEach { y ->
            if (y >= 0) {
                itemsEntryPositive.add(Entry(x, y))
            } else if (entry.value.size == 1) {
                itemsEntryPositive.add(Entry(x, valueMax))
            }
            if (y < 0) {
                itemsEntryNegative.add(Entry(x, y))
            } else if (entry.value.size == 1) {
                itemsEntryNegative.add(Entry(x, valueMin))
            }
        }
    }
    items.add(itemsEntryPositive.sortedBy { it.x })
    items.add(itemsEntryNegative.sortedBy { it.x })
    return items
}

/**
 * Exposes the extension as a plain function under a separate JVM name, so callers can pass the
 * list as an argument.
 */
@JvmName("toFakeEntriesFromBarDataSetsRetailPriceOf") fun toFakeEntriesFromBarDataSetsRetailPrice(items: List<Value>) = items.toFakeEntriesFromBarDataSetsRetailPrice()

/**
 * Like the retail price version, but x is the list index, not realMinutes. Each x then holds
 * exactly one value, so every index gets a real point in one series and a running max or min
 * placeholder in the other.
 */
fun List<Value>.toFakeEntriesFromBarDataSetsRetailPriceMonth(): List<List<Entry>> {
    val items = mutableListOf<List<Entry>>()
    val itemsEntryPositive = mutableListOf<Entry>()
    val itemsEntryNegative = mutableListOf<Entry>()
    val mapFormat = mutableMapOf<Float, MutableList<Float>>()
    // Index keys are unique, so each list created here holds a single value.
    forEachIndexed { index, value ->
        mapFormat[index.toFloat()] = mutableListOf()
        mapFormat[index.toFloat()]!!.add(value.value.toFloat())
    }
    var valueMax = 0F
    var valueMin = 0F
    mapFormat.entries.forEach { entry ->
        val x = entry.key
        entry.value.forEach {
            if (it > valueMax) {
                valueMax = it
            }
            if (it < valueMin) {
                valueMin = it
            }
        }
        entry.value.forEach { y ->
            if (y >= 0) {
                itemsEntryPositive.add(Entry(x, y))
            } else if (entry.value.size == 1) {
                itemsEntryPositive.add(Entry(x, valueMax))
            }
            if (y < 0) {
                itemsEntryNegative.add(Entry(x, y))
            } else if (entry.value.size == 1) {
                itemsEntryNegative.add(Entry(x, valueMin))
            }
        }
    }
    items.add(itemsEntryPositive.sortedBy { it.x })
    items.add(itemsEntryNegative.sortedBy { it.x })
    return items
}

@JvmName("toFakeEntriesFromBarDataSetsRetailPriceMonthOf") fun toFakeEntriesFromBarDataSetsRetailPriceMonth(items: List<Value>) = items.toFakeEntriesFromBarDataSetsRetailPriceMonth()

/**
 * A null category becomes NONE. The arguments are passed by position: isCanary goes to
 * fromCanaryToNational, and includeZero goes to hasGaps.
 */
fun List<ValuesDomain>.toItemsValueForViewModel(
    category: Category? = Category.NONE,
    includeZero: Boolean = false,
    isCanary: Boolean = false,
    timeMode: TimeMode = TimeMode.DAY,
    mode: MarketMode = MarketMode.DAILY
) =
    toMapperItemsValue(
        category ?: Category.NONE,
        isCanary,
        includeZero,
        timeMode,
        mode
    )


/**
 * Runs the same time conversion as toMapperItemsValue, but keeps no values. Its only effect is on
 * the shared POSITIONLESS and POSITIONPLUS flags and the XAxisType limits. Each element updates
 * them in turn, and a match resets both flags. The state after the loop therefore depends on the
 * whole sequence, not just one element.
 */
private fun List<ValuesDomain>.toFillLessOrPlus(
    category: Category,
    fromCanaryToNational: Boolean,
    hasGaps: Boolean
) {
    var realMinutesMinRef: DateTime? = null
    var zeroMinutes: Float? = null
    forEach { valueAux ->
        val value = Value()
        value.value = (if (category == Category.RETAIL_PRICE) {
            (valueAux.value / 1000)
        } else {
            valueAux.value
        })
        // With fromCanaryToNational, both the plain and the timezone time move forward one hour.
        // The GMT time used for offsets does not move.
        val datetimeFrom = valueAux.datetime.toDateTimeFromService().plusHours(if (fromCanaryToNational) 1 else 0)
        val datetimeFromServiceTz = valueAux.tzTime.toDateTimeFromServiceTz().plusHours(if (fromCanaryToNational) 1 else 0)
        val datetimeFromServiceTzGMT = valueAux.tzTime.toDateTimeFromServiceTzConvertedGMT()
        value.datetime = datetimeFrom.toString()
        value.tzTime = datetimeFromServiceTz.toStringPattern(DateUtilities.Pattern.SERVICE_TZ)
        if (realMinutesMinRef == null) {
            realMinutesMinRef = datetimeFromServiceTzGMT
        }
        // Offsets are measured from the first element's GMT time. That keeps x positions evenly
        // spaced even when local time skips or repeats an hour.
        value.realMinutes = realMinutesMinRef!!.getDiffMinutes(datetimeFromServiceTzGMT)
        if (zeroMinutes == null) {
            // zeroMinutes is taken from the first element only: its minute of day in GMT, or 0 if
            // that conversion gives null.
            zeroMinutes = valueAux.datetime.toDateTimeFromServiceConvertedGMT()?.minuteOfDay?.toFloat() ?: 0F
        }
        if (hasGaps) {
            value.realMinutes = value.realMinutes + zeroMinutes!!
        }
        value.minutesToShow = datetimeFrom.minuteOfDay.toFloat()

        // Compares the GMT-based offset with the local minute of day. A shorter offset takes the
        // 23-hour branch, a longer one the 25-hour branch.
        if (value.realMinutes < value.minutesToShow) {
            POSITIONLESS = true
            XAxisType.changeLimitTo23hours(true)
        } else if (value.realMinutes > value.minutesToShow) {
            POSITIONPLUS = true
            XAxisType.changeLimitTo25hours(true)
        } else {
            POSITIONLESS = false
            POSITIONPLUS = false
            XAxisType.changeLimitTo25hours()
            XAxisType.changeLimitTo23hours()
        }
    }
}

/**
 * Maps each domain row to a Value. Retail prices are divided by 1000. realMinutes holds the offset
 * from the first element, or the row index for monthly retail prices. minutesToShow holds the
 * local minute of day, or the index in the monthly retail case. It first runs toFillLessOrPlus to
 * set the axis flags, but not in MONTHAVERAGE mode.
 */
private fun List<ValuesDomain>.toMapperItemsValue(
    category: Category,
    fromCanaryToNational: Boolean,
    hasGaps: Boolean,
    timeMode: TimeMode,
    mode: MarketMode
): MutableList<Value> {
    // The flags must be set before callers read the results, so this call comes before the
    // mapping.
    if (mode != MarketMode.MONTHAVERAGE) {
        toFillLessOrPlus(category, fromCanaryToNational, hasGaps)
    }
    var realMinutesMinRef: DateTime? = null
    var zeroMinutes: Float? = null
    val results = mutableListOf<Value>()
    var counterMonth = 0
    forEach { valueAux ->
        val value = Value()
        value.value = (if (category == Category.RETAIL_PRICE) {
            (valueAux.value / 1000)
        } else {
            valueAux.value
        })
        val datetimeFrom = valueAux.datetime.toDateTimeFromService().plusHours(if (fromCanaryToNational) 1 else 0)
        val datetimeFromServiceTz = valueAux.tzTime.toDateTimeFromServiceTz().plusHours(if (fromCanaryToNational) 1 else 0)
        val datetimeFromServiceTzGMT = valueAux.tzTime.toDateTimeFromServiceTzConvertedGMT()
        value.datetime = datetimeFrom.toString()
        value.tzTime = datetimeFromServiceTz.toStringPattern(DateUtilities.Pattern.SERVICE_TZ)
        if (realMinutesMinRef == null) {
            realMinutesMinRef = datetimeFromServiceTzGMT
        }
        // Only monthly retail prices use the element's position as x. All other cases use the GMT
        // offset from the first element.
        value.realMinutes =
            when (category) {
                Category.RETAIL_PRICE -> {
                    when (timeMode) {
                        TimeMode.MONTH -> {
                            counterMonth.toFloat()
                        }
                        else -> {
                            realMinutesMinRef!!.getDiffMinutes(datetimeFromServiceTzGMT)
                        }
                    }
                }
                else -> {
                    realMinutesMinRef!!.getDiffMinutes(datetimeFromServiceTzGMT)
                }
            }
        if (zeroMinutes == null) {
            zeroMinutes = valueAux.datetime.toDateTimeFromServiceConvertedGMT()?.minuteOfDay?.toFloat() ?: 0F
        }
        // With gaps, each offset is shifted by the first element's GMT minute of day, so x lines
        // up with the time of day. For example, a first GMT time of 22:00 adds 1320 to every
        // value.
        if (hasGaps) {
            value.realMinutes = value.realMinutes + zeroMinutes!!
        }
        // Must agree with the x choice above, so the labels for monthly retail prices also use the
        // index.
        if (category == Category.RETAIL_PRICE && timeMode == TimeMode.MONTH) {
            value.minutesToShow = counterMonth.toFloat()
        } else {
            value.minutesToShow = datetimeFrom.minuteOfDay.toFloat()
        }
        results.add(value)
        // The counter increases for every element, so in month mode the index matches list
        // position.
        counterMonth++
    }
    return results
}

fun List<TimeDomain>.toItemsTimeForViewModel() = toTakeTime()

/**
 * Copies only name and id. Every other Time field keeps its default.
 */
private fun List<TimeDomain>.toTakeTime(): List<Time> {
    val results = mutableListOf<Time>()
    forEach {
        val time = Time()
        time.name = it.name
        time.id = it.id
        results.add(time)
    }
    return results
}


/**
 * Starts from a copy of the first included element, then adds the value and emissions of each
 * later included one. All other fields come from that first element. With isOnlyPositive, values
 * of zero or less are skipped. If nothing is included, a fresh Value() is returned.
 */
fun MutableCollection<Value>.toSumAllValues(isOnlyPositive: Boolean = false): Value {
    var rValue: Value? = null
    forEach {
        val condition = if (isOnlyPositive) it.value > 0 else true
        if (condition) {
            if (rValue == null) {
                rValue = it.copy()
            } else {
                rValue!!.value += it.value
                rValue!!.emissions += it.emissions
            }
        }
    }
    return rValue ?: Value()
}

/**
 * Sums value and emissions per realMinutes across all inner lists. The first value at a given x is
 * stored as a copy, and later values at that x are added into it.
 */
fun Collection<List<Value>>.toTotalData(
    isOnlyPositive: Boolean = false,
    realMinutesMaxCommon: Float? = null
): TotalData {
    val data = TotalData()
    forEach { list ->
        list.forEach {
            val isValueIncluded = if (isOnlyPositive) it.value > 0 else true
            // The cutoff is inclusive: a value at exactly realMinutesMaxCommon is counted.
            val isMinuteIncluded = if (realMinutesMaxCommon != null) it.realMinutes <= realMinutesMaxCommon else true
            if (isValueIncluded && isMinuteIncluded) {
                if (data.map.containsKey(it.realMinutes)) {
                    data.map[it.realMinutes]!!.value += it.value
                    data.map[it.realMinutes]!!.emissions += it.emissions
                } else {
                    data.map[it.realMinutes] = it.copy()
                }
            }
        }
    }
    return data
}

/**
 * Returns the per-minute totals in ascending realMinutes order. A null key sorts as 0.
 */
fun Collection<List<Value>>.toItemsValueTotal(
    isOnlyPositive: Boolean = false,
    realMinutesMaxCommon: Float? = null
): List<Value> = toTotalData(isOnlyPositive, realMinutesMaxCommon).map
    .toSortedMap(Comparator { o1, o2 -> compareValues(o1 ?: 0F, o2 ?: 0F) })
    .values.toList()

/**
 * Indexes help content by language, then by category. Help ids that map to Category.NONE are
 * skipped.
 */
fun HelpListDomain.toHelpData(): HelpData {
    val data = HelpData()
    this.help.forEach { help ->
        val category = Category.getEnumForHelpId(help.id)
        if (category != Category.NONE) {
            help.idiomas.forEach { helpDomain ->
                if (data.map.containsKey(helpDomain.idioma).not()) {
                    data.map[helpDomain.idioma] = HelpContent()
                }
                // If a language has two entries for the same category, the later one replaces the
                // earlier one.
                data.map[helpDomain.idioma]!!.map[category] =
                    helpDomain.contenido.toContentInfoData()
            }
        }
    }
    return data
}

/**
 * Groups FAQ content by language, keeping input order within each language.
 */
fun FaqsListDomain.toFaqsData(): FaqsData {
    val data = FaqsData()
    faqs.forEach { faq ->
        faq.idiomas.forEach { faqsDomain ->
            if (data.map.containsKey(faqsDomain.idioma).not()) {
                data.map[faqsDomain.idioma] = mutableListOf()
            }
            data.map[faqsDomain.idioma]!!.add(faqsDomain.contenido.toContentInfoData())
        }
    }
    return data
}

fun ContentInfoDomain.toContentInfoData() =
    ContentInfoData(titulo, html)

// CAPs
fun Interconnection.CAPList.toBorderCapacityData(): BorderCapacityData {
    // Keeps one BorderCapacity per border for each day and hour. Export and import rows for the
    // same slot are merged into that one object.
    val data = BorderCapacityData()
    cap.forEach {
        val border = ExchangesId.getEnumForValue(it.INT)
        val sense = ExchangesSense.getEnumForNameEnum(it.sen)
        if (data.map.containsKey(border).not()) {
            data.map[border] = mutableListOf()
        }
        var capacity = BorderCapacity(it.day, it.hour)
        // Reuses an existing capacity that is equal (==) to a new one built from this row's day
        // and hour. Otherwise the new one is used.
        capacity = data.map[border]!!.find {
            it == capacity
        } ?: capacity

        // The utilisation is written only while percent is still 0.0. The first non-zero value is
        // kept for later rows of the same slot.
        if (capacity.percent == 0.0) {
            capacity.percent = it.uti.toDoubleExtend()
        }

        // The sense chooses which field gets the committed value. Any sense that is neither EXP
        // nor IMP leaves both unchanged.
        when (sense) {
            ExchangesSense.EXP -> {
                capacity.valueExp = it.com.toIntExtend()
            }
            ExchangesSense.IMP -> {
                capacity.valueImp = it.com.toIntExtend()
            }
            else -> {
                // N/D
            }
        }
        // Removing the equal element first stops the same slot from being stored twice when it
        // already existed. The merged capacity goes to the end of the list.
        data.map[border]!!.remove(capacity)
        data.map[border]!!.add(capacity)
    }

    return data
}

// NHs
fun Interconnection.NHList.toBorderBalanceData(): BorderBalanceData {
    // Builds one list of balance values per border, in input order. The time comes from the row's
    // day plus the start hour.
    val data = BorderBalanceData()
    nh.forEach {
        val border = ExchangesId.getEnumForValue(it.INT)
        // The start hour is the text before the first "-", so "3-4" gives 3. toInt throws if that
        // part is not numeric.
        val hour = it.hour.split("-").let { if (it.isNotEmpty()) it[0].toInt() else 0 }
        val realMinutes = it.day.toDateTimeFromService().withTimeExtend(hour)
        val realMinutesUtc = realMinutes.withZoneExtend(DateUtilities.Zone.GMT)

        // hour * 60 here is only a first value. The loop below overwrites realMinutes.
        val value = Value(
            it.balance.toIntExtend().toDouble(),
            realMinutes.toStringPattern(DateUtilities.Pattern.SERVICE),
            realMinutesUtc.toStringPattern(DateUtilities.Pattern.SERVICE),
            hour.toFloat() * 60
        )

        // Each row copies the border's list, adds the value, and stores the new list back under
        // the border.
        val listAux = if (data.map.containsKey(border)) {
            data.map[border]!!.toMutableList()
        } else {
            mutableListOf()
        }
        listAux.add(value)

        data.map[border] = listAux
    }

    // Renumbers each border's values by position: 0, 60, 120 and so on. Rows for hours 3, 4 and 5
    // therefore sit at 0, 60 and 120.
    data.map.entries.forEach { border ->
        var counter = -1
        border.value.forEach { value ->
            counter++
            value.realMinutes = (counter*60).toFloat()
        }
    }

    return data
}

/**
 * Builds two indexes of the same PotencyEnergyListData objects, one by technology and one by
 * territory. A row is kept only if both acronyms resolve, the technology is not in the unusable
 * set, and it is in the list for the current mode. The four branches below differ only in which
 * fields they read and how they scale them.
 */
fun PotencyEnergyListDomain.toValueForViewModel(
    context: Context,
    potencyEnergy: PotencyEnergy,
    isSelfconsumption: Boolean
): PotencyEnergySubdata {
    val data = PotencyEnergySubdata()
    data.mapPotencyEnergyTechnology.clear()
    data.mapPotencyEnergyTerritory.clear()

    // The allowed technologies depend on whether the mode is ENERGY.
    val itemsTechnologyNoUsable = TechnologyPot.getItemsTechnologyNoUsable()
    val itemsTechnology = TechnologyPot.getItemsTechnology(
        context, potencyEnergy == PotencyEnergy.ENERGY)
    potenciaEnergiaDomain.forEach { potencyEnergyDomain ->
        when (potencyEnergy) {
            PotencyEnergy.POTENCY -> {
                if (isSelfconsumption) {
                    // Self-consumption power rows are kept only if potencyAut is non-empty, and
                    // they use that field in place of potencyValue.
                    if (potencyEnergyDomain.potencyAut != "") {
                        TechnologyPot.getEnumForAcronym(
                            potencyEnergyDomain.technologyAcronym
                        ).let { technology ->
                            Territory.getEnumForAcronym(
                                potencyEnergyDomain.territoryAcronym
                            ).let { territory ->
                                if (technology != null &&
                                    territory != null &&
                                    itemsTechnologyNoUsable.contains(technology).not() &&
                                    itemsTechnology.contains(technology)
                                ) {
                                    if (data.mapPotencyEnergyTechnology.containsKey(technology).not()) {
                                        data.mapPotencyEnergyTechnology[technology] =
                                            mutableListOf()
                                    }
                                    val potencyEnergyListData = PotencyEnergyListData(
                                        technology,
                                        territory,
                                        potencyEnergyDomain.potencyAut.toDoubleExtend()
                                    )
                                    data.mapPotencyEnergyTechnology[technology]!!.add(
                                        potencyEnergyListData
                                    )
                                    if (data.mapPotencyEnergyTerritory.containsKey(territory).not()) {
                                        data.mapPotencyEnergyTerritory[territory] =
                                            mutableListOf()
                                    }
                                    data.mapPotencyEnergyTerritory[territory]!!.add(
                                        potencyEnergyListData
                                    )
                                }
                            }
                        }
                    }
                } else {
                    // Plain power rows use potencyValue without scaling.
                    TechnologyPot.getEnumForAcronym(
                        potencyEnergyDomain.technologyAcronym
                    ).let { technology ->
                        Territory.getEnumForAcronym(
                            potencyEnergyDomain.territoryAcronym
                        ).let { territory ->
                            if (technology != null && territory != null &&
                                itemsTechnologyNoUsable.contains(technology).not() &&
                                itemsTechnology.contains(technology)
                            ) {
                                if (data.mapPotencyEnergyTechnology.containsKey(technology).not()) {
                                    data.mapPotencyEnergyTechnology[technology] = mutableListOf()
                                }
                                val potencyEnergyListData = PotencyEnergyListData(
                                    technology,
                                    territory,
                                    potencyEnergyDomain.potencyValue.toDoubleExtend()
                                )
                                data.mapPotencyEnergyTechnology[technology]!!.add(potencyEnergyListData)
                                if (data.mapPotencyEnergyTerritory.containsKey(territory).not()) {
                                    data.mapPotencyEnergyTerritory[territory] = mutableListOf()
                                }
                                data.mapPotencyEnergyTerritory[territory]!!.add(potencyEnergyListData)
                            }
                        }
                    }
                }
            }
            else -> {
                if (isSelfconsumption) {
                    TechnologyPot.getEnumForAcronym(
                        potencyEnergyDomain.technologyAcronym
                    ).let { technology ->
                        Territory.getEnumForAcronym(
                            potencyEnergyDomain.territoryAcronym
                        ).let { territory ->
                            if (technology != null &&
                                territory != null &&
                                itemsTechnologyNoUsable.contains(technology).not() &&
                                itemsTechnology.contains(technology)
                            ) {
                                if (data.mapPotencyEnergyTechnology.containsKey(technology).not()) {
                                    data.mapPotencyEnergyTechnology[technology] = mutableListOf()
                                }
                                // Self-consumption energy divides value, flow and self by 1000
                                // each, and passes all three into the record.
                                val potencyEnergyListData =
                                    PotencyEnergyListData(
                                        technology,
                                        territory,
                                        potencyEnergyDomain.potencyValue.toDoubleExtend() / 1000,
                                        potencyEnergyDomain.potencyFlow.toDoubleExtend() / 1000,
                                        potencyEnergyDomain.potencySelf.toDoubleExtend() / 1000
                                    )
                                data.mapPotencyEnergyTechnology[technology]!!.add(potencyEnergyListData)
                                if (data.mapPotencyEnergyTerritory.containsKey(territory).not()) {
                                    data.mapPotencyEnergyTerritory[territory] = mutableListOf()
                                }
                                data.mapPotencyEnergyTerritory[territory]!!.add(potencyEnergyListData)
                            }
                        }
                    }
                } else {
                    // Any other energy row uses potencyValue without scaling, like plain power.
                    TechnologyPot.getEnumForAcronym(
                        potencyEnergyDomain.technologyAcronym
                    ).let { technology ->
                        Territory.getEnumForAcronym(
                            potencyEnergyDomain.territoryAcronym
                        ).let { territory ->
                            if (technology != null &&
                                territory != null &&
                                itemsTechnologyNoUsable.contains(technology).not() &&
                                itemsTechnology.contains(technology)
                            ) {
                                if (data.mapPotencyEnergyTechnology.containsKey(technology).not()) {
                                    data.mapPotencyEnergyTechnology[technology] = mutableListOf()
                                }
                                val potencyEnergyListData = PotencyEnergyListData(
                                    technology,
                                    territory,
                                    potencyEnergyDomain.potencyValue.toDoubleExtend()
                                )
                                data.mapPotencyEnergyTechnology[technology]!!.add(
                                    potencyEnergyListData
                                )
                                if (data.mapPotencyEnergyTerritory.containsKey(territory).not()) {
                                    data.mapPotencyEnergyTerritory[territory] = mutableListOf()
                                }
                                data.mapPotencyEnergyTerritory[territory]!!.add(
                                    potencyEnergyListData
                                )
                            }
                        }
                    }
                }
            }
        }
    }
    return data
}
