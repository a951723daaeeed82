/*
 * Fetches wholesaler tertiary, secondary and deviation indicator series through TertiaryUseCase
 * and assembles them into one TertiatySecDevData for a view model. executeRequest chooses a group
 * of calls from the TertiarySecDev type and the price and data switches. Each group runs its calls
 * at the same time with async on the inherited scope and waits for all of them before stamping the
 * update time. Every call first checks the inherited result flag, writes its converted list to its
 * own key of the price, energy or percent map, and sends failures to cancelRequest. Afterwards,
 * result decides whether the callback gets successRequest or gets cancelRequest along with an
 * empty data object.
 */
package com.cyletia.appos.requestsmanager

import android.content.Context
import arrow.core.Either
import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.data.datasources.local.WholesalerLocalDataSourceFile
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.IndicatorDomain
import com.cyletia.appos.domain.usecases.wholesalers.TertiaryUseCase
import com.cyletia.appos.domain.usecases.wholesalers.TertiaryUseCase.Params
import com.cyletia.appos.mapper.toItemsTimeForViewModel
import com.cyletia.appos.mapper.toItemsValueForViewModel
import com.cyletia.appos.model.Value
import com.cyletia.appos.model.wholesaler.tertiarysecdev.ChangeMeasureTimeTertiary
import com.cyletia.appos.model.wholesaler.tertiarysecdev.TertiarySecDev
import com.cyletia.appos.model.wholesaler.tertiarysecdev.TertiatySecDevData
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Energy
import com.cyletia.appos.utility.enums.Percent
import com.cyletia.appos.utility.enums.Price
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import org.joda.time.DateTime
import org.koin.core.component.inject

/**
 * Request manager for the wholesaler category. Each executeRequest call rebuilds the data object
 * from scratch, so values from earlier runs never carry over.
 */
class TertiarySecDevRequestManager(context: Context) : BaseRequestManager(context) {

    /**
     * Resolved lazily through Koin on first use. Every remote fetch in this class goes through
     * this one use case, with a different call id each time.
     */
    private val tertiaryUseCase: TertiaryUseCase by inject()
    /**
     * Passed to the callback on both success and cancel, so listeners can tell which category
     * finished.
     */
    override val category: Category = Category.WHOLESALER
    private var rangeDate: DateUtilities.RangeDate? = null
    /**
     * lateinit, so reading data before the first executeRequest throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tertiatySecDevData: TertiatySecDevData
    /**
     * Stored per run and forwarded unchanged into every Params.params call, so all calls in one
     * run share the same alert setting.
     */
    private var isAlert: Boolean ?= null

    /**
     * Exposes the current run's data object. After a failed run this is an empty
     * TertiatySecDevData rather than partial results.
     */
    override val data: TertiatySecDevData get() = tertiatySecDevData

