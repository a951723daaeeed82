/*
 * Implements ConfigParamsRepository as a pass-through over ConfigParamsDataSource. Each suspend
 * method takes no arguments, calls one data source method and returns its Either<Failure, …> as
 * is. Nothing is cached, so every call reaches the data source again, and any Failure produced
 * there reaches callers unchanged.
 */
package com.cyletia.appos.data.repositories

import arrow.core.Either
import com.cyletia.appos.data.datasources.ConfigParamsDataSource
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
import com.cyletia.appos.domain.repositories.ConfigParamsRepository

class ConfigParamsRepositoryImpl(
    private val configParamsDataSource: ConfigParamsDataSource
) : ConfigParamsRepository {

    /**
     * The domain type returned here is the data source's own, so no conversion happens in this
     * layer.
     */
    override suspend fun getDatePVPC2TD(): Either<Failure, DatePVPC2TDDomain> =
        configParamsDataSource.getDatePVPC2TD()

    /**
     * The names differ in word order: VisionaQH here maps to getDateQHVisiona on the data source.
     * Keep this mapping when renaming either side.
     */
    override suspend fun getDateVisionaQH(): Either<Failure, DateQHVisionaDomain> =
        configParamsDataSource.getDateQHVisiona()

    /**
     * Same word-order difference: WholesalerQH here maps to getDateQHWholesaler on the data
     * source.
     */
    override suspend fun getDateWholesalerQH(): Either<Failure, DateQHWholesalerDomain> =
        configParamsDataSource.getDateQHWholesaler()

    override suspend fun getDateCMHistoricalData(): Either<Failure,
            DateCMHistoricalDataDomain> =
        configParamsDataSource.getDateCMHistoricalData()

    override suspend fun getDateSelfDemand(): Either<Failure, DateSelfDemandDomain> =
        configParamsDataSource.getDateSelfDemand()

    override suspend fun getDateSelfPotency(): Either<Failure, DateSelfPotencyDomain> =
        configParamsDataSource.getDateSelfPotency()

    override suspend fun getDateSelfEnergy(): Either<Failure, DateSelfEnergyDomain> =
        configParamsDataSource.getDateSelfEnergy()

    override suspend fun getDateMAJLimitData(): Either<Failure, DateMAJLimitDataDomain> =
        configParamsDataSource.getDateMAJLimitData()

    override suspend fun getDateTAHBeginData(): Either<Failure, DateTAHBeginDataDomain> =
        configParamsDataSource.getDateTAHBeginData()

    /**
     * Versioning and maintenance data are fetched the same way as the date parameters, each
     * through a single data source call with no arguments.
     */
    override suspend fun getVersioning(
    ): Either<Failure, VersioningDomain> =
        configParamsDataSource.getVersioning()

    override suspend fun getMaintenance(
    ): Either<Failure, MaintenanceDomain> =
        configParamsDataSource.getMaintenance()

}
