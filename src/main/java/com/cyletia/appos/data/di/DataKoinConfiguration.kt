/*
 * Koin wiring for the data layer, turning a base URL and two auth header values into a module that
 * hands out domain repositories backed by HTTP. A repository request resolves its data source,
 * which resolves a Retrofit service proxy, which resolves the one shared OkHttpClient. The module
 * must be loaded into a Koin application before anything is fetched from it. Koin resolves
 * definitions lazily at get time, so the order of declarations inside the module does not matter,
 * and bad configuration only shows up on first resolution.
 */
package com.cyletia.appos.data.di

import com.cyletia.appos.data.datasources.BreakdownDataSource
import com.cyletia.appos.data.datasources.ConfigParamsDataSource
import com.cyletia.appos.data.datasources.DemandDataSource
import com.cyletia.appos.data.datasources.EmissionsDataSource
import com.cyletia.appos.data.datasources.ExchangesDataSource
import com.cyletia.appos.data.datasources.FaqsDataSource
import com.cyletia.appos.data.datasources.GenerationDataSource
import com.cyletia.appos.data.datasources.HelpDataSource
import com.cyletia.appos.data.datasources.MaxMinDataSource
import com.cyletia.appos.data.datasources.PotencyEnergyDataSource
import com.cyletia.appos.data.datasources.RetailPriceDataSource
import com.cyletia.appos.data.datasources.RetailTableDataSource
import com.cyletia.appos.data.datasources.wholesalers.DailyMarketDataSource
import com.cyletia.appos.data.datasources.wholesalers.ReplacementReserveDataSource
import com.cyletia.appos.data.datasources.wholesalers.TertiaryDataSource
import com.cyletia.appos.data.network.interceptor.HeaderInterceptor
import com.cyletia.appos.data.network.interceptor.RetryInterceptor
import com.cyletia.appos.data.network.services.BreakdownServices
import com.cyletia.appos.data.network.services.ConfigParamsServices
import com.cyletia.appos.data.network.services.DemandServices
import com.cyletia.appos.data.network.services.EmissionsServices
import com.cyletia.appos.data.network.services.ExchangesServices
import com.cyletia.appos.data.network.services.FaqServices
import com.cyletia.appos.data.network.services.GenerationServices
import com.cyletia.appos.data.network.services.HelpServices
import com.cyletia.appos.data.network.services.MaxMinServices
import com.cyletia.appos.data.network.services.PotencyEnergyServices
import com.cyletia.appos.data.network.services.RetailPriceServices
import com.cyletia.appos.data.network.services.RetailTableServices
import com.cyletia.appos.data.network.services.wholesalers.DailyMarketServices
import com.cyletia.appos.data.network.services.wholesalers.ReplacementReserveServices
import com.cyletia.appos.data.network.services.wholesalers.TertiaryServices
import com.cyletia.appos.data.parser.MoshiJsonParser
import com.cyletia.appos.data.repositories.BreakdownRepositoryImpl
import com.cyletia.appos.data.repositories.ConfigParamsRepositoryImpl
import com.cyletia.appos.data.repositories.DailyMarketRepositoryImpl
import com.cyletia.appos.data.repositories.DemandRepositoryImpl
import com.cyletia.appos.data.repositories.EmissionsRepositoryImpl
import com.cyletia.appos.data.repositories.ExchangesRepositoryImpl
import com.cyletia.appos.data.repositories.FaqsRepositoryImpl
import com.cyletia.appos.data.repositories.GenerationRepositoryImpl
import com.cyletia.appos.data.repositories.HelpRepositoryImpl
import com.cyletia.appos.data.repositories.MaxMinRepositoryImpl
import com.cyletia.appos.data.repositories.PotencyEnergyRepositoryImpl
import com.cyletia.appos.data.repositories.ReplacementReserveRepositoryImpl
import com.cyletia.appos.data.repositories.RetailPriceRepositoryImpl
import com.cyletia.appos.data.repositories.RetailTableRepositoryImpl
import com.cyletia.appos.data.repositories.TertiaryRepositoryImpl
import com.cyletia.appos.domain.repositories.BreakdownRepository
import com.cyletia.appos.domain.repositories.ConfigParamsRepository
import com.cyletia.appos.domain.repositories.DailyMarketRepository
import com.cyletia.appos.domain.repositories.DemandRepository
import com.cyletia.appos.domain.repositories.EmissionsRepository
import com.cyletia.appos.domain.repositories.ExchangesRepository
import com.cyletia.appos.domain.repositories.FaqsRepository
import com.cyletia.appos.domain.repositories.GenerationRepository
import com.cyletia.appos.domain.repositories.HelpRepository
import com.cyletia.appos.domain.repositories.MaxMinRepository
import com.cyletia.appos.domain.repositories.PotencyEnergyRepository
import com.cyletia.appos.domain.repositories.ReplacementReserveRepository
import com.cyletia.appos.domain.repositories.RetailPriceRepository
import com.cyletia.appos.domain.repositories.RetailTableRepository
import com.cyletia.appos.domain.repositories.TertiaryRepository

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.koin.core.module.Module
import org.koin.dsl.module

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * All fifteen service proxies share baseUrl. The two header values go only to HeaderInterceptor,
 * so every request made through this client passes through it. baseUrl is not checked here.
 * Retrofit validates it later, when the first service is created.
 */
