package com.cyletia.appos.requestsmanager

import android.content.Context
import android.util.Log

import arrow.core.Either

import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.data.datasources.local.ExchangesLocalDataSourceFile
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.Interconnection
import com.cyletia.appos.domain.usecases.exchanges.ExchangesInternationalUseCase
import com.cyletia.appos.domain.usecases.exchanges.ExchangesNationalUseCase
import com.cyletia.appos.mapper.toBorderBalanceData
import com.cyletia.appos.mapper.toBorderCapacityData
import com.cyletia.appos.mapper.toItemsTimeForViewModel
import com.cyletia.appos.mapper.toItemsValueForViewModel
import com.cyletia.appos.model.exchanges.ChangeMeasureTimeExchanges
import com.cyletia.appos.model.exchanges.ExchangesData
import com.cyletia.appos.model.exchanges.ExchangesId
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.enums.Category

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

import org.joda.time.DateTime
import org.koin.core.component.inject

/**
 * Gestor de peticiones para la categoría Intercambios. Solicitamos las peticiones de internacional y nacional.
 */
class ExchangesRequestManager(
    context: Context
) : BaseRequestManager(context) {

    /**
     * Resolved lazily by Koin on first access.
     */
    private val internationalsExchangesUseCase: ExchangesInternationalUseCase by inject()
    private val nationalsExchangesUseCase: ExchangesNationalUseCase by inject()

    override val category: Category = Category.EXCHANGES

    private lateinit var exchangesData: ExchangesData
    override val data: ExchangesData
        get() = exchangesData

    /**
     * Método que ejecuta el servicio internacional o nacional según [isInternational] y avisa mediante el callback
     * [callback] a [BaseRequestManager] del resultado.
     */
    suspend fun executeRequest(
        scope: CoroutineScope,
        isInternational: Boolean,
        dateTime: DateTime = DateUtilities.dateTimeNow
    ) {
        // Must run before anything below reads scope, dateTime or result.
        init(javaClass, scope, dateTime)

        val startDay = DateUtilities.getStartDayWithoutTimeToCallService(dateTime)
        val endDay = DateUtilities.getEndDayWithTimeToCallService(dateTime)

        // Start from empty data so values from a previous run are not kept.
        exchangesData = ExchangesData()
        try {
            if (isInternational) {
                getRequestInternational(startDay)
            } else {
                getRequestNational(startDay, endDay)
            }

        } catch (e: Exception) {
            // Any exception, including one rethrown by awaitAll, ends the run as a cancellation
            // reported below.
            cancelRequest()
        }

        if (result) {
            callback?.successRequest(category)
        } else {
            // Discard any partial data that succeeding requests wrote before another failed, so
            // callers never see a mix.
            exchangesData = ExchangesData()
            callback?.cancelRequest(category, message)
        }

    }

    /**
     * Obtiene de manera asíncrona los datos internacionales correspondientes a capacidad de fronteras y
     * saldo de fronteras.
     */
    private suspend fun getRequestInternational(startDay: String) {
        val jobs = mutableListOf<Deferred<Any>>()
        // A single job, but it goes through awaitAll so its exception reaches the catch in
        // executeRequest.
        jobs.add(scope.async { requestInternational(startDay) })

        // Esperamos a que se completen todas las llamadas asíncronas
        jobs.awaitAll()
        // Set only after awaitAll returns normally. If the job throws, this line is not reached.
        exchangesData.internationalData.setDateTimeLastUpdated(dateTime)
    }

    /**
     * Método que hace una llamada al api para obtener datos internacionales, según el caso de uso.
     * Si la respuesta es válida se procesa los datos, sino se avisa al callback [BaseRequestManager] de que algo ha fallado.
     */
    private suspend fun requestInternational(startDay: String) {
        // Skip the call if the run has already failed.
        if (!result) return

        val response = internationalsExchangesUseCase.invoke(ExchangesInternationalUseCase.Params.params(startDay))
        response.fold(
            {
                cancelRequest()
            },
            { interconnections ->
                interconnections?.interConnections?.forEach { interconnection ->
                    when (interconnection) {
                        is Interconnection.CAPList -> {
                            // Capacity entries are merged into the existing map. A later CAPList
                            // overwrites keys already present.
                            interconnection.toBorderCapacityData().map.forEach { map ->
                                exchangesData.internationalData.borderCapacityData.map[map.key] =
                                    map.value
                            }
                        }

                        is Interconnection.NHList -> {
                            // Balance data is replaced as a whole, so when several NHList entries
                            // arrive, the last one wins.
                            exchangesData.internationalData.borderBalanceData =
                                interconnection.toBorderBalanceData()
                        }

                        else -> {}
                    }
                }
            }
        )
    }

    /**
     * Obtiene de manera asíncrona los datos nacionales correspondientes los cuatro enlaces.
     */
    private suspend fun getRequestNational(startDay: String, endDay: String) {
        // The four links are requested concurrently, each as its own async job.
        val jobs = mutableListOf<Deferred<Any>>()
        jobs.add(
            scope.async {
                requestNational(
                    ExchangesId.NATIONAL_PENINSULA_MALLORCA,
                    startDay,
                    endDay
                )
            }
        )
        jobs.add(
            scope.async {
                requestNational(
                    ExchangesId.NATIONAL_MALLORCA_MENORCA,
                    startDay,
                    endDay
                )
            }
        )

        jobs.add(
            scope.async {
                requestNational(
                    ExchangesId.NATIONAL_MALLORCA_IBIZA,
                    startDay,
                    endDay
                )
            }
        )

        jobs.add(
            scope.async {
                requestNational(
                    ExchangesId.NATIONAL_IBIZA_FORMENTERA,
                    startDay,
                    endDay
                )
            }
        )

        // Esperamos a que se completen todas las llamadas asíncronas
        jobs.awaitAll()
        // Stamped only after all four links finish. awaitAll throws on the first failure and skips
        // this line.
        exchangesData.nationalData.setDateTimeLastUpdated(dateTime)
    }

    /**
     * Método que hace una llamada al api para obtener datos nacionales, segun el caso de uso y segun el id del enlace correspondiente.
     * Si la respuesta es válida se procesa los datos, sino se avisa al callback [BaseRequestManager] de que algo ha fallado.
     */
    private suspend fun requestNational(id: ExchangesId, startDay: String, endDay: String) {
        ExchangesId.NATIONAL_PENINSULA_MALLORCA
        // Skip the call once an earlier request has already cleared result. The concurrent links
        // all check this, so one failure stops those not yet started.
        if (!result || !id.isNational) return
        val response = nationalsExchangesUseCase.getNational(
            ExchangesNationalUseCase.Params.params(
                id.idCallRequest,
                startDay,
                endDay
            )
        )
        response.fold(
            {
                cancelRequest()
            },
            { indicatorDomain ->
                indicatorDomain?.let {
                    // Configuro el tiempo de medida de los datos
                    ChangeMeasureTimeExchanges.instance?.setTimeMeasureData(
                        it.indicator.time.toItemsTimeForViewModel())
                    // Los enlaces distintos de península-Mallorca se invierten de signo
                    if (id != ExchangesId.NATIONAL_PENINSULA_MALLORCA) {
                        it.indicator.values.forEach { map ->
                            if (map.value != 0.0) {
                                // Links other than peninsula-Mallorca are negated in place, before
                                // mapping, so 12.5 becomes -12.5. Zeros are skipped because 0.0 *
                                // -1 gives -0.0.
                                map.value *= -1
                            }
                        }
                    }
                    // Each link writes only its own id key, so the four concurrent requests fill
                    // separate entries.
                    exchangesData.nationalData.borderBalanceData.map[id] =
                        it.indicator.values.toItemsValueForViewModel()
                }
            }
        )
    }

    /**
     * Obtiene un archivo json de datos internacionales, procesa los datos y se recogen en el modelo [ExchangesData].
     */

    private fun getLocalRequestExchangeFile(id: Int) {
        ExchangesLocalDataSourceFile().getInternationalNacionalExchangesData(context, id)
            .onRight { interConnections ->
                Log.d("PATH", "RESPUESTA JSON FILE " + interConnections)
                // Same mapping as requestInternational, fed from the local file instead of the
                // API.
                interConnections?.interConnections?.forEach { interconnection ->
                    when (interconnection) {
                        is Interconnection.CAPList -> {
                            interconnection.toBorderCapacityData().map.forEach { map ->
                                exchangesData.internationalData.borderCapacityData.map[map.key] =
                                    map.value
                            }
                        }

                        is Interconnection.NHList -> {
                            exchangesData.internationalData.borderBalanceData =
                                interconnection.toBorderBalanceData()
                        }

                        else -> {}
                    }
                }
            }
            .onLeft {
                Failure.GenericFailure()
            }
    }
}
