/*
 * Drives the home screen cards: it asks one request manager per data category for fresh data,
 * stores the results in the matching HomeData item of HomeOptions, saves them to Session, and
 * refreshes the card. init must run first. It registers this object as the listener of every
 * manager and posts RunLogicFirstTime. startLogic then either rechecks cached Session data through
 * checkAndExecuteRetryCallback or launches requests through executeRequestInit. Managers answer
 * through successRequest or cancelRequest, which copy data in through loadDataByRequestManager and
 * then update the UI on the main thread. Generation and Emissions share one manager, so every
 * refresh or retry of one also touches the other.
 */
package com.cyletia.appos.ui.home

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.base.BaseViewModel
import com.cyletia.appos.model.demand.DemandData
import com.cyletia.appos.model.demand.TechnologyData
import com.cyletia.appos.model.exchanges.ExchangesInternationalData
import com.cyletia.appos.model.generation.GenerationData
import com.cyletia.appos.model.home.HomeData
import com.cyletia.appos.model.home.HomeOptions
import com.cyletia.appos.model.maxmin.MaxMinTimeModeData
import com.cyletia.appos.model.potencyenergy.PotencyEnergy
import com.cyletia.appos.model.potencyenergy.PotencyEnergyModeData
import com.cyletia.appos.model.retailer.TariffData
import com.cyletia.appos.model.settings.Profile
import com.cyletia.appos.model.wholesaler.dailymarket.MarketMode
import com.cyletia.appos.navigation.AppNavigator
import com.cyletia.appos.requestsmanager.ConfigParamsRequestManager
import com.cyletia.appos.requestsmanager.DailyMarketRequestManager
import com.cyletia.appos.requestsmanager.DemandRequestManager
import com.cyletia.appos.requestsmanager.ExchangesRequestManager
import com.cyletia.appos.requestsmanager.GenerationRequestManager
import com.cyletia.appos.requestsmanager.MaxMinRequestManager
import com.cyletia.appos.requestsmanager.PotencyEnergyRequestManager
import com.cyletia.appos.requestsmanager.RetailPriceRequestManager
import com.cyletia.appos.session.Session
import com.cyletia.appos.ui.home.viewholders.DemandViewHolder
import com.cyletia.appos.ui.home.viewholders.EmissionsViewHolder
import com.cyletia.appos.ui.home.viewholders.ExchangesViewHolder
import com.cyletia.appos.ui.home.viewholders.GenerationViewHolder
import com.cyletia.appos.ui.home.viewholders.PotencyViewHolder
import com.cyletia.appos.ui.home.viewholders.RetailPriceViewHolder
import com.cyletia.appos.ui.home.viewholders.WholesalerViewHolder
import com.cyletia.appos.utility.DateUtilities.Companion.checkChangeDay
import com.cyletia.appos.utility.DateUtilities.Companion.checkChangeIntervalNMinutes
import com.cyletia.appos.utility.DateUtilities.Companion.checkChangeMounth
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.EmptyStateMessage
import com.cyletia.appos.utility.enums.TimeMeasure
import com.cyletia.appos.utility.enums.TimeMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Acts as the OnRequestListener of each request manager it holds. That is why
 * loadDataByRequestManager is a public override and not only an internal helper.
 */
