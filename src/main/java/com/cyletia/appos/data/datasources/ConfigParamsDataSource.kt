/*
 * Fetches configuration parameters from remote services and turns each result into a domain model,
 * wrapped in an Either whose left side is a Failure. Every public method passes two things to
 * requestApi, which is inherited from BaseDataSource: the value returned by a ConfigParamsServices
 * call and a mapping lambda. requestApi then builds the Either. The class keeps no state between
 * calls, so the methods can run in any order. Methods come in pairs, each with a Test twin that
 * calls the service's test counterpart but uses the same converter, so both return the same domain
 * type.
 */
package com.cyletia.appos.data.datasources

import arrow.core.Either
import com.cyletia.appos.data.base.BaseDataSource
import com.cyletia.appos.data.network.mapper.toDateCMHistoricalDataDomain
import com.cyletia.appos.data.network.mapper.toDateMAJLimitDataDomain
import com.cyletia.appos.data.network.mapper.toDatePVPC2TDDomain
import com.cyletia.appos.data.network.mapper.toDateQHVisionaDomain
import com.cyletia.appos.data.network.mapper.toDateQHWholesalerDomain
import com.cyletia.appos.data.network.mapper.toDateSelfDemandDomain
import com.cyletia.appos.data.network.mapper.toDateSelfEnergyDomain
import com.cyletia.appos.data.network.mapper.toDateSelfPotencyDomain
import com.cyletia.appos.data.network.mapper.toDateTAHBeginDataDomain
import com.cyletia.appos.data.network.mapper.toMaintenanceDomain
import com.cyletia.appos.data.network.mapper.toVersioningDomain
import com.cyletia.appos.data.network.services.ConfigParamsServices
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.DateCMHistoricalDataDomain
import com.cyletia.appos.domain.model.DateMAJLimitDataDomain
import com.cyletia.appos.domain.model.DatePVPC2TDDomain
import com.cyletia.appos.domain.model.DateQHVisionaDomain
import com.cyletia.appos.domain.model.DateQHWholesalerDomain
import com.cyletia.appos.domain.model.DateSelfDemandDomain
import com.cyletia.appos.domain.model.DateSelfEnergyDomain
import com.cyletia.appos.domain.model.DateSelfPotencyDomain
import com.cyletia.appos.domain.model.DateTAHBeginDataDomain
import com.cyletia.appos.domain.model.MaintenanceDomain
import com.cyletia.appos.domain.model.VersioningDomain

/**
 * The only field is the injected service. This class adds no caching, retry or fallback of its
 * own, so any such behaviour lives in requestApi or in the service.
 */
