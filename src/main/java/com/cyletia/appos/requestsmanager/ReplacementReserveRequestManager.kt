/*
 * Fetches replacement-reserve indicators through ReplacementReserveUseCase and reshapes them into
 * ReplacementReserveData for the view layer, either as price values grouped by country or as
 * upward and downward energy series. executeRequest is the entry point: it calls the inherited
 * init, builds start and end strings from one dateTime, resets the data holder, then runs the
 * price or the energy branch. Each branch starts its requests as async jobs on the inherited scope
 * and waits for them before stamping the last-updated time. Each request returns early once the
 * inherited result flag is false and calls cancelRequest on failure, and executeRequest reads that
 * flag at the end to tell callback of success or cancellation.
 */
package com.cyletia.appos.requestsmanager

import android.content.Context
import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.domain.model.IndicatorDomain
import com.cyletia.appos.domain.model.ValuesDomain
import com.cyletia.appos.domain.usecases.wholesalers.ReplacementReserveUseCase
import com.cyletia.appos.mapper.toItemsValueForViewModel
import com.cyletia.appos.model.Value
import com.cyletia.appos.model.wholesaler.replacementreserve.ReplacementReserveData
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Country
import com.cyletia.appos.utility.enums.Energy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import org.joda.time.DateTime
import org.koin.core.component.inject

/**
 * The base class and callers use the overridden category and data to identify this manager and
 * read its output; data is only assigned inside executeRequest, so that call must come first.
 */
class ReplacementReserveRequestManager(context: Context) : BaseRequestManager(context) {

    override val category: Category
        get() = Category.REPLACEMENT_RESERVE
    /**
     * Koin's inject() resolves lazily, so the use case is looked up on first access, when the
     * first request runs.
     */
    private val replacementReserveUseCase: ReplacementReserveUseCase by inject()
    /**
     * Reading data before the first executeRequest throws UninitializedPropertyAccessException;
     * after that it points to the holder of the latest run.
     */
    private lateinit var replacementReserveData: ReplacementReserveData
    override val data: ReplacementReserveData
        get() = replacementReserveData


    // ---------------------------------------------------------------------------------------------------------------------------
    // Public
    // ---------------------------------------------------------------------------------------------------------------------------

    suspend fun executeRequest(scope: CoroutineScope, isPrice: Boolean,
                                     dateTime: DateTime = DateUtilities.getDateTimeNow()) {
        // Called before any job is launched; the async jobs below use the inherited scope and the
        // timestamps use the inherited dateTime.
        init(javaClass, scope, dateTime)
        // Both bounds are derived from the same dateTime and passed unchanged to every use-case
        // call in this run.
        val startDate = DateUtilities.getStartDayWithoutTimeToCallService(dateTime)
        val endDate = DateUtilities.getEndDayWithTimeToCallService(dateTime)
        // A fresh holder for each run, so maps filled by an earlier price or energy run don't mix
        // with this one.
        replacementReserveData = ReplacementReserveData()
        try {
            if (isPrice) {
                this.getRequestPrice(startDate = startDate, endDate = endDate)
            } else {
                this.getRequestEnergy(startDate = startDate, endDate = endDate)
            }
        }
        catch (exception: Exception) {
            // Any exception escaping the branch, including one rethrown by awaitAll from an async
            // job, becomes a cancellation instead of reaching the caller.
            this.cancelRequest()
        }
        // The outcome is read from the inherited result flag, which each request step also checks
        // before calling the service.
        if (result) {
            callback?.successRequest(category = category)
        }
        else {
            // Discards partial output, e.g. when the energy UP request succeeded but DOWN failed,
            // so callers get an empty holder rather than one series without the other.
            replacementReserveData = ReplacementReserveData() // Invalidation
            callback?.cancelRequest(category = category, message = message)
        }
    }


