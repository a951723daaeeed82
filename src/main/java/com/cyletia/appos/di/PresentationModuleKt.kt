/*
 * Declares a Koin module for the presentation layer, with two shared singletons and a set of view
 * model factories. Each view model's constructor arguments are filled by get() from definitions in
 * whatever modules are loaded alongside this one.
 */
package com.cyletia.appos.di

import com.cyletia.appos.navigation.NavigatorLifecycle
import com.cyletia.appos.ui.alerts.AlertsViewModel
import com.cyletia.appos.ui.emissions.EmissionsViewModel
import com.cyletia.appos.ui.exchanges.ExchangesViewModel
import com.cyletia.appos.ui.generation.GenerationViewModel
import com.cyletia.appos.ui.main.MainViewModel
import com.cyletia.appos.ui.potencyenergy.PotencyEnergyViewModel
import com.cyletia.appos.ui.retailer.breakdown.BreakdownViewModel
import com.cyletia.appos.ui.retailer.main.RetailerMainViewModel
import com.cyletia.appos.ui.retailer.price.RetailPriceViewModel
import com.cyletia.appos.ui.retailer.table.RetailTableViewModel
import com.cyletia.appos.ui.splash.SplashViewModel
import com.cyletia.appos.ui.wholesaler.WholesalerViewModel
import com.cyletia.appos.ui.wholesaler.dailymarket.DailyMarketViewModel
import com.cyletia.appos.ui.wholesaler.finalPrice.FinalPriceViewModel
import com.cyletia.appos.ui.wholesaler.replacementreserve.ReplacementReserveViewModel
import com.cyletia.appos.utility.AndroidSecurityUtils
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val presentationModule: Module = module {
	// single builds the instance lazily on first request, and every later lookup receives that
	// same object.
	single { NavigatorLifecycle() }

	// androidContext() works only when Koin was started with an Android context registered.
	single { AndroidSecurityUtils(androidContext(), "pro") }

	// Each get() resolves one argument by its expected type. A missing definition fails when that
	// view model is first requested, not when the module loads.
	viewModel { RetailPriceViewModel(get()) }
	viewModel { RetailTableViewModel(get()) }
	viewModel { BreakdownViewModel(get()) }
	viewModel { GenerationViewModel(get(), get()) }
	viewModel { RetailerMainViewModel(get(), get()) }
	viewModel { ExchangesViewModel(get(), get()) }
	viewModel { AlertsViewModel(get(), get()) }
	viewModel { MainViewModel(get()) }
	// Requesting this view model resolves three dependencies.
	viewModel { SplashViewModel(get(), get(), get()) }
	viewModel { EmissionsViewModel(get(), get()) }
	viewModel { WholesalerViewModel(get()) }
	viewModel { DailyMarketViewModel(get(), get()) }
	viewModel { ReplacementReserveViewModel(get(), get()) }
	viewModel { FinalPriceViewModel(get(), get()) }
	viewModel { PotencyEnergyViewModel(get(), get()) }
}