    suspend fun executeRequest(
        scope: CoroutineScope,
        type: TertiarySecDev,
        isSwitchPrice: Boolean,
        isSwitchData: Boolean,
        dateTime: DateTime = DateUtilities.getDateTimeNow(),
        isAlert: Boolean ?= null,
    ) {
        // Must run before any request. The helpers below read the inherited scope and dateTime
        // members rather than these parameters.
        this.init(javaClass, scope, dateTime)
        this.isAlert = isAlert
        rangeDate = DateUtilities.getRangeDateWholesalerChangeQH(context, dateTime)

        // Both service bounds come from the same dateTime, so every call in one run asks for the
        // same day window.
        val dateToService = DateUtilities.getStartDayWithoutTimeToCallService(dateTime)
        val endToServer = DateUtilities.getEndDayWithTimeToCallService(dateTime)
        // A fresh object for each run. The concurrent calls then fill distinct keys of its maps,
        // and no two calls in a group write the same key.
        tertiatySecDevData = TertiatySecDevData()

        // Any exception thrown during dispatch, including one rethrown by awaitAll when an async
        // call fails, is turned into cancelRequest. The result check below still runs afterwards.
        try {
            when {
                // Secondary types have only total series. The price switch picks price totals and
                // otherwise energy totals, and the data switch is ignored.
                TertiarySecDev.isSecondary(type) -> {
                    if (isSwitchPrice) {
                        getRequestPriceTotal(dateToService, endToServer, type)
                    } else {
                        getRequestEnergyTotal(dateToService, endToServer, type)
                    }
                }
                // Deviation types use price totals for price. For energy they fetch net energy
                // plus percentages and then rebuild the percentages against the energy.
                TertiarySecDev.isDeviation(type) -> {
                    if (isSwitchPrice) {
                        getRequestPriceTotal(dateToService, endToServer, type)
                    } else {
                        getRequestDeviationEnergy(dateToService, endToServer, type)
                    }
                }
                else -> {
                    // Other types honour the data switch. When it is on they fetch the four direct
                    // and scheduled activation series; when it is off they fetch the up and down
                    // totals.
                    if (isSwitchPrice) {
                        if (isSwitchData) {
                            getRequestAPADPrice(dateToService, endToServer, type)
                        } else {
                            if (!isSwitchData) getRequestPriceTotal(dateToService, endToServer, type)
                        }
                    } else {
                        if (isSwitchData) {
                            getRequestEnergyADAndAP(dateToService, endToServer, type)
                        } else {
                            if (!isSwitchData) getRequestEnergyTotal(dateToService, endToServer, type)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            cancelRequest()
        }

        // Decided by the inherited result flag, which each call checks before requesting. One
        // failed call therefore turns the whole run into a cancel.
        if (result) callback?.successRequest(category)
        else {
            // Discards any partial lists so data never exposes a half-filled run.
            tertiatySecDevData = TertiatySecDevData()
            callback?.cancelRequest(category, message)
        }
    }

    /**
     * Fetches price up and down at the same time and waits for both. The last-updated time is
     * stamped even if one call was skipped or cancelled.
     */
    private suspend fun getRequestPriceTotal(
        dateToService: String,
        endToServer: String,
        tertiarySecDev: TertiarySecDev
    ) {
        listOf(
            scope.async { requestPriceUpTotal(dateToService, endToServer, tertiarySecDev.idCallRequestPriceUp) },
            scope.async { requestPriceDownTotal(dateToService, endToServer, tertiarySecDev.idCallRequestPriceDown) }
        ).awaitAll()

        tertiatySecDevData.priceData.dateTimeLastUpdated = dateTime
    }

    /**
     * Skipped once result is false, so calls launched after a failure do not hit the service. A
     * Right holding null leaves the map untouched and does not cancel.
     */
    private suspend fun requestPriceUpTotal(dateToService: String, endToServer: String, idCallRequestPriceUp: Int) {
        if (result) {
            when (val responseDomain = tertiaryUseCase(Params.params(idCallRequestPriceUp, dateToService, endToServer, isAlert))) {
                is Either.Right -> responseDomain.value?.let {
                    changeMeasure(it)
                    // Stored under Price.UP. requestPriceDownTotal fills Price.DOWN, so the two
                    // concurrent calls never write the same key.
                    tertiatySecDevData.priceData.map[Price.UP] = it.indicator.values.toItemsValueForViewModel(null, true)
                }
                is Either.Left -> cancelRequest()
            }
        }
    }

    private suspend fun requestPriceDownTotal(dateToService: String, endToServer: String, idCallRequestPriceDown: Int) {
        if (result) {
            when (val responseDomain = tertiaryUseCase(Params.params(idCallRequestPriceDown, dateToService, endToServer, isAlert))) {
                is Either.Right -> responseDomain.value?.let {
                    changeMeasure(it)
                    tertiatySecDevData.priceData.map[Price.DOWN] = it.indicator.values.toItemsValueForViewModel(null, true)
                }
                is Either.Left -> cancelRequest()
            }
        }
    }

    /**
     * Launches the four activation price calls, up and down for direct (AD) and scheduled (AP). It
     * resumes only after all four finish.
     */
    private suspend fun getRequestAPADPrice(dateToService: String, endToServer: String, tertiarySecDev: TertiarySecDev) {
        listOf(
            scope.async { requestPriceUpDirectActivation(dateToService, endToServer, tertiarySecDev.idCallRequestPriceUpAD) },
            scope.async { requestPriceDownDirectActivation(dateToService, endToServer, tertiarySecDev.idCallRequestPriceDownAD) },
            scope.async { requestPriceUpScheduledActivation(dateToService, endToServer, tertiarySecDev.idCallRequestPriceUpAP) },
            scope.async { requestPriceDownScheduledActivation(dateToService, endToServer, tertiarySecDev.idCallRequestPriceDownAP) }
        ).awaitAll()

        tertiatySecDevData.priceData.dateTimeLastUpdated = dateTime
    }

    private suspend fun requestPriceUpDirectActivation(dateToService: String, endToServer: String, idCallRequestPriceUpAD: Int) {
        if (result) {
            when (val responseDomain = tertiaryUseCase(Params.params(idCallRequestPriceUpAD, dateToService, endToServer, isAlert))) {
                is Either.Right -> responseDomain.value?.let {
                    changeMeasure(it)
                    // Each activation price call writes its own Price key, and the lists are
                    // stored without filtering, so zero values are kept.
                    tertiatySecDevData.priceData.map[Price.UPAD] = it.indicator.values.toItemsValueForViewModel(null, true)
                }
                is Either.Left -> cancelRequest()
            }
        }
    }

    private suspend fun requestPriceDownDirectActivation(dateToService: String, endToServer: String, idCallRequestPriceDownAD: Int) {
        if (result) {
            when (val responseDomain = tertiaryUseCase(Params.params(idCallRequestPriceDownAD, dateToService, endToServer, isAlert))) {
                is Either.Right -> responseDomain.value?.let {
                    changeMeasure(it)
                    tertiatySecDevData.priceData.map[Price.DOWNAD] = it.indicator.values.toItemsValueForViewModel(null, true)
                }
                is Either.Left -> cancelRequest()
            }
        }
    }

    private suspend fun requestPriceUpScheduledActivation(dateToService: String, endToServer: String, idCallRequestPriceUpAP: Int) {
        if (result) {
            when (val responseDomain = tertiaryUseCase(Params.params(idCallRequestPriceUpAP, dateToService, endToServer, isAlert))) {
                is Either.Right -> responseDomain.value?.let {
                    changeMeasure(it)
                    tertiatySecDevData.priceData.map[Price.UPAP] = it.indicator.values.toItemsValueForViewModel(null, true)
                }
                is Either.Left -> cancelRequest()
            }
        }
    }

    private suspend fun requestPriceDownScheduledActivation(dateToService: String, endToServer: String, idCallRequestPriceDownAP: Int) {
        if (result) {
            when (val responseDomain = tertiaryUseCase(Params.params(idCallRequestPriceDownAP, dateToService, endToServer, isAlert))) {
                is Either.Right -> responseDomain.value?.let {
                    changeMeasure(it)
                    tertiatySecDevData.priceData.map[Price.DOWNAP] = it.indicator.values.toItemsValueForViewModel(null, true)
                }
                is Either.Left -> cancelRequest()
            }
        }
    }

    /**
     * Fetches the total energy up and down at the same time. The energy time is set through
     * setDateTimeLastUpdated rather than by direct assignment.
     */
    private suspend fun getRequestEnergyTotal(dateToService: String, endToServer: String, tertiarySecDev: TertiarySecDev) {
        listOf(
            scope.async { requestEnergyUp(dateToService, endToServer, tertiarySecDev.idCallRequestEnergyUp) },
            scope.async { requestEnergyDown(dateToService, endToServer, tertiarySecDev.idCallRequestEnergyDown) }
        ).awaitAll()

        tertiatySecDevData.energyData.setDateTimeLastUpdated(dateTime)
    }

    private suspend fun requestEnergyUp(dateToService: String, endToServer: String, idCallRequestEnergyUp: Int) {
        if (result) {
            when (val responseDomain = tertiaryUseCase(Params.params(idCallRequestEnergyUp, dateToService, endToServer, isAlert))) {
                is Either.Right -> responseDomain.value?.let {
                    changeMeasure(it)
                    // Unlike the activation series, total energy drops entries whose value is
                    // exactly 0.0. For example, values 3.0, 0.0, 2.5 are stored as 3.0, 2.5.
                    tertiatySecDevData.energyData.map[Energy.UP] = it.indicator.values.toItemsValueForViewModel(null, true).filter { item: Value -> item.value != 0.0 }.toMutableList()
                }
                is Either.Left -> cancelRequest()
            }
        }
    }

    private suspend fun requestEnergyDown(dateToService: String, endToServer: String, idCallRequestEnergyDown: Int) {
        if (result) {
            when (val responseDomain = tertiaryUseCase(Params.params(idCallRequestEnergyDown, dateToService, endToServer, isAlert))) {
                is Either.Right -> responseDomain.value?.let {
                    changeMeasure(it)
                    // need to multiply values by -1
                    it.indicator.values.forEach { item ->
                        if (item.value != 0.0) item.value *= -1
                    }
                    tertiatySecDevData.energyData.map[Energy.DOWN] = it.indicator.values.toItemsValueForViewModel(null, true).filter { item: Value -> item.value != 0.0 }.toMutableList()
                }
                is Either.Left -> cancelRequest()
            }
        }
    }

    /**
     * Energy counterpart of getRequestAPADPrice, filling UPAD, DOWNAD, UPAP and DOWNAP.
     */
    private suspend fun getRequestEnergyADAndAP(dateToService: String, endToServer: String, tertiarySecDev: TertiarySecDev) {
        listOf(
            scope.async { requestEnergyUpDirectActivation(dateToService, endToServer, tertiarySecDev.idCallRequestEnergyUpAD) },
            scope.async { requestEnergyDownDirectActivation(dateToService, endToServer, tertiarySecDev.idCallRequestEnergyDownAD) },
            scope.async { requestEnergyUpScheduledActivation(dateToService, endToServer, tertiarySecDev.idCallRequestEnergyUpAP) },
            scope.async { requestEnergyDownScheduledActivation(dateToService, endToServer, tertiarySecDev.idCallRequestEnergyDownAP) }
        ).awaitAll()

        tertiatySecDevData.energyData.setDateTimeLastUpdated(dateTime)
    }

    private suspend fun requestEnergyUpDirectActivation(dateToService: String, endToServer: String, idCallRequestEnergyUpAD: Int) {
        if (result) {
            when (val responseDomain = tertiaryUseCase(Params.params(idCallRequestEnergyUpAD, dateToService, endToServer, isAlert))) {
                is Either.Right -> responseDomain.value?.let {
                    changeMeasure(it)
                    tertiatySecDevData.energyData.map[Energy.UPAD] = it.indicator.values.toItemsValueForViewModel(null, true)
                }
                is Either.Left -> cancelRequest()
            }
        }
    }

    private suspend fun requestEnergyDownDirectActivation(dateToService: String, endToServer: String, idCallRequestEnergyDownAD: Int) {
        if (result) {
            when (val responseDomain = tertiaryUseCase(Params.params(idCallRequestEnergyDownAD, dateToService, endToServer, isAlert))) {
                is Either.Right -> responseDomain.value?.let {
                    changeMeasure(it)
                    // Direct and scheduled down energy is negated the same way as the total down
                    // series, but zeros are kept in the stored list.
                    it.indicator.values.forEach { item ->
                        if (item.value != 0.0) item.value *= -1
                    }
                    tertiatySecDevData.energyData.map[Energy.DOWNAD] = it.indicator.values.toItemsValueForViewModel(null, true)
                }
                is Either.Left -> cancelRequest()
            }
        }
    }

    private suspend fun requestEnergyUpScheduledActivation(dateToService: String, endToServer: String, idCallRequestEnergyUpAP: Int) {
        if (result) {
            when (val responseDomain = tertiaryUseCase(Params.params(idCallRequestEnergyUpAP, dateToService, endToServer, isAlert))) {
                is Either.Right -> responseDomain.value?.let {
                    changeMeasure(it)
                    tertiatySecDevData.energyData.map[Energy.UPAP] = it.indicator.values.toItemsValueForViewModel(null, true)
                }
                is Either.Left -> cancelRequest()
            }
        }
    }

    private suspend fun requestEnergyDownScheduledActivation(dateToService: String, endToServer: String, idCallRequestEnergyDownAP: Int) {
        if (result) {
            when (val responseDomain = tertiaryUseCase(Params.params(idCallRequestEnergyDownAP, dateToService, endToServer, isAlert))) {
                is Either.Right -> responseDomain.value?.let {
                    changeMeasure(it)
                    it.indicator.values.forEach { item ->
                        if (item.value != 0.0) item.value *= -1
                    }
                    tertiatySecDevData.energyData.map[Energy.DOWNAP] = it.indicator.values.toItemsValueForViewModel(null, true)
                }
                is Either.Left -> cancelRequest()
            }
        }
    }

    /**
     * Fetches percentages and net energy concurrently. updatePercentageData has to wait for
     * awaitAll because it matches percentage entries against the energy lists.
     */
    private suspend fun getRequestDeviationEnergy(dateToService: String, endToServer: String, tertiarySecDev: TertiarySecDev) {
        listOf(
            scope.async { requestPercentage(dateToService, endToServer, tertiarySecDev) },
            scope.async { requestEnergyNet(dateToService, endToServer, tertiarySecDev) }
        ).awaitAll()

        updatePercentageData()

        tertiatySecDevData.percentData.dateTimeLastUpdated = dateTime
        tertiatySecDevData.energyData.setDateTimeLastUpdated(dateTime)
    }

    private suspend fun requestPercentage(dateToService: String, endToServer: String, tertiarySecDev: TertiarySecDev) {
        if (result) {
            when (val responseDomain = tertiaryUseCase(Params.params(tertiarySecDev.idCallRequestPercentage, dateToService, endToServer, isAlert))) {
                is Either.Right -> responseDomain.value?.let {

                    val list = it.indicator.values.toItemsValueForViewModel(null, true)
                    val listUp: MutableList<Value> = arrayListOf()
                    val listDown: MutableList<Value> = arrayListOf()

                    list.forEach {
                        when {
                            // Splits by sign, and zero counts as up. For example, 0.0 and 1.2 go
                            // to UP, while -0.5 goes to DOWN.
                            it.value >= 0 -> listUp.add(it)
                            it.value < 0 -> listDown.add(it)
                        }
                    }

                    tertiatySecDevData.percentData.map[Percent.UP] = listUp
                    tertiatySecDevData.percentData.map[Percent.DOWN] = listDown

                }
                is Either.Left -> cancelRequest()
            }
        }
    }

    private suspend fun requestEnergyNet(dateToService: String, endToServer: String, tertiarySecDev: TertiarySecDev) {
        if (result) {
            when (val responseDomain = tertiaryUseCase(Params.params(tertiarySecDev.idCallRequestEnergyNet, dateToService, endToServer, isAlert))) {
                is Either.Right -> responseDomain.value?.let {

                    val list = it.indicator.values.toItemsValueForViewModel(null, true)
                    val listUp: MutableList<Value> = arrayListOf()
                    val listDown: MutableList<Value> = arrayListOf()

                    list.forEach {
                        when {
                            // Unlike the percentage split, zero goes to neither list here. Minutes
                            // with zero net energy are absent from both energy lists and so cannot
                            // match any percentage later.
                            it.value > 0 -> listUp.add(it)
                            it.value < 0 -> listDown.add(it)
                        }
                    }

                    // Reuses the Energy.UP and Energy.DOWN keys, so in the deviation path the
                    // energy map holds the net series split by sign.
                    tertiatySecDevData.energyData.map[Energy.UP] = listUp
                    tertiatySecDevData.energyData.map[Energy.DOWN] = listDown

                }
                is Either.Left -> cancelRequest()
            }
        }
    }

    // note: need to update percentage data values
    private fun updatePercentageData() {
        // Does nothing if the percentage call failed or was skipped. Otherwise both percent lists
        // are rebuilt from the entries that have an energy entry at the same realMinutes.
        if (tertiatySecDevData.percentData.map.isNotEmpty()) {
            val recomputedListPercentageUp = arrayListOf<Value>()
            val recomputedListPercentageDown = arrayListOf<Value>()

            // Walks every energy key against every percentage list. A percentage entry with no
            // energy match at its minute is left out of the rebuilt lists.
            tertiatySecDevData.energyData.map.forEach { (energyEnum, energyList) ->
                tertiatySecDevData.percentData.map.forEach { (_, listPercentage) ->

                    listPercentage.forEach { percentageValue ->
                        val itemEnergyByMatchTime = energyList.firstOrNull { energyValue ->
                            energyValue.realMinutes == percentageValue.realMinutes
                        }
                        // final operations if itemEnergyByMatchTime not null
                        itemEnergyByMatchTime?.let {
                            // need to multiply values by -1

                            if ((energyEnum == Energy.UP && percentageValue.value > 0) || (energyEnum == Energy.DOWN && percentageValue.value < 0)) {
                                // Makes the percentage sign opposite to the net energy sign. For
                                // example, percent 12 at minute 60 with an UP energy entry at 60
                                // becomes -12 and lands in DOWN. Percent -8 matching a DOWN entry
                                // becomes 8 and lands in UP. The change mutates the Value object
                                // itself.
                                percentageValue.value *= -1
                            }

                            // in the category up should only be added items with non-negative values
                            // everything else should be added to the down category
                            when {
                                // Zero stays in UP, matching the split in requestPercentage.
                                percentageValue.value >= 0 -> {
                                    recomputedListPercentageUp.add(percentageValue)
                                }
                                else -> {
                                    recomputedListPercentageDown.add(percentageValue)
                                }
                            }
                        }
                    }
                }
            }
            // The lists are built by iterating over energy keys, so they are re-sorted by
            // realMinutes to restore time order.
            tertiatySecDevData.percentData.map[Percent.UP] =
                recomputedListPercentageUp.sortedBy { it.realMinutes }.toMutableList()
            tertiatySecDevData.percentData.map[Percent.DOWN] =
                recomputedListPercentageDown.sortedBy { it.realMinutes }.toMutableList()
        }
    }

    /**
     * Pushes the response's time axis into the shared ChangeMeasureTimeTertiary instance. Each
     * successful call overwrites it, so among concurrent calls the last one to finish wins.
     */
    private fun changeMeasure(indicatorDomain: IndicatorDomain) {
        // When no instance exists, the time data is not published, but the values are still
        // stored.
        ChangeMeasureTimeTertiary.instance?.let {
            it.setTimeMeasureData(indicatorDomain.indicator.time.toItemsTimeForViewModel())
        }
    }

    /**
     * this method is used to get local data from file and feed viewModel value
     */

    private fun getLocalRequestWholesalerPriceFile(codeCall: Int) {
        // Reads the series from a local file instead of the use case. Neither the result flag nor
        // cancelRequest is involved here.
        val either = WholesalerLocalDataSourceFile().getPrice(codeCall, context, false)
        // Picks the price key from the call code. Any code not listed falls back to Price.UP, and
        // two listed codes also map to each of UP and DOWN.
        val keyPrice = when (codeCall) {
            682 -> Price.UP
            683 -> Price.DOWN
            10386 -> Price.UP
            10387 -> Price.DOWN
            10398 -> Price.UPAP
            10399 -> Price.DOWNAP
            10400 -> Price.UPAD
            10401 -> Price.DOWNAD
            else -> Price.UP
        }
        when (either) {
            is Either.Right -> {
                either.value?.let {
                    changeMeasure(it)
                    tertiatySecDevData.priceData.map[keyPrice] = it.indicator.values.toItemsValueForViewModel(null, true)
                }
            }
            is Either.Left -> Failure.GenericFailure()
        }
    }

    private fun getLocalRequestWholesalerEnergyFile(codeCall: Int) {
        // Local energy counterpart. The key decides both where the list is stored and whether it
        // is negated.
        val either = WholesalerLocalDataSourceFile().getEnergy(codeCall, context, false)

        // Codes not listed fall back to Energy.UP, so their values are stored unnegated.
        val keyEnergy = when (codeCall) {
            674 -> Energy.DOWNAP
            675 -> Energy.UPAP
            680 -> Energy.UP
            681 -> Energy.DOWN
            10394 -> Energy.DOWN
            10395 -> Energy.UP
            10396 -> Energy.UPAD
            10397 -> Energy.DOWNAD
            else -> Energy.UP
        }
        when (either) {
            is Either.Right -> {
                either.value?.let {
                    // Only DOWN, DOWNAD and DOWNAP series are negated, and zeros are kept. For
                    // example, 2.0 under DOWN is stored as -2.0.
                    changeMeasure(it)
                    // need to multiply values by -1
                    it.indicator.values.forEach { item ->
                        if (item.value != 0.0 && (keyEnergy == Energy.DOWN || keyEnergy == Energy.DOWNAD || keyEnergy == Energy.DOWNAP)) item.value *= -1
                    }
                    // Unlike requestEnergyDown, the stored list is not filtered, so zero entries
                    // remain.
                    tertiatySecDevData.energyData.map[keyEnergy] = it.indicator.values.toItemsValueForViewModel(null, true)
                }
            }
            is Either.Left -> Failure.GenericFailure()
        }
    }

}