    // ---------------------------------------------------------------------------------------------------------------------------
    // Private Methods GET
    // ---------------------------------------------------------------------------------------------------------------------------
    private suspend fun getRequestPrice(startDate: String, endDate: String) {
        val functions = listOf(
            scope.async { this@ReplacementReserveRequestManager.requestPrice(startDate = startDate, endDate = endDate) }
        )
        // The country data is stamped with the run's dateTime only after this job has finished.
        functions.awaitAll()
        replacementReserveData.countryData.setDateTimeLastUpdated(dateTime)
    }

    private suspend fun requestPrice(startDate: String, endDate: String) {
        // Skips the service call when an earlier step has already left result false.
        if (!result) return
        val params = ReplacementReserveUseCase.Params.params(startDate = startDate, endDate = endDate)
        // This local result shadows the inherited flag; it holds the use case's outcome, folded
        // into either cancellation or country grouping.
        val result = replacementReserveUseCase.getReplacementReservePrice(params = params)
        result.fold(
            { failure -> this.cancelRequest() },
            { value -> this.processRequestCountry(indicatorDomain = value) }
        )
    }

    private suspend fun getRequestEnergy(startDate: String, endDate: String) {
        // Both directions are requested concurrently; each job writes only its own Energy key in
        // energyData.map.
        val functions = listOf(
            scope.async { this@ReplacementReserveRequestManager.requestEnergyUp(startDate = startDate, endDate = endDate) },
            scope.async { this@ReplacementReserveRequestManager.requestEnergyDown(startDate = startDate, endDate = endDate) }
        )
        // The energy timestamp is set only after both jobs have finished.
        functions.awaitAll()
        replacementReserveData.energyData.setDateTimeLastUpdated(dateTime)
    }

    private suspend fun requestEnergyUp(startDate: String, endDate: String) {
        if (!result) return
        val params = ReplacementReserveUseCase.Params.params(startDate = startDate, endDate = endDate)
        val result = replacementReserveUseCase.getReplacementReserveEnergyUp(params = params)
        result.fold(
            { failure -> this.cancelRequest() },
            { value -> this.processRequestEnergy(indicatorDomain = value, type = Energy.UP) }
        )
    }

    private suspend fun requestEnergyDown(startDate: String, endDate: String) {
        if (!result) return
        val params = ReplacementReserveUseCase.Params.params(startDate = startDate, endDate = endDate)
        val result = replacementReserveUseCase.getReplacementReserveEnergyDown(params = params)
        result.fold(
            { failure -> this.cancelRequest() },
            { value -> this.processRequestEnergy(indicatorDomain = value, type = Energy.DOWN) }
        )
    }


    // ---------------------------------------------------------------------------------------------------------------------------
    // Private GET
    // ---------------------------------------------------------------------------------------------------------------------------
    private fun processRequestEnergy(indicatorDomain: IndicatorDomain?, type: Energy) {
        // A null payload stores nothing, leaving the map without this direction's key.
        indicatorDomain?.let {
            val list = arrayListOf<Value>()
            // The negation changes the domain values in place before mapping; zero is skipped so
            // it stays 0.0 rather than -0.0, while e.g. 150.0 becomes -150.0.
            if (type == Energy.DOWN) {
                // Downward energy is shown as negative values
                indicatorDomain.indicator.values.forEach { if (it.value != 0.0) it.value = it.value * -1 }
            }
            // includeZero = true keeps zero-valued points in the series.
            it.indicator.values.toItemsValueForViewModel(includeZero = true).let { list.addAll(it) }
            // Sorted ascending by realMinutes, whatever order the service returned the values in.
            val listOrdered = list.sortedBy { it.realMinutes }
            replacementReserveData.energyData.map[type] = listOrdered.toMutableList()
        }
    }