class HomeViewModel(
    private var context : Context,
    appNavigator: AppNavigator
): BaseViewModel<HomeViewState>(), BaseRequestManager.OnRequestListener {

    private val appNavigator = appNavigator

    /**
     * Card taps and retry actions raised inside options call back into onCardSelected and
     * retryCallback below. Its adapter items are the HomeData instances that every method here
     * reads and mutates.
     */
    val options = HomeOptions(context, onCardSelected = ::onCardSelected, retryCallback = ::retryCallback)
    /**
     * Put into states by init. Every screen-level signal goes through it: first run, swipe-refresh
     * end, error banner and config params.
     */
    internal var viewState = MutableLiveData<HomeViewState>()

    fun goToSettings() = appNavigator.goToSettingsFragment()
    fun goToDemand(item : DemandData? = null, itemTech : TechnologyData? = null) = appNavigator.goToDemand(item, itemTech)
    fun goToRetailPrice(item : TariffData? = null) = appNavigator.goToRetailPrice(item)
    fun goToGeneration(item : GenerationData? = null) = appNavigator.goToGeneration(item)
    fun goToEmissions(item : GenerationData? = null) = appNavigator.goToEmissions(item)
    fun goToExchanges(item : ExchangesInternationalData? = null) = appNavigator.goToExchanges(item)
    fun goToWholesaler(category: Category = Category.NONE) = appNavigator.goToWholesaler(category)
    fun goToPotencyEnergy(item : PotencyEnergyModeData? = null) = appNavigator.goToPotencyAndEnergy(item)
    fun goToMaxMin(item : MaxMinTimeModeData? = null) = appNavigator.goToMaxMin(item)



    /**
     * Each manager is built here but gets no listener until init calls setCallback. A request run
     * before init would have no listener set by this class.
     */
    private val demandRequestManager = DemandRequestManager(context)
    private val exchangesRequestManager = ExchangesRequestManager(context)
    private val potencyEnergyRequestManager = PotencyEnergyRequestManager(context)
    private val retailPriceRequestManager = RetailPriceRequestManager(context)
    private val dailyMarketRequestManager = DailyMarketRequestManager(context)
    private val generationRequestManager = GenerationRequestManager(context)
    private val maxMinRequestManager = MaxMinRequestManager(context)
    private val configParamsRequestManager = ConfigParamsRequestManager(context)

    /**
     * Clearing states before adding viewState keeps a repeated init from registering the same
     * LiveData twice. RunLogicFirstTime is set last, once every manager already reports back to
     * this object.
     */
    override fun init() {
        states.clear()
        states.add(viewState)

        demandRequestManager.setCallback(this)
        exchangesRequestManager.setCallback(this)
        potencyEnergyRequestManager.setCallback(this)
        retailPriceRequestManager.setCallback(this)
        dailyMarketRequestManager.setCallback(this)
        generationRequestManager.setCallback(this)
        maxMinRequestManager.setCallback(this)
        configParamsRequestManager.setCallback(this)

        viewState.value = HomeViewState.RunLogicFirstTime()
    }

    /**
     * Expert mode is read from the stored profile on every call because the Exchanges, Potency and
     * Wholesaler requests in executeRequestInit depend on it. The scope is rebuilt before any
     * launch. Example: adapter already has items, forceReinit=false, changeItems=false, so cached
     * data is rechecked; any true flag or an empty adapter resets loading items and requests
     * again. Config params are requested in both cases.
     */
    fun startLogic(forceReinit : Boolean = false, changeItems : Boolean = false){
        options.isExpertMode = Profile.isExpert(Profile.getProfile(context))
        reinitScope()
        when{
            options.adapter.anyItem() && forceReinit.not() && changeItems.not() -> checkAndExecuteRetryCallback()
            else -> {
                options.adapter.initLoadingItems(forceReinit)
                executeRequestInit(forceReinit)
            }
        }
        executeRequestConfigParams()
    }

    /**
     * Nothing is prepared before a request; loading state is set through updateHomeData elsewhere.
     */
    override fun preExecuteRequest(category: Category) {}

    /**
     * Even on failure, whatever data the manager currently holds is copied into the card and saved
     * to Session before the error banner is shown. The banner is posted for CONFIG_PARAMS too, but
     * that category refreshes no card.
     */
    override fun cancelRequest(category: Category, message: EmptyStateMessage) {
        loadDataByRequestManager(category)
        GlobalScope.launch(Dispatchers.Main) {
            viewState.value = HomeViewState.ShowBannerError(message)
            when(category){
                Category.CONFIG_PARAMS -> Unit
                else -> {
                    options.updateHomeData(category)
                    if (category == Category.GENERATION){
                        options.updateHomeData(Category.EMISSIONS)
                    }
                }
            }
        }
    }
    /**
     * CONFIG_PARAMS only signals the view, since its data already sits in
     * options.configParamsData. Any other category refreshes its card. GENERATION also refreshes
     * EMISSIONS because one response fills both.
     */
    override fun successRequest(category: Category) {
        loadDataByRequestManager(category)
        GlobalScope.launch(Dispatchers.Main) {
            when(category){
                Category.CONFIG_PARAMS -> viewState.value = HomeViewState.ConfigParams()
                else -> {
                    options.updateHomeData(category)
                    if (category == Category.GENERATION){
                        options.updateHomeData(Category.EMISSIONS)
                    }
                }
            }
        }
    }

    /**
     * Runs on the caller's thread, before the main-thread block in the two callbacks. Every branch
     * stores a value in the item and writes the same value to Session, which
     * checkAndExecuteRetryCallback later reads back to decide whether to request again.
     */
    override fun loadDataByRequestManager(category: Category) {
        when(category){
            Category.CONFIG_PARAMS -> options.configParamsData = configParamsRequestManager.data
            else -> {
                when (val item = options.getHomeData(category)) {
                    is HomeData.Demand -> {
                        item.value = demandRequestManager.data
                        item.valueTechnology = demandRequestManager.getTechnologyData()
                        Session.saveDemandData(context, item.value)
                        Session.saveTechData(context, item.valueTechnology)
                    }
                    is HomeData.Generation -> {
                        item.value = generationRequestManager.createGenerationData()
                        Session.saveGenerationData(context, item.value)

                        // The cast requires an Emissions item to exist in options whenever a
                        // Generation item does. Both values come from the same
                        // generationRequestManager result.
                        val itemEmissions = options.getHomeData(Category.EMISSIONS) as HomeData.Emissions
                        itemEmissions.value = generationRequestManager.createEmissionsData()
                        Session.saveEmissionsData(context, itemEmissions.value)
                    }
                    is HomeData.Potency -> {
                        // Only the monthly potency series is kept for the home card. It becomes
                        // null when the MONTH entry or its POTENCY entry is missing.
                        item.value = potencyEnergyRequestManager.data.map[TimeMode.MONTH]
                            ?.map?.get(PotencyEnergy.POTENCY)

                        Session.savePotencyEnergyModeDataPotencyMonthHome(context, item.value)
                    }
                    is HomeData.Exchanges -> {
                        item.value = exchangesRequestManager.data.internationalData
                        Session.saveExchangesInternationalData(context, item.value)
                    }
                    is HomeData.Wholesaler -> {
                       // The value is set to null only when both country lookups return a non-null
                       // result that is all empty. If either lookup is null or holds data, the
                       // whole market data object is kept.
                       val data = dailyMarketRequestManager.data

                        // No data when both the daily and the average values are empty
                        item.value = when{
                            (data.getCountryDataFromDaily()?.isAllEmpty() == true) && (data.getCountryDataFromAverage()?.isAllEmpty() == true) -> null
                            else -> data
                        }
                        Session.saveDailyMarketData(context, item.value)
                    }
                    is HomeData.RetailPrice -> {
                        // Only the daily tariff is shown on the home card and saved, under
                        // TimeMode.DAY.
                        item.value = retailPriceRequestManager.data.map[TimeMode.DAY]
                        Session.saveTariffData(context, item.value, TimeMode.DAY)
                    }
                    is HomeData.MaxMin -> {
                        val data = maxMinRequestManager.data
                        // A day with no data is stored as null, so Session also holds null.
                        // checkAndExecuteRetryCallback then treats it as not updated today and
                        // retries.
                        item.value = if (data.isAllEmpty(TimeMode.DAY)) null else data
                        Session.saveMaxMinTimeModeDataHome(context, item.value)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * A card in its big loading state, or any card on a forced reinit, starts a request. Exchanges
     * and Wholesaler request only in expert mode and have no cached retry path. Example: Potency,
     * not expert, showLoadingBig=true, cached value needing a call, so the first branch fails and
     * retryCallback runs.
     */
    private fun executeRequestInit(forceReinit: Boolean = false){
        options.adapter.items.forEach { homeData ->
            when(homeData){
                is HomeData.Demand ->{
                    if(homeData.showLoadingBig || forceReinit){
                        executeRequest(homeData)
                    } else if (homeData.value?.isNeededCallRequest(context) == true){
                        retryCallback(homeData)
                    }
                }
                is HomeData.Exchanges ->{
                    when{
                        options.isExpertMode && (homeData.showLoadingBig || forceReinit) -> executeRequest(homeData)
                    }
                }
                is HomeData.Potency ->{
                    when{
                        options.isExpertMode && (homeData.showLoadingBig || forceReinit) -> executeRequest(homeData)
                        homeData.value?.isNeededCallRequest(context) == true -> retryCallback(homeData)
                    }
                }
                is HomeData.RetailPrice ->{
                    if(homeData.showLoadingBig || forceReinit){
                        executeRequest(homeData)
                    }
                }
                is HomeData.Wholesaler ->{
                    when{
                        options.isExpertMode && (homeData.showLoadingBig || forceReinit) -> executeRequest(homeData)
                    }
                }
                is HomeData.Generation ->{
                    when{
                        homeData.showLoadingBig || forceReinit -> {
                            executeRequest(homeData)
                        }
                        homeData.value?.isNeededCallRequest(context) == true -> retryCallback(homeData)
                    }
                }
                is HomeData.MaxMin ->{
                    // MaxMin is requested from the loader state or on a forced reinit. Otherwise
                    // it is only retried when a cached value says it needs a request.
                    if(homeData.showLoadingBig || forceReinit){
                        executeRequest(homeData)
                    } else if(homeData.value?.isNeededCallRequest(TimeMode.DAY, context) == true){
                        retryCallback(homeData)
                    }
                }
                else -> {}
            }
        }
        // Set right after the requests are launched, not when they finish, so the swipe indicator
        // stops before any response arrives.
        viewState.value = HomeViewState.SwipeRefreshing(false)
    }
    /**
     * Every request is launched in the current scope and also receives that scope. Generation and
     * Emissions both go to generationRequestManager. Potency asks for MONTH/POTENCY, the same key
     * pair loadDataByRequestManager reads back.
     */
    private fun executeRequest(homeData: HomeData){
        when(homeData){
            is HomeData.Demand -> {
                scope.launch { demandRequestManager.executeRequest(scope) }
            }
            is HomeData.Generation, is HomeData.Emissions -> {
                scope.launch { generationRequestManager.executeRequest(scope) }
            }
            is HomeData.Potency ->{
                scope.launch { potencyEnergyRequestManager.executeRequestt(scope, TimeMode.MONTH, PotencyEnergy.POTENCY) }
            }
            is HomeData.Exchanges ->{
                scope.launch { exchangesRequestManager.executeRequest(scope, true) }
            }
            is HomeData.Wholesaler ->{
                scope.launch { dailyMarketRequestManager.executeRequest(scope) }
            }
            is HomeData.RetailPrice ->{
                scope.launch { retailPriceRequestManager.executeRequest(scope, TimeMode.DAY) }
            }
            is HomeData.MaxMin -> {
                // Passes the HISTORIC part of the MaxMin value the card already holds, or null
                // when the card, its value or that entry is missing.
                scope.launch { maxMinRequestManager.executeRequest(scope, TimeMode.DAY, (options.getHomeData(Category.MAX_MIN) as HomeData.MaxMin?)?.value?.map?.get(TimeMode.HISTORIC)) }
            }
        }
    }
    /**
     * Runs on every startLogic, separate from the card requests, so configParamsData is refreshed
     * even when only cached card data is used.
     */
    private fun executeRequestConfigParams(){
        scope.launch { configParamsRequestManager.executeRequest(scope) }
    }

    /**
     * Reloads every card from Session, then either requests again through retryCallback or only
     * redraws the card. The `!= false` checks send a null cached value into the retry branch.
     * Example: Demand with no saved data gives null, so it retries; with saved data that needs no
     * call, it redraws only if the territory changed.
     */
    private fun checkAndExecuteRetryCallback(){
        options.adapter.items.forEach { homeData ->
            when(homeData){
                is HomeData.Demand -> {
                    homeData.value = Session.getDemandData(context)
                    if(homeData.value?.isNeededCallRequest(context) != false){
                        retryCallback(homeData)
                    } else {
                        if(options.isTerritoryChanged(homeData)){
                            options.updateHomeData(homeData)
                        }
                    }
                }
                is HomeData.Generation ->{
                    // The Emissions item is reloaded with Generation so both cards stay on the
                    // same cached snapshot, and a territory change redraws both.
                    val itemEmissions = options.getHomeData(Category.EMISSIONS) as HomeData.Emissions
                    homeData.value = Session.getGenerationData(context)
                    itemEmissions.value = Session.getEmissionsData(context)

                    if(homeData.value?.isNeededCallRequest(context) != false){
                        retryCallback(homeData)
                    } else {
                        if(options.isTerritoryChanged(homeData)){
                            options.updateHomeData(homeData)
                            options.updateHomeData(itemEmissions)
                        }
                    }
                }
                is HomeData.Potency ->{
                    homeData.value = Session.getPotencyEnergyModeDataPotencyMonthHome(context)
                    // Retries when nothing is cached or checkChangeMounth reports the month
                    // changed since the stored last-update time. Otherwise the value's own
                    // isNeededCallRequest decides, and only then a territory change.
                    if(homeData.value == null || homeData.value!!.map[false]?.getDateTimeLastUpdated().checkChangeMounth()){
                        retryCallback(homeData)
                    } else if(homeData.value!!.isNeededCallRequest(context)){
                        retryCallback(homeData)
                    } else if(options.isTerritoryChanged(homeData)){
                        options.updateHomeData(homeData)
                    }
                }
                is HomeData.Exchanges ->{
                    homeData.value = Session.getExchangesInternationalData(context)
                    if(homeData.value?.isNeededCallRequest(context) != false){
                        retryCallback(homeData)
                    } else {
                        // With usable cached data, the card is only redrawn when
                        // checkChangeIntervalNMinutes reports the HOURLY interval since
                        // dateTimeLastRefresh. No request is made.
                        if(homeData.dateTimeLastRefresh.checkChangeIntervalNMinutes(TimeMeasure.HOURLY.intervalMinutes)){
                            options.updateHomeData(homeData)
                        }
                    }
                }
                is HomeData.Wholesaler ->{
                    homeData.value = Session.getDailyMarketData(context)

                    // The cached market data is reused only while checkChangeDay reports no day
                    // change since its DAILY last-update time. A null cache or a new day retries.
                    if(homeData.value == null || homeData.value!!.getDateTimeLastUpdated(MarketMode.DAILY).checkChangeDay()){
                        retryCallback(homeData)
                    } else {
                        if(homeData.dateTimeLastRefresh.checkChangeIntervalNMinutes(TimeMeasure.HOURLY.intervalMinutes)){
                            options.updateHomeData(homeData)
                        }
                    }
                }
                is HomeData.RetailPrice ->{
                    homeData.value = Session.getTariffData(context, TimeMode.DAY)
                    // The redraw branch needs a cached tariff whose update time passes
                    // checkChangeDay. Inside it, either a territory change or the hourly interval
                    // triggers the redraw. A null tariff retries.
                    if(homeData.value != null && !homeData.value!!.getDateTimeLastUpdated().checkChangeDay()){
                        if(options.isTerritoryChanged(homeData) || homeData.dateTimeLastRefresh.checkChangeIntervalNMinutes(TimeMeasure.HOURLY.intervalMinutes)){
                            options.updateHomeData(homeData)
                        }
                    } else {
                        retryCallback(homeData)
                    }
                }
                is HomeData.MaxMin ->{
                    homeData.value = Session.getMaxMinTimeModeDataHome(context)
                    // Only data last updated today for TimeMode.DAY is reused. A null value also
                    // fails this check and retries.
                    if(homeData.value?.isDateTimeLastUpdatedIsToday(TimeMode.DAY) == true){
                        if(options.isTerritoryChanged(homeData)){
                            options.updateHomeData(homeData)
                        }
                    } else {
                        retryCallback(homeData)
                    }
                }
                else -> {}
            }
        }
        viewState.value = HomeViewState.SwipeRefreshing(false)
    }


    /**
     * The card is updated with the second argument set to true before the request starts. The
     * paired Generation or Emissions card gets the same update because both share one request.
     * isReinitScope rebuilds the scope first, before executeRequest launches into it.
     */
    internal fun retryCallback(homeData: HomeData, isReinitScope : Boolean = false){
        options.updateHomeData(homeData, true)
        if(homeData is HomeData.Generation){
            options.updateHomeData(Category.EMISSIONS, true)
        } else if(homeData is HomeData.Emissions){
            options.updateHomeData(Category.GENERATION, true)
        }
        if(isReinitScope){
            reinitScope()
        }
        executeRequest(homeData)
    }
    /**
     * Destinations receive the result of clone or cloneData, not the objects the home cards hold.
     * Wholesaler passes no data and uses the default Category.NONE.
     */
    internal fun onCardSelected(homeData: HomeData){
        when(homeData){
            is HomeData.Demand ->{
                goToDemand(homeData.value?.clone(), homeData.valueTechnology?.clone())
            }
            is HomeData.Generation -> goToGeneration(homeData.value?.clone())
            is HomeData.Emissions -> goToEmissions(homeData.value?.clone())
            is HomeData.Potency -> goToPotencyEnergy(homeData.value?.clone())
            is HomeData.Exchanges -> goToExchanges(homeData.value?.clone())
            is HomeData.Wholesaler -> goToWholesaler()
            is HomeData.RetailPrice -> goToRetailPrice(homeData.value?.clone())
            is HomeData.MaxMin -> goToMaxMin(homeData.value?.cloneData())
        }
    }


    /**
     * The view holders keep state in shared companion fields, not per instance. This resets
     * previous data to null, progress to 0 and maxProgress to 100 so the next home fragment starts
     * from those values.
     */
    fun fragmentDestroy(){
        DemandViewHolder.homeDataPrevious = null
        EmissionsViewHolder.homeDataPrevious = null
        EmissionsViewHolder.progress = 0
        GenerationViewHolder.homeDataPrevious = null
        GenerationViewHolder.progressRenowable = 0.0
        GenerationViewHolder.progressFreEmission = 0.0
        GenerationViewHolder.maxProgress = 100.0
        ExchangesViewHolder.homeDataPrevious = null
        WholesalerViewHolder.homeDataPrevious = null
        RetailPriceViewHolder.homeDataPrevious = null
        PotencyViewHolder.homeDataPrevious = null

    }
}
