/*
 * Loads the saved config-param data from Session and refreshes it with eleven use-case calls that
 * run concurrently in the caller's scope. It saves the data back only when result is still true
 * afterwards. executeRequest drives the flow: it calls init, loads the shared ConfigParamsData,
 * runs getRequest and then reports to the callback. Every request method writes into that one
 * shared object. On a Left it writes a default, and on a Right it writes only a non-null payload.
 * Any exception raised while the calls run is routed to cancelRequest, and the callback then gets
 * successRequest or cancelRequest with this category.
 */
package com.cyletia.appos.requestsmanager

import android.content.Context
import arrow.core.Either
import com.cyletia.appos.base.BaseRequestManager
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
import com.cyletia.appos.model.configparams.ConfigParamsData
import com.cyletia.appos.model.configparams.MaintenanceData
import com.cyletia.appos.model.configparams.VersioningData
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.DateUtilities.Companion.toDateTimeFromServiceUtcConvertedGMT
import com.cyletia.appos.utility.enums.Category
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import org.koin.core.component.inject

/**
 * Class that request all config params, dates limits
 */
class ConfigParamsRequestManager(context: Context): BaseRequestManager(context) {

    /**
     * The use cases are declared with Koin's lazy inject, so each is resolved on its first access,
     * which happens inside the async blocks of getRequest.
     */
    val configParamDatePVPC2TDUseCase by inject<ConfigParamDatePVPC2TDUseCase>()
    val configParamDateQHVisiona by inject<ConfigParamDateQHVisionaUseCase>()
    val configParamDateQHWholesaler by inject<ConfigParamDateQHWholesalerUseCase>()
    val configParamDateCMHistoricalData by inject<ConfigParamDateCMHistoricalDataUseCase>()
    val configParamDateSelfDemandChange by inject<ConfigParamDateSelfDemandUseCase>()
    val configParamDateSelfPotencyChange by inject<ConfigParamDateSelfPotencyUseCase>()
    val configParamDateSelfEnergyChange by inject<ConfigParamDateSelfEnergyUseCase>()
    val configParamDateMAJLimitChange by inject<ConfigParamDateMAJLimitDataUseCase>()
    val configParamDateTAHBeginChange by inject<ConfigParamDateTAHBeginDataUseCase>()
    val configParamVersioningUseCase by inject<ConfigParamVersioningUseCase>()
    val configParamMaintenanceUseCase by inject<ConfigParamMaintenanceUseCase>()
    /**
     * This is lateinit, so reading data before executeRequest has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var configParamsData: ConfigParamsData

    /**
     * This category is passed to every callback, whether the request succeeds or is cancelled.
     */
    override val category: Category = Category.CONFIG_PARAMS

    /**
     * This returns the same instance the request methods change, so a caller reading it during a
     * run may see some fields updated and others still cached.
     */
    override val data: ConfigParamsData get() = configParamsData

    /**
     * Execute request
     */
    suspend fun executeRequest(scope: CoroutineScope) {
        // init is called before any other step, with this class and the caller's scope.
        init(this::class.java, scope)
        // The run starts from the saved copy, so a field whose call returns a Right with a null
        // value keeps its cached value and is not cleared.
        configParamsData = Session.getConfigParamsData(context)
        // Any exception from getRequest goes to cancelRequest instead of propagating, including a
        // child failure that awaitAll rethrows, so the branch below only has to read result.
        try{ getRequest() } catch (ex: Exception) { cancelRequest() }
        // The data is saved only on success. On failure, storage keeps the previous copy, even
        // though the in-memory object may already hold some new values.
        if (result) {
            Session.saveConfigParamsData(context, configParamsData)
            callback?.successRequest(category)
        } else callback?.cancelRequest(category, message)
    }