class DataKoinConfiguration(
    internal val baseUrl: String,
    private val authHeader: String,
    private val authHeaderBeta: String,
) {

    /**
     * Each call builds a new Module object. The definitions capture this instance's baseUrl and
     * header values, so one configuration can feed several modules.
     */
    fun getModule(): Module = module {
        // Repositories are backed by their data sources
        single<MaxMinRepository> { MaxMinRepositoryImpl(get<MaxMinDataSource>()) }
        // Because repositories are single, each one is built once per Koin container. It keeps the
        // data source it received at that moment for the rest of the container's life.
        single<PotencyEnergyRepository> { PotencyEnergyRepositoryImpl(get<PotencyEnergyDataSource>()) }
        single<DemandRepository> { DemandRepositoryImpl(get<DemandDataSource>()) }
        single<RetailPriceRepository> { RetailPriceRepositoryImpl(get<RetailPriceDataSource>()) }
        single<BreakdownRepository> { BreakdownRepositoryImpl(get<BreakdownDataSource>()) }
        single<RetailTableRepository> { RetailTableRepositoryImpl(get<RetailTableDataSource>()) }
        single<GenerationRepository> { GenerationRepositoryImpl(get<GenerationDataSource>()) }
        single<ExchangesRepository> { ExchangesRepositoryImpl(get<ExchangesDataSource>()) }
        single<EmissionsRepository> { EmissionsRepositoryImpl(get<EmissionsDataSource>()) }
        single<DailyMarketRepository> { DailyMarketRepositoryImpl(get<DailyMarketDataSource>()) }
        single<ReplacementReserveRepository> { ReplacementReserveRepositoryImpl(get<ReplacementReserveDataSource>()) }
        single<TertiaryRepository> { TertiaryRepositoryImpl(get<TertiaryDataSource>()) }
        single<HelpRepository> { HelpRepositoryImpl(get<HelpDataSource>()) }
        single<FaqsRepository> { FaqsRepositoryImpl(get<FaqsDataSource>()) }
        single<ConfigParamsRepository> { ConfigParamsRepositoryImpl(get<ConfigParamsDataSource>()) }

        // factory builds a new data source on every get. The shown consumers are singleton
        // repositories, though, so each of these ends up created once per repository. The bare
        // get() takes its type from the constructor parameter, so that service type must be
        // registered below or resolution fails at runtime.
        factory<MaxMinDataSource> { MaxMinDataSource(get()) }
        factory<PotencyEnergyDataSource> { PotencyEnergyDataSource(get()) }
        factory<DemandDataSource> { DemandDataSource(get()) }
        factory<RetailPriceDataSource> { RetailPriceDataSource(get()) }
        factory<BreakdownDataSource> { BreakdownDataSource(get()) }
        factory<RetailTableDataSource> { RetailTableDataSource(get()) }
        factory<GenerationDataSource> { GenerationDataSource(get()) }
        factory<ExchangesDataSource> { ExchangesDataSource(get()) }
        factory<EmissionsDataSource> { EmissionsDataSource(get()) }
        factory<DailyMarketDataSource> { DailyMarketDataSource(get()) }
        factory<ReplacementReserveDataSource> { ReplacementReserveDataSource(get()) }
        factory<TertiaryDataSource> { TertiaryDataSource(get()) }
        factory<HelpDataSource> { HelpDataSource(get()) }
        factory<FaqsDataSource> { FaqsDataSource(get()) }
        factory<ConfigParamsDataSource> { ConfigParamsDataSource(get()) }

        // Each service is a singleton with its own Retrofit instance. All of them share the single
        // OkHttpClient, so they also share its connection pool, timeouts and interceptor chain.
        // Any service added here also needs a matching data source factory and repository single
        // above.
        single<MaxMinServices> { createApiClient<MaxMinServices>(get(), baseUrl) }
        single<PotencyEnergyServices> { createApiClient<PotencyEnergyServices>(get(), baseUrl) }
        single<DemandServices> { createApiClient<DemandServices>(get(), baseUrl) }
        single<RetailPriceServices> { createApiClient<RetailPriceServices>(get(), baseUrl) }
        single<BreakdownServices> { createApiClient<BreakdownServices>(get(), baseUrl) }
        single<RetailTableServices> { createApiClient<RetailTableServices>(get(), baseUrl) }
        single<GenerationServices> { createApiClient<GenerationServices>(get(), baseUrl) }
        single<ExchangesServices> { createApiClient<ExchangesServices>(get(), baseUrl) }
        single<EmissionsServices> { createApiClient<EmissionsServices>(get(), baseUrl) }
        single<DailyMarketServices> { createApiClient<DailyMarketServices>(get(), baseUrl) }
        single<ReplacementReserveServices> { createApiClient<ReplacementReserveServices>(get(), baseUrl) }
        single<HelpServices> { createApiClient<HelpServices>(get(), baseUrl) }
        single<FaqServices> { createApiClient<FaqServices>(get(), baseUrl) }
        single<TertiaryServices> { createApiClient<TertiaryServices>(get(), baseUrl) }
        single<ConfigParamsServices> { createApiClient<ConfigParamsServices>(get(), baseUrl) }

        // This single is declared last but is still available to the services above, because Koin
        // resolves it only when the first service proxy is created.
        single<OkHttpClient> { createOkHttpClient() }
    }

    /**
     * The function is inline with a reified T so that T::class.java is available at runtime
     * without passing a Class argument. Its baseUrl parameter shadows the property. Callers here
     * pass the property anyway, so the two always match.
     */
    private inline fun <reified T> createApiClient(
        okHttpClient: OkHttpClient,
        baseUrl: String
    ): T {
        // Retrofit.Builder.baseUrl throws IllegalArgumentException if the URL cannot be parsed or
        // its path does not end in a slash. Inside the single block, that exception surfaces as a
        // Koin instance-creation failure at the first get. The Moshi converter uses the shared
        // MoshiJsonParser.moshi, so custom adapters registered there apply to every service.
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(MoshiJsonParser.moshi))
            .client(okHttpClient)
            .build()
        // Retrofit returns a dynamic proxy, so T must be an interface, otherwise create throws.
        // Endpoint annotations are validated lazily, on the first call of each method rather than
        // here.
        return retrofit.create(T::class.java)
    }

    /**
     * Each call returns a new client with its own connection pool and dispatcher. Sharing one
     * client therefore relies on the single definition above, not on this function.
     */
    fun createOkHttpClient(): OkHttpClient {
        val interceptor = HttpLoggingInterceptor()
        // BASIC logs only the request and response lines, without headers or bodies.
        interceptor.level = HttpLoggingInterceptor.Level.BASIC

        // Connect and read timeouts are 15 seconds each, and the write timeout stays at OkHttp's
        // default. Application interceptors run in the order they are added. HeaderInterceptor
        // sees the request first, the logger sees it after the headers are applied, and
        // RetryInterceptor sits innermost, closest to the network. So anything RetryInterceptor
        // does happens below both header insertion and logging. Reordering these calls changes
        // what gets logged and whether retried requests carry the auth headers.
        return OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(HeaderInterceptor(authHeader, authHeaderBeta))
            .addInterceptor(interceptor)
            .addInterceptor(RetryInterceptor())
            .build()
    }
}
