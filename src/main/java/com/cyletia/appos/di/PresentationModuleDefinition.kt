/*
 * Registers the presentation layer's dependencies in a Koin module that it receives, so that Koin
 * can later resolve them by type. Navigation, security and widget objects are registered as
 * singletons, so one shared instance serves every consumer. Each view model is registered as a
 * factory, so every request builds a new instance. Entries either give their own lambda, whose
 * `get()` calls resolve constructor arguments from the container, or pass a definition object that
 * builds the instance. Koin runs these definitions only when an instance is requested, so the
 * order of registration does not matter here.
 */
package com.cyletia.appos.di

import com.cyletia.appos.navigation.AppNavigator
import com.cyletia.appos.navigation.NavigationManager
import com.cyletia.appos.navigation.NavigatorLifecycle
import com.cyletia.appos.ui.DummyViewModel
import com.cyletia.appos.ui.aboutof.AboutOfViewModel
import com.cyletia.appos.ui.alerts.AlertsViewModel
import com.cyletia.appos.ui.alerts.configurationalerts.AlertConfigurationViewModel
import com.cyletia.appos.ui.demand.DemandViewModel
import com.cyletia.appos.ui.emissions.EmissionsViewModel
import com.cyletia.appos.ui.exchanges.ExchangesViewModel
import com.cyletia.appos.ui.faqs.FaqsViewModel
import com.cyletia.appos.ui.generation.GenerationViewModel
import com.cyletia.appos.ui.home.HomeViewModel
import com.cyletia.appos.ui.main.MainViewModel
import com.cyletia.appos.ui.maxmin.MaxMinViewModel
import com.cyletia.appos.ui.potencyenergy.PotencyEnergyViewModel
import com.cyletia.appos.ui.retailer.breakdown.BreakdownViewModel
import com.cyletia.appos.ui.retailer.main.RetailerMainViewModel
import com.cyletia.appos.ui.retailer.price.RetailPriceViewModel
import com.cyletia.appos.ui.retailer.table.RetailTableViewModel
import com.cyletia.appos.ui.settings.SettingsViewModel
import com.cyletia.appos.ui.settings.selectlanguage.SelectLanguageViewModel
import com.cyletia.appos.ui.settings.selectrefresh.SelectRefreshViewModel
import com.cyletia.appos.ui.splash.SplashViewModel
import com.cyletia.appos.ui.webview.WebviewViewModel
import com.cyletia.appos.ui.wholesaler.WholesalerViewModel
import com.cyletia.appos.ui.wholesaler.dailymarket.DailyMarketViewModel
import com.cyletia.appos.ui.wholesaler.finalPrice.FinalPriceViewModel
import com.cyletia.appos.ui.wholesaler.replacementreserve.ReplacementReserveViewModel
import com.cyletia.appos.ui.wholesaler.tertiarysecondarydeviation.TertiarySecDevViewModel
import com.cyletia.appos.ui.widget.retailer.RetailerWidgetController
import com.cyletia.appos.utility.AndroidSecurityUtils
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

/**
 * As a `(Module) -> Unit`, this object can be called with a `Module` like any plain function
 * value.
 */
internal object PresentationModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single { NavigatorLifecycle() }
        // `androidContext()` only succeeds if an Android context was given when Koin was started.
        // Without one, this definition fails when it is first resolved, not when it is registered.
        module.single { AndroidSecurityUtils(androidContext(), "pro") }
        module.single(definition = NavigationManagerDefinition)
        module.single(definition = AppNavigatorDefinition)
        module.single(definition = RetailerWidgetControllerDefinition)

        // These are factories rather than singles, so no view model state is kept in the container
        // between requests.
        module.factory(definition = DemandViewModelDefinition)
        module.factory(definition = MaxMinViewModelDefinition)
        module.factory(definition = DummyViewModelDefinition)

        module.factory(definition = HomeViewModelDefinition)
        // Each `get()` resolves the constructor parameter's type from the container. If that type
        // is not registered, creating this view model fails.
        module.factory { RetailPriceViewModel(get()) }
        module.factory { RetailTableViewModel(get()) }
        module.factory { BreakdownViewModel(get()) }
        module.factory { GenerationViewModel(get(), get()) }
        module.factory { RetailerMainViewModel(get(), get()) }
        module.factory { ExchangesViewModel(get(), get()) }
        module.factory { AlertsViewModel(get(), get()) }
        module.factory { MainViewModel(get()) }
        // This view model takes three resolved dependencies, which are matched by parameter type,
        // not by position in the module.
        module.factory { SplashViewModel(get(), get(), get()) }
        module.factory { EmissionsViewModel(get(), get()) }

        module.factory { WholesalerViewModel(get()) }
        module.factory { DailyMarketViewModel(get(), get()) }
        module.factory { ReplacementReserveViewModel(get(), get()) }
        module.factory { FinalPriceViewModel(get(), get()) }
        module.factory { PotencyEnergyViewModel(get(), get()) }
        // This definition object is handed to `factory` in the same way as the lambdas above, so a
        // new instance is built per request.
        module.factory(definition = TertiarySecDevViewModelDefinition)

        module.factory(definition = AboutOfViewModelDefinition)
        module.factory(definition = WebviewViewModelDefinition)
        module.factory(definition = SettingsViewModelDefinition)
        module.factory(definition = SelectLanguageViewModelDefinition)
        module.factory(definition = SelectRefreshViewModelDefinition)
        module.factory(definition = FaqsViewModelDefinition)
        module.factory(definition = AlertConfigurationViewModelDefinition)
    }
}
