/*
 * Declares eleven parameterless suspending reads of configuration values, each returning an Arrow
 * Either whose left side is a Failure and whose right side is the matching domain model. None of
 * them takes arguments or depends on another, so callers can run them in any order.
 */
package com.cyletia.appos.domain.repositories

import arrow.core.Either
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
 * Every member is a suspend function, so it must be called from a coroutine or another suspend
 * function, and callers handle the Failure branch of the returned Either.
 */
interface ConfigParamsRepository {

	suspend fun getDateCMHistoricalData(): Either<Failure, DateCMHistoricalDataDomain>

	suspend fun getDateMAJLimitData(): Either<Failure, DateMAJLimitDataDomain>

	suspend fun getDatePVPC2TD(): Either<Failure, DatePVPC2TDDomain>

	suspend fun getDateSelfDemand(): Either<Failure, DateSelfDemandDomain>

	suspend fun getDateSelfEnergy(): Either<Failure, DateSelfEnergyDomain>

	suspend fun getDateSelfPotency(): Either<Failure, DateSelfPotencyDomain>

	suspend fun getDateTAHBeginData(): Either<Failure, DateTAHBeginDataDomain>

	suspend fun getDateVisionaQH(): Either<Failure, DateQHVisionaDomain>

	suspend fun getDateWholesalerQH(): Either<Failure, DateQHWholesalerDomain>

	suspend fun getMaintenance(): Either<Failure, MaintenanceDomain>

	suspend fun getVersioning(): Either<Failure, VersioningDomain>

}