    /**
     * Request that get all data from the different api calls
     */
    private suspend fun getRequest(){
        // Running inside scope makes each async a coroutine of the caller's scope, and this
        // suspend function does not return until awaitAll resumes.
        scope.run {
            // All eleven calls start together and finish in any order; each one writes a different
            // part of configParamsData. awaitAll waits for every one of them and rethrows the
            // first failure.
            listOf(
                async { requestDatePVPC2TD() },
                async { requestDateQHVisiona() },
                async { requestDateQHWholesaler() },
                async { requestDateCMHistoricalData() },
                async { requestDateSelfDemand() },
                async { requestDateSelfPotency() },
                async { requestDateSelfEnergy() },
                async { requestDateMAJ() },
                async { requestDateTAH() },
                async { requestVersioning() },
                async { requestMaintenance() }
            ).awaitAll()
        }
    }

    private suspend fun requestDatePVPC2TD(){
        // A call is skipped when result is already false as its coroutine starts. Because all
        // eleven start together, this mostly matters when result was false before getRequest
        // began.
        if(!result) return
        // Left means the use case failed, so a built-in default date replaces the cached one
        // rather than leaving it as it was.
        when(val response = configParamDatePVPC2TDUseCase(ConfigParamDatePVPC2TDUseCase.Params.params())){
            is Either.Left -> {
                configParamsData.setDateTimePVPC2TD(DateUtilities.RangeDate.getDateTimePVPV2TDDefault())
            }
            is Either.Right -> {
                // A Right with a null value changes nothing, so the date loaded from Session stays
                // in place.
                response.value?.let {
                    configParamsData.setDateTimePVPC2TD(it.datePVPC2TD)
                }
            }
        }
    }

    private suspend fun requestDateQHVisiona(){
        if(!result) return
        // This follows the same rule: a default date on Left, and on Right the server's change
        // date, applied only when the value is not null.
        when(val response = configParamDateQHVisiona(ConfigParamDateQHVisionaUseCase.Params.params())){
            is Either.Left -> {
                configParamsData.setDateTimeQHVisiona(DateUtilities.RangeDate.getDateTimeQHChangeDefault())
            }
            is Either.Right -> {
                response.value?.let {
                    configParamsData.setDateTimeQHVisiona(it.visionaChangeDate)
                }
            }
        }
    }

    private suspend fun requestDateQHWholesaler(){
        if(!result) return
        // On Left the default from getDateTimeQHWholesalerDefaul is used, and on Right the value
        // from wholesaleQHChangeDate.
        when(val response = configParamDateQHWholesaler(ConfigParamDateQHWholesalerUseCase.Params.params())){
            is Either.Left -> {
                configParamsData.setDateTimeQHWholesaler(DateUtilities.RangeDate.getDateTimeQHWholesalerDefaul())
            }
            is Either.Right -> {
                response.value?.let {
                    configParamsData.setDateTimeQHWholesaler(it.wholesaleQHChangeDate)
                }
            }
        }
    }

    private suspend fun requestDateCMHistoricalData(){
        if(!result) return
        // On Left this field gets getDateCMHistoricalDataDefault, and on Right the
        // dateCMHistoricalData from the response.
        when(val response = configParamDateCMHistoricalData(ConfigParamDateCMHistoricalDataUseCase.Params.params())){
            is Either.Left -> {
                configParamsData.setDateCMHistoricalData(DateUtilities.RangeDate.getDateCMHistoricalDataDefault())
            }
            is Either.Right -> {
                response.value?.let {
                    configParamsData.setDateCMHistoricalData(it.dateCMHistoricalData)
                }
            }
        }
    }

    private suspend fun requestDateSelfDemand(){
        if(!result) return
        // This works like the other date requests, but the fallback is getDateTimeSelfDemand.
        when(val response = configParamDateSelfDemandChange(ConfigParamDateSelfDemandUseCase.Params.params())){
            is Either.Left -> {
                configParamsData.setDateTimeSelfDemand(DateUtilities.RangeDate.getDateTimeSelfDemand())
            }
            is Either.Right -> {
                response.value?.let {
                    configParamsData.setDateTimeSelfDemand(it.selfDemandChangeDate)
                }
            }
        }
    }

