/*
 * Gives screens one named method per destination. Each method builds a Safe Args action from the
 * screen it starts on and hands it to the shared NavigationManager, which hides the nav view
 * container and then navigates. Most actions start from Home; the rest start from Splash,
 * Wholesaler, Settings, AboutOf or Alerts. Navigation resolves an action from the current
 * destination, so calling one from another screen can fail. Optional data models default to null,
 * and enum choices are passed by their name string.
 */
package com.cyletia.appos.navigation

import com.cyletia.appos.model.demand.DemandData
import com.cyletia.appos.model.demand.TechnologyData
import com.cyletia.appos.model.exchanges.ExchangesInternationalData
import com.cyletia.appos.model.generation.GenerationData
import com.cyletia.appos.model.maxmin.MaxMinTimeModeData
import com.cyletia.appos.model.potencyenergy.PotencyEnergyModeData
import com.cyletia.appos.model.retailer.TariffData
import com.cyletia.appos.model.wholesaler.tertiarysecdev.TertiarySecDev
import com.cyletia.appos.ui.aboutof.AboutOfFragmentDirections
import com.cyletia.appos.ui.alerts.AlertsFragmentDirections
import com.cyletia.appos.ui.home.HomeFragmentDirections
import com.cyletia.appos.ui.settings.SettingsFragmentDirections
import com.cyletia.appos.ui.splash.SplashFragmentDirections
import com.cyletia.appos.ui.wholesaler.WholesalerFragmentDirections
import com.cyletia.appos.utility.enums.Category

/**
 * navigationManager is the only route to the NavController, and this class declares no other
 * state.
 */
class AppNavigator(private val navigationManager: NavigationManager): BaseNavigator.FeatureBaseNavigator() {

    /**
     * Delegates to NavigationManager.goBack, which on the last back stack entry ends the app
     * process instead of popping.
     */
    fun goBack() {
        navigationManager.goBack()
    }

    /**
     * Used when leaving the splash screen; homeExtraString is passed unchanged as the home
     * destination's argument.
     */
    fun goToHome(homeExtraString: String) {
        navigationManager.goTo(
            SplashFragmentDirections.actionNavigationSplashToHome(homeExtraString)
        )
    }

    /**
     * Both arguments may be null, so goToDemand() opens demand with no preselected item or
     * technology.
     */
    fun goToDemand(item: DemandData? = null, itemTech: TechnologyData? = null) {
        navigationManager.goTo(
            HomeFragmentDirections.actionNavigationHomeToDemand( item, itemTech)
        )
    }

    fun goToGeneration(item: GenerationData? = null) {
        navigationManager.goTo(
            HomeFragmentDirections.actionNavigationHomeToGeneration(item)
        )
    }

    /**
     * Takes the same GenerationData type as goToGeneration but opens the emissions destination.
     */
    fun goToEmissions(item: GenerationData? = null) {
        navigationManager.goTo(
            HomeFragmentDirections.actionNavigationHomeToEmissions(item)
        )
    }

    fun goToPotencyAndEnergy(item: PotencyEnergyModeData? = null) {
        navigationManager.goTo(
            HomeFragmentDirections.actionNavigationHomeToPotencyEnergy(item)
        )
    }

    fun goToExchanges(item: ExchangesInternationalData? = null) {
        navigationManager.goTo(HomeFragmentDirections.actionNavigationHomeToExchanges(item))
    }

    /**
     * Passes category.name, so a Category constant named X arrives as the section string "X";
     * renaming a constant changes what the wholesaler screen receives.
     */
    fun goToWholesaler(category: Category) {
        navigationManager.goTo(
            HomeFragmentDirections.actionNavigationHomeToWholesaler(section = category.name)
        )
    }

    /**
     * This and the next three actions start from the wholesaler screen, which goToWholesaler
     * opens.
     */
    fun goToDailyMarket() {
        navigationManager.goTo(
            WholesalerFragmentDirections.actionNavigationWholesalerToDailyMarket()
        )
    }

    fun goToReplacementReserve() {
        navigationManager.goTo(
            WholesalerFragmentDirections.actionNavigationWholesalerToReplacementReserve()
        )
    }

    /**
     * Like goToWholesaler, passes the enum's name as section, here to the tertiary destination.
     */
    fun goToTertiarySecDev(tertiarySecDev: TertiarySecDev) {
        navigationManager.goTo(
            WholesalerFragmentDirections.actionNavigationWholesalerToTertiary(section = tertiarySecDev.name)
        )
    }

    fun goToFinalPrice() {
        navigationManager.goTo(
            WholesalerFragmentDirections.actionNavigationWholesalerToFinalPrice()
        )
    }

    fun goToRetailPrice(item: TariffData? = null) {
        navigationManager.goTo(
            HomeFragmentDirections.actionNavigationHomeToRetailPrice(item)
        )
    }


    fun goToMaxMin(item: MaxMinTimeModeData? = null) {
        navigationManager.goTo(
            HomeFragmentDirections.actionNavigationHomeToMaxMin( item)
        )
    }

    /**
     * Settings opens from home; goToSelectLanguage and goToSelectRefresh below start from
     * settings.
     */
    fun goToSettingsFragment() {
        navigationManager.goTo(
            HomeFragmentDirections.actionNavigationHomeToSettings()
        )
    }

    fun goToSelectLanguage() {
        navigationManager.goTo(
            SettingsFragmentDirections.actionNavigationSettingsToSelectLanguage()
        )
    }

    fun goToSelectRefresh() {
        navigationManager.goTo(
            SettingsFragmentDirections.actionNavigationSettingsToSelectRefresh()
        )
    }

    /**
     * Starts from the AboutOf screen, while goToAlertConfiguration below starts from the Alerts
     * screen.
     */
    fun goToFaqs() {
        navigationManager.goTo(
            AboutOfFragmentDirections.actionNavigationAboutOfToFaqs()
        )
    }

    fun goToAlertConfiguration() {
        navigationManager.goTo(
            AlertsFragmentDirections.actionNavigationAlertsToAlertConfiguration()
        )
    }
}