class ConfigParamsDataSource constructor(
    private val configParamsServices: ConfigParamsServices
) : BaseDataSource(){

    /**
     * The service call is written as an argument, so it runs while arguments are evaluated, before
     * the body of requestApi starts. requestApi therefore receives the call's result, not a call
     * it could defer or repeat. The mapper uses a safe call, so null input maps to null instead of
     * throwing a NullPointerException inside this lambda.
     */
    suspend fun getDatePVPC2TD(): Either<Failure, DatePVPC2TDDomain>{
        return requestApi(
            call = configParamsServices.getDatePVPC2TD(),
            mapper = {it?.toDatePVPC2TDDomain()}
        )
    }

    /**
     * Shares toDatePVPC2TDDomain with getDatePVPC2TD. Switching a caller between the live and test
     * sources needs no change to code that consumes DatePVPC2TDDomain.
     */
    suspend fun getDatePVPC2TDTest(): Either<Failure, DatePVPC2TDDomain>{
        return requestApi(
            call = configParamsServices.getDatePVPC2TDTest(),
            mapper = {it?.toDatePVPC2TDDomain()}
        )
    }

    /**
     * Changing toDateQHVisionaDomain changes both this method and getDateQHVisionaTest, because
     * the two share that converter.
     */
    suspend fun getDateQHVisiona(): Either<Failure, DateQHVisionaDomain>{
        return requestApi(
            call = configParamsServices.getDateQHVisiona(),
            mapper = {it?.toDateQHVisionaDomain()}
        )
    }

    suspend fun getDateQHVisionaTest(): Either<Failure, DateQHVisionaDomain>{
        return requestApi(
            call = configParamsServices.getDateQHVisionaTest(),
            mapper = {it?.toDateQHVisionaDomain()}
        )
    }

    /**
     * Same pattern as the other date lookups. Only the service method and converter differ, so a
     * new parameter is added by pairing a new service call with its mapper in the same way.
     */
    suspend fun getDateQHWholesaler(): Either<Failure, DateQHWholesalerDomain>{
        return requestApi(
            call = configParamsServices.getDateQHWholesaler(),
            mapper = {it?.toDateQHWholesalerDomain()}
        )
    }

    suspend fun getDateQHWholesalerTest(): Either<Failure, DateQHWholesalerDomain>{
        return requestApi(
            call = configParamsServices.getDateQHWholesalerTest(),
            mapper = {it?.toDateQHWholesalerDomain()}
        )
    }

    /**
     * The live and test variants of each lookup differ only in the service method they call. The
     * mapping and the Either contract stay identical.
     */
    suspend fun getDateCMHistoricalData(): Either<Failure, DateCMHistoricalDataDomain>{
        return requestApi(
            call = configParamsServices.getDateCMHistoricalData(),
            mapper = {it?.toDateCMHistoricalDataDomain()}
        )
    }

    suspend fun getDateCMHistoricalDataTest(): Either<Failure, DateCMHistoricalDataDomain>{
        return requestApi(
            call = configParamsServices.getDateCMHistoricalDataTest(),
            mapper = {it?.toDateCMHistoricalDataDomain()}
        )
    }

    suspend fun getDateSelfDemand(): Either<Failure, DateSelfDemandDomain>{
        return requestApi(
            call = configParamsServices.getDateSelfDemand(),
            mapper = {it?.toDateSelfDemandDomain()}
        )
    }

    suspend fun getDateSelfDemandTest(): Either<Failure, DateSelfDemandDomain>{
        return requestApi(
            call = configParamsServices.getDateSelfDemandTest(),
            mapper = {it?.toDateSelfDemandDomain()}
        )
    }

    /**
     * This method and getDateSelfPotencyTest both return DateSelfPotencyDomain. A failure in
     * either arrives as whatever Failure requestApi produces, not as an exception from this class.
     */
    suspend fun getDateSelfPotency(): Either<Failure, DateSelfPotencyDomain>{
        return requestApi(
            call = configParamsServices.getDateSelfPotency(),
            mapper = {it?.toDateSelfPotencyDomain()}
        )
    }

    suspend fun getDateSelfPotencyTest(): Either<Failure, DateSelfPotencyDomain>{
        return requestApi(
            call = configParamsServices.getDateSelfPotencyTest(),
            mapper = {it?.toDateSelfPotencyDomain()}
        )
    }

    suspend fun getDateSelfEnergy(): Either<Failure, DateSelfEnergyDomain>{
        return requestApi(
            call = configParamsServices.getDateSelfEnergy(),
            mapper = {it?.toDateSelfEnergyDomain()}
        )
    }

    suspend fun getDateSelfEnergyTest(): Either<Failure, DateSelfEnergyDomain>{
        return requestApi(
            call = configParamsServices.getDateSelfEnergyTest(),
            mapper = {it?.toDateSelfEnergyDomain()}
        )
    }

    /**
     * The type parameter of requestApi is fixed by the declared return type, so the mapper must
     * yield a DateMAJLimitDataDomain or null.
     */
    suspend fun getDateMAJLimitData(): Either<Failure, DateMAJLimitDataDomain>{
        return requestApi(
            call = configParamsServices.getDateMAJLimitData(),
            mapper = {it?.toDateMAJLimitDataDomain()}
        )
    }

    suspend fun getDateMAJLimitDataTest(): Either<Failure, DateMAJLimitDataDomain>{
        return requestApi(
            call = configParamsServices.getDateMAJLimitDataTest(),
            mapper = {it?.toDateMAJLimitDataDomain()}
        )
    }

    suspend fun getDateTAHBeginData(): Either<Failure, DateTAHBeginDataDomain>{
        return requestApi(
            call = configParamsServices.getDateTAHBeginData(),
            mapper = {it?.toDateTAHBeginDataDomain()}
        )
    }

    suspend fun getDateTAHBeginDataTest(): Either<Failure, DateTAHBeginDataDomain>{
        return requestApi(
            call = configParamsServices.getDateTAHBeginDataTest(),
            mapper = {it?.toDateTAHBeginDataDomain()}
        )
    }

    /**
     * Versioning uses the same requestApi pattern as the date lookups. Any comparison of versions
     * is left to the caller, because this method only fetches and converts.
     */
    suspend fun getVersioning(): Either<Failure, VersioningDomain>{
        return requestApi(
            call = configParamsServices.getVersioning(),
            mapper = {it?.toVersioningDomain()}
        )
    }

    suspend fun getVersioningTest(): Either<Failure, VersioningDomain>{
        return requestApi(
            call = configParamsServices.getVersioningTest(),
            mapper = {it?.toVersioningDomain()}
        )
    }

    /**
     * Maintenance status is fetched on every call with no stored copy, so callers that poll it get
     * a fresh request through the service each time.
     */
    suspend fun getMaintenance(): Either<Failure, MaintenanceDomain>{
        return requestApi(
            call = configParamsServices.getMaintenance(),
            mapper = {it?.toMaintenanceDomain()}
        )
    }

    /**
     * This is the last test twin. Like the rest, it reuses the live converter, here
     * toMaintenanceDomain.
     */
    suspend fun getMaintenanceTest(): Either<Failure, MaintenanceDomain>{
        return requestApi(
            call = configParamsServices.getMaintenanceTest(),
            mapper = {it?.toMaintenanceDomain()}
        )
    }

}
