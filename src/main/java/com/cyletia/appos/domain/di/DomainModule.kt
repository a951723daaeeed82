/*
 * Builds the domain layer's Koin module, declaring each use case as a factory whose single
 * constructor argument is filled by get(). Each get() is resolved by the constructor's parameter
 * type only when a use case is requested, so a module providing those types must be loaded with
 * this one; otherwise the failure shows up at injection time, not when the module is defined.
 */
package com.cyletia.appos.domain.di

import com.cyletia.appos.domain.usecases.configparams.ConfigParamDateCMHistoricalDataUseCase
import com.cyletia.appos.domain.usecases.configparams.ConfigParamDateMAJLimitDataUseCase
import com.cyletia.appos.domain.usecases.configparams.ConfigParamDatePVPC2TDUseCase
import com.cyletia.appos.domain.usecases.configparams.ConfigParamDateQHVisionaUseCase
import com.cyletia.appos.domain.usecases.configparams.ConfigParamDateQHWholesalerUseCase
import com.cyletia.appos.domain.usecases.configparams.ConfigParamDateSelfDemandUseCase
import com.cyletia.appos.domain.usecases.configparams.ConfigParamDateSelfEnergyUseCase
import com.cyletia.appos.domain.usecases.configparams.ConfigParamDateSelfPotencyUseCase
import com.cyletia.appos.domain.usecases.configparams.ConfigParamDateTAHBeginDataUseCase
import com.cyletia.appos.domain.usecases.configparams.ConfigParamMaintenanceUseCase
import com.cyletia.appos.domain.usecases.configparams.ConfigParamVersioningUseCase
import com.cyletia.appos.domain.usecases.demand.DemandUseCase
import com.cyletia.appos.domain.usecases.emissions.EmissionsUseCase
import com.cyletia.appos.domain.usecases.exchanges.ExchangesInternationalUseCase
import com.cyletia.appos.domain.usecases.exchanges.ExchangesNationalUseCase
import com.cyletia.appos.domain.usecases.faqs.FaqsUseCase
import com.cyletia.appos.domain.usecases.generation.GenerationUseCase
import com.cyletia.appos.domain.usecases.help.HelpUseCase
import com.cyletia.appos.domain.usecases.maxmin.MaxMinUseCase
import com.cyletia.appos.domain.usecases.potencyenergy.PotencyEnergyUseCase
import com.cyletia.appos.domain.usecases.retailer.BreakdownUseCase
import com.cyletia.appos.domain.usecases.retailer.RetailPriceUseCase
import com.cyletia.appos.domain.usecases.retailer.RetailTableUseCase
import com.cyletia.appos.domain.usecases.wholesalers.DailyMarketUseCase
import com.cyletia.appos.domain.usecases.wholesalers.ReplacementReserveUseCase
import com.cyletia.appos.domain.usecases.wholesalers.TertiaryUseCase

import org.koin.dsl.module

/**
 * Held as a top-level value so it can be passed to Koin's module list at startup; declaring it
 * creates no use case by itself.
 */
val domainModule = module {

    // MaxMin
    factory { MaxMinUseCase(get()) }
    // Demand
    factory { DemandUseCase(get()) }
    // Retailer
    factory { RetailPriceUseCase(get()) }
    // Each get() is resolved separately against its own constructor's parameter type, so these
    // retailer use cases may draw on the same bound instance or on different ones.
    factory { BreakdownUseCase(get()) }
    factory { RetailTableUseCase(get()) }
    // Generation
    factory { GenerationUseCase(get()) }
    // Exchanges
    factory { ExchangesInternationalUseCase(get()) }
    factory { ExchangesNationalUseCase(get()) }
    // Emissions
    factory { EmissionsUseCase(get()) }
    // Wholesalers
    factory { DailyMarketUseCase(get()) }
    // Because factory is used, two injections of this use case yield two separate objects, and any
    // state kept inside one is not seen by the other.
    factory { ReplacementReserveUseCase(get()) }
    // Potency and energy
    factory { PotencyEnergyUseCase(get()) }
    // Tertiary
    factory { TertiaryUseCase(get()) }
    // Help
    factory { HelpUseCase(get()) }
    // FAQs
    factory { FaqsUseCase(get()) }
    // Config Params
    factory { ConfigParamDatePVPC2TDUseCase(get()) }
    // Adding a parameter to any of these config-param constructors needs a matching extra get() in
    // its lambda, or this module stops compiling.
    factory { ConfigParamDateQHVisionaUseCase(get()) }
    factory { ConfigParamDateQHWholesalerUseCase(get()) }
    factory { ConfigParamDateCMHistoricalDataUseCase(get()) }
    factory { ConfigParamDateSelfDemandUseCase(get()) }
    factory { ConfigParamDateSelfPotencyUseCase(get()) }
    factory { ConfigParamDateSelfEnergyUseCase(get()) }
    factory { ConfigParamDateMAJLimitDataUseCase(get()) }
    factory { ConfigParamDateTAHBeginDataUseCase(get()) }
    factory { ConfigParamVersioningUseCase(get()) }
    factory { ConfigParamMaintenanceUseCase(get()) }
}
