/*
 * Checks that each listed class can be fetched from the Koin container that exists once
 * Robolectric has created the application. Each name is relative to com.cyletia.appos and is
 * turned into a class by reflection, then resolved by type. After the test, TestHost.stopApp runs
 * so the next class gets a fresh start.
 */
package com.cyletia.appos

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Every class the code injects resolves from the Koin modules that ApposApp starts. */
@RunWith(RobolectricTestRunner::class)
class KoinModulesTest {

    /**
     * A renamed or moved class fails here with ClassNotFoundException before Koin is asked, while
     * a class with no definition in the modules fails inside koin.get. Each entry is resolved on
     * its own, so order doesn't matter. The list is kept by hand and has to follow the classes the
     * code injects.
     */
    private val injected = listOf(
        "ui.aboutof.AboutOfViewModel",
        "ui.alerts.configurationalerts.AlertConfigurationViewModel",
        "ui.alerts.AlertsViewModel",
        "data.datasources.BreakdownDataSource",
        "data.network.services.BreakdownServices",
        "domain.usecases.retailer.BreakdownUseCase",
        "ui.retailer.breakdown.BreakdownViewModel",
        "domain.usecases.configparams.ConfigParamDateCMHistoricalDataUseCase",
        "domain.usecases.configparams.ConfigParamDateMAJLimitDataUseCase",
        "domain.usecases.configparams.ConfigParamDateQHVisionaUseCase",
        "domain.usecases.configparams.ConfigParamDateQHWholesalerUseCase",
        "domain.usecases.configparams.ConfigParamDateSelfDemandUseCase",
        "domain.usecases.configparams.ConfigParamDateSelfEnergyUseCase",
        "domain.usecases.configparams.ConfigParamDateSelfPotencyUseCase",
        "domain.usecases.configparams.ConfigParamDateTAHBeginDataUseCase",
        "domain.usecases.configparams.ConfigParamMaintenanceUseCase",
        "domain.usecases.configparams.ConfigParamVersioningUseCase",
        "data.datasources.ConfigParamsDataSource",
        "data.network.services.ConfigParamsServices",
        "data.datasources.wholesalers.DailyMarketDataSource",
        "data.network.services.wholesalers.DailyMarketServices",
        "domain.usecases.wholesalers.DailyMarketUseCase",
        "ui.wholesaler.dailymarket.DailyMarketViewModel",
        "data.datasources.DemandDataSource",
        "data.network.services.DemandServices",
        "domain.usecases.demand.DemandUseCase",
        "ui.demand.DemandViewModel",
        "ui.DummyViewModel",
        "data.datasources.EmissionsDataSource",
        "data.network.services.EmissionsServices",
        "domain.usecases.emissions.EmissionsUseCase",
        "ui.emissions.EmissionsViewModel",
        "data.datasources.ExchangesDataSource",
        "domain.usecases.exchanges.ExchangesInternationalUseCase",
        "domain.usecases.exchanges.ExchangesNationalUseCase",
        "data.network.services.ExchangesServices",
        "ui.exchanges.ExchangesViewModel",
        "data.network.services.FaqServices",
        "data.datasources.FaqsDataSource",
        "domain.usecases.faqs.FaqsUseCase",
        "ui.faqs.FaqsViewModel",
        "ui.wholesaler.finalPrice.FinalPriceViewModel",
        "data.datasources.GenerationDataSource",
        "data.network.services.GenerationServices",
        "domain.usecases.generation.GenerationUseCase",
        "ui.generation.GenerationViewModel",
        "data.datasources.HelpDataSource",
        "data.network.services.HelpServices",
        "domain.usecases.help.HelpUseCase",
        "ui.home.HomeViewModel",
        "ui.main.MainViewModel",
        "data.datasources.MaxMinDataSource",
        "data.network.services.MaxMinServices",
        "domain.usecases.maxmin.MaxMinUseCase",
        "ui.maxmin.MaxMinViewModel",
        "navigation.NavigatorLifecycle",
        "data.datasources.PotencyEnergyDataSource",
        "data.network.services.PotencyEnergyServices",
        "domain.usecases.potencyenergy.PotencyEnergyUseCase",
        "ui.potencyenergy.PotencyEnergyViewModel",
        "data.datasources.wholesalers.ReplacementReserveDataSource",
        "data.network.services.wholesalers.ReplacementReserveServices",
        "domain.usecases.wholesalers.ReplacementReserveUseCase",
        "ui.wholesaler.replacementreserve.ReplacementReserveViewModel",
        "data.datasources.RetailPriceDataSource",
        "data.network.services.RetailPriceServices",
        "domain.usecases.retailer.RetailPriceUseCase",
        "ui.retailer.price.RetailPriceViewModel",
        "data.datasources.RetailTableDataSource",
        "data.network.services.RetailTableServices",
        "domain.usecases.retailer.RetailTableUseCase",
        "ui.retailer.table.RetailTableViewModel",
        "ui.retailer.main.RetailerMainViewModel",
        "ui.widget.retailer.RetailerWidgetController",
        "ui.settings.selectrefresh.SelectRefreshViewModel",
        "ui.settings.SettingsViewModel",
        "ui.splash.SplashViewModel",
        "data.datasources.wholesalers.TertiaryDataSource",
        "ui.wholesaler.tertiarysecondarydeviation.TertiarySecDevViewModel",
        "data.network.services.wholesalers.TertiaryServices",
        "domain.usecases.wholesalers.TertiaryUseCase",
        "ui.webview.WebviewViewModel",
        "ui.wholesaler.WholesalerViewModel",
        "ui.settings.selectlanguage.SelectLanguageViewModel",
        "navigation.AppNavigator",
        "navigation.NavigationManager"
    )

    @After
    fun stop() = TestHost.stopApp()

    @Test
    fun everyInjectedClassResolves() {
        // GlobalContext.get() throws if no Koin application was started, so the test also fails if
        // the application never started Koin.
        val koin = GlobalContext.get()
        // get with a KClass resolves by type with no qualifier and no parameters, so a definition
        // that needs either would fail here; the instance is thrown away, only resolving it
        // counts.
        injected.forEach { koin.get<Any>(Class.forName("com.cyletia.appos.$it").kotlin) }
    }
}