    private fun processRequestCountry(indicatorDomain: IndicatorDomain?) {
        // One bucket per supported country; values are split by geoId, then each non-empty bucket
        // is mapped and stored under its Country key.
        val listSpain = arrayListOf<ValuesDomain>()
        val listPortugal = arrayListOf<ValuesDomain>()
        val listFrance = arrayListOf<ValuesDomain>()
        val listUk = arrayListOf<ValuesDomain>()
        val listItaly = arrayListOf<ValuesDomain>()
        val listGermany = arrayListOf<ValuesDomain>()
        val listBelgium = arrayListOf<ValuesDomain>()
        val listNetherlands = arrayListOf<ValuesDomain>()
        val listNordpool = arrayListOf<ValuesDomain>()
        val listCzechia = arrayListOf<ValuesDomain>()

        indicatorDomain?.let {
            it.indicator?.let {
                it.values?.forEach {
                    val countryValue = Country.getEnumForId(it.geoId)
                    // Values whose geoId maps to a country outside the replacement-reserve list
                    // are dropped, and listed countries without a branch below fall to else and
                    // are dropped too.
                    if (Country.getItemsReplacementReserve().contains(countryValue)) {

                        when (countryValue) {
                            Country.SPAIN -> {
                                listSpain.add(it)
                            }
                            Country.PORTUGAL -> {
                                listPortugal.add(it)
                            }
                            Country.FRANCE -> {
                                listFrance.add(it)
                            }
                            Country.UK -> {
                                listUk.add(it)
                            }
                            Country.ITALY -> {
                                listItaly.add(it)
                            }
                            Country.GERMANY -> {
                                listGermany.add(it)
                            }
                            Country.BELGIUM -> {
                                listBelgium.add(it)
                            }
                            Country.NETHERLANDS -> {
                                listNetherlands.add(it)
                            }
                            Country.NORDPOOL -> {
                                listNordpool.add(it)
                            }
                            Country.CZECHIA -> {
                                listCzechia.add(it)
                            }
                            else -> {}
                        }
                    }
                }
            }
        }

        //Spain
        if (listSpain.isNotEmpty()) {
            // Empty buckets are skipped, so a country with no values gets no key rather than an
            // empty list; e.g. a response with only Spanish and French values adds only those two
            // keys.
            replacementReserveData.countryData.map[Country.SPAIN] = listSpain.toItemsValueForViewModel()
        }

        //Portugal
        if (listPortugal.isNotEmpty()) {
            replacementReserveData.countryData.map[Country.PORTUGAL] = listPortugal.toItemsValueForViewModel()
        }

        //France
        if (listFrance.isNotEmpty()) {
            replacementReserveData.countryData.map[Country.FRANCE] = listFrance.toItemsValueForViewModel()
        }

        //United kingdom
        if (listUk.isNotEmpty()) {
            replacementReserveData.countryData.map[Country.UK] = listUk.toItemsValueForViewModel()
        }

        //Italy
        if (listItaly.isNotEmpty()) {
            replacementReserveData.countryData.map[Country.ITALY] = listItaly.toItemsValueForViewModel()
        }

        //Germany
        if (listGermany.isNotEmpty()) {
            replacementReserveData.countryData.map[Country.GERMANY] = listGermany.toItemsValueForViewModel()
        }

        //Belgium
        if (listBelgium.isNotEmpty()) {
            replacementReserveData.countryData.map[Country.BELGIUM] = listBelgium.toItemsValueForViewModel()
        }

        //Netherlands
        if (listNetherlands.isNotEmpty()) {
            replacementReserveData.countryData.map[Country.NETHERLANDS] = listNetherlands.toItemsValueForViewModel()
        }

        //Nordpool
        if(listNordpool.isNotEmpty()) {
            replacementReserveData.countryData.map[Country.NORDPOOL] = listNordpool.toItemsValueForViewModel()
        }

        //Czechia
        if (listCzechia.isNotEmpty()) {
            // Czechia alone passes includeZero = true and keeps its zero values; the other
            // countries use the mapper's default.
            replacementReserveData.countryData.map[Country.CZECHIA] = listCzechia.toItemsValueForViewModel(includeZero = true)
        }
    }
}
