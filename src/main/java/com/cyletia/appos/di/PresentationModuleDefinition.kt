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
import org.koin.core.module.Module

/**
 * Being a function of Module, this object can be passed where a module definition block is
 * expected. It only registers definitions; no instance is built until first requested.
 */
internal object PresentationModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        // single keeps one shared instance per Koin container, created on first resolution. Every
        // caller of these types gets the same object, so any state they hold is shared across the
        // app.
        module.single { NavigatorLifecycle() }
        module.single { AndroidSecurityUtils() }
        module.single { NavigationManager() }
        module.single { AppNavigator() }
        module.single { RetailerWidgetController() }

        // factory builds a new instance on every resolution, so no state carries over between
        // requests. All constructors here take no arguments, so nothing is passed in through the
        // constructor.
        module.factory { DemandViewModel() }
        module.factory { MaxMinViewModel() }
        module.factory { DummyViewModel() }

        module.factory { HomeViewModel() }
        module.factory { RetailPriceViewModel() }
        module.factory { RetailTableViewModel() }
        module.factory { BreakdownViewModel() }
        module.factory { GenerationViewModel() }
        module.factory { RetailerMainViewModel() }
        module.factory { ExchangesViewModel() }
        module.factory { AlertsViewModel() }
        module.factory { MainViewModel() }
        module.factory { SplashViewModel() }
        module.factory { EmissionsViewModel() }

        module.factory { WholesalerViewModel() }
        module.factory { DailyMarketViewModel() }
        module.factory { ReplacementReserveViewModel() }
        module.factory { FinalPriceViewModel() }
        module.factory { PotencyEnergyViewModel() }
        module.factory { TertiarySecDevViewModel() }

        module.factory { AboutOfViewModel() }
        module.factory { WebviewViewModel() }
        module.factory { SettingsViewModel() }
        module.factory { SelectLanguageViewModel() }
        module.factory { SelectRefreshViewModel() }
        module.factory { FaqsViewModel() }
        module.factory { AlertConfigurationViewModel() }
    }
}