    private suspend fun requestDateSelfPotency(){
        if(!result) return
        // The fallback here is getDateTimeSelfPotency, and a null Right value keeps the cached
        // date.
        when(val response = configParamDateSelfPotencyChange(ConfigParamDateSelfPotencyUseCase.Params.params())){
            is Either.Left -> {
                configParamsData.setDateTimeSelfPotency(DateUtilities.RangeDate.getDateTimeSelfPotency())
            }
            is Either.Right -> {
                response.value?.let {
                    configParamsData.setDateTimeSelfPotency(it.selfPotencyChangeDate)
                }
            }
        }
    }

    private suspend fun requestDateSelfEnergy(){
        if(!result) return
        // The fallback here is getDateTimeSelfEnergy, and a null Right value keeps the cached
        // date.
        when(val response = configParamDateSelfEnergyChange(ConfigParamDateSelfEnergyUseCase.Params.params())){
            is Either.Left -> {
                configParamsData.setDateTimeSelfEnergy(DateUtilities.RangeDate.getDateTimeSelfEnergy())
            }
            is Either.Right -> {
                response.value?.let {
                    configParamsData.setDateTimeSelfEnergy(it.selfEnergyChangeDate)
                }
            }
        }
    }

    private suspend fun requestDateMAJ(){
        if(!result) return
        // On Left setDateMAJHistoricalData gets getDateMAJLimitDataDefault, and on Right the
        // dateMAJLimitData from the response.
        when(val response = configParamDateMAJLimitChange(ConfigParamDateMAJLimitDataUseCase.Params.params())){
            is Either.Left -> {
                configParamsData.setDateMAJHistoricalData(DateUtilities.RangeDate.getDateMAJLimitDataDefault())
            }
            is Either.Right -> {
                response.value?.let {
                    configParamsData.setDateMAJHistoricalData(it.dateMAJLimitData)
                }
            }
        }
    }

    private suspend fun requestDateTAH(){
        if(!result) return
        // On Left this field gets getDateTAHBeginDateDataDefault, and on Right the
        // dateTAHBeginData from the response.
        when(val response = configParamDateTAHBeginChange(ConfigParamDateTAHBeginDataUseCase.Params.params())){
            is Either.Left -> {
                configParamsData.setDateTAHBeginData(DateUtilities.RangeDate.getDateTAHBeginDateDataDefault())
            }
            is Either.Right -> {
                response.value?.let {
                    configParamsData.setDateTAHBeginData(it.dateTAHBeginData)
                }
            }
        }
    }

    private suspend fun requestVersioning(){
        if(!result) return
        when(val response = configParamVersioningUseCase(ConfigParamVersioningUseCase.Params.params())){
            is Either.Left -> {
                // On failure the whole versioning object is replaced with a new VersioningData,
                // which drops the cached minimum and recommended values.
                configParamsData.versioningData = VersioningData()
            }
            is Either.Right -> {
                response.value?.let {
                    // On success the existing versioningData is updated in place, field by field,
                    // so any fields not set here keep their cached values.
                    configParamsData.versioningData.minimum = it.minimum
                    configParamsData.versioningData.recommended = it.recommended
                }
            }
        }
    }

    private suspend fun requestMaintenance(){
        if(!result) return
        when(val response = configParamMaintenanceUseCase(ConfigParamMaintenanceUseCase.Params.params())){
            is Either.Left -> {
                // On failure the maintenance window is replaced with a new MaintenanceData, which
                // drops the cached start and end.
                configParamsData.maintenanceData = MaintenanceData()
            }
            is Either.Right -> {
                response.value?.let {
                    // The service sends start and end as UTC strings. Each one is converted with
                    // toDateTimeFromServiceUtcConvertedGMT before it is stored in the existing
                    // maintenanceData.
                    configParamsData.maintenanceData.setDateTimeStart(it.startDateUtc.toDateTimeFromServiceUtcConvertedGMT())
                    configParamsData.maintenanceData.setDateTimeEnd(it.endDateUtc.toDateTimeFromServiceUtcConvertedGMT())
                }
            }
        }
    }
}
