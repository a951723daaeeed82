/*
 * Wraps six service requests for installed potency and energy mix figures and returns each result
 * as Either<Failure, PotencyEnergyListDomain>. The requests cover monthly and yearly periods, each
 * with a self-consumption variant, and each takes only startDate. Each method passes startDate to
 * its service call and hands the returned value to the inherited requestApi, together with a
 * mapping lambda. The lambda sends a non-null body to one of the private top-level overloads at
 * the end of the file, and those forward to the network mapper extensions. Nothing is stored
 * besides the injected services.
 */
package com.cyletia.appos.data.datasources

import arrow.core.Either
import com.cyletia.appos.data.base.BaseDataSource
import com.cyletia.appos.data.network.mapper.toEnergyNationalMonthlyDomain
import com.cyletia.appos.data.network.mapper.toEnergyNationalYearlyDomain
import com.cyletia.appos.data.network.mapper.toPotencyNationalMonthlyDomain
import com.cyletia.appos.data.network.model.InstalledPotencyMonthlyListData
import com.cyletia.appos.data.network.model.InstalledPotencyMonthlySelfconsumptionListData
import com.cyletia.appos.data.network.model.MixEnergyMonthlyListData
import com.cyletia.appos.data.network.model.MixEnergyMonthlySelfconsumptionListData
import com.cyletia.appos.data.network.model.MixEnergyYearlyListData
import com.cyletia.appos.data.network.model.MixEnergyYearlySelfconsumptionListData
import com.cyletia.appos.data.network.services.PotencyEnergyServices
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.PotencyEnergyListDomain

class PotencyEnergyDataSource(
    private val potencyEnergyServices: PotencyEnergyServices
) : BaseDataSource() {

    /**
     * The service call is evaluated as an argument before requestApi is entered. The lambda's
     * it?.let returns null for a null body instead of calling the mapper, and requestApi decides
     * what that null becomes.
     */
    suspend fun getInstalledPotencyMonthly(
        startDate: String,
    ): Either<Failure, PotencyEnergyListDomain> {
        return requestApi(potencyEnergyServices.getInstalledPotencyMonthly(startDate = startDate),
            { it?.let { it1 -> toPotencyNationalMonthlyDomain(it = it1) } }
        )
    }

    /**
     * The self-consumption request reuses the potency mapper name. The static type of the service
     * result picks which overload runs, and both overloads produce the same
     * PotencyEnergyListDomain shape.
     */
    suspend fun getInstalledPotencyMonthlySelfconsumption(
        startDate: String,
    ): Either<Failure, PotencyEnergyListDomain> {
        return requestApi(
            potencyEnergyServices.getInstalledPotencyMonthlySelfconsumption(startDate = startDate),
            { it?.let { it1 -> toPotencyNationalMonthlyDomain(it = it1) } }
        )
    }

    /**
     * Energy mix data goes through the energy mapper rather than the potency one, but it still
     * yields PotencyEnergyListDomain.
     */
    suspend fun getMixEnergyMonthly(
        startDate: String,
    ): Either<Failure, PotencyEnergyListDomain> {
        return requestApi(potencyEnergyServices.getMixEnergyMonthly(startDate = startDate),
            { it?.let { it1 -> toEnergyNationalMonthlyDomain(it = it1) } }
        )
    }

    suspend fun getMixEnergyMonthlySelfconsumption(
        startDate: String,
    ): Either<Failure, PotencyEnergyListDomain> {
        return requestApi(
            potencyEnergyServices.getMixEnergyMonthlySelfconsumption(startDate = startDate),
            { it?.let { it1 -> toEnergyNationalMonthlyDomain(it = it1) } }
        )
    }

    /**
     * The yearly requests keep the startDate parameter and differ from the monthly ones only in
     * calling toEnergyNationalYearlyDomain.
     */
    suspend fun getMixEnergyYearly(
        startDate: String,
    ): Either<Failure, PotencyEnergyListDomain> {
        return requestApi(potencyEnergyServices.getMixEnergyYearly(startDate = startDate),
            { it?.let { it1 -> toEnergyNationalYearlyDomain(it = it1) } }
        )
    }

    suspend fun getMixEnergyYearlySelfconsumption(
        startDate: String,
    ): Either<Failure, PotencyEnergyListDomain> {
        return requestApi(potencyEnergyServices.getMixEnergyYearlySelfconsumption(startDate = startDate),
            { it?.let { it1 -> toEnergyNationalYearlyDomain(it = it1) } }
        )
    }
}

/**
 * The calls above name the mapped data as an argument; these hand it to the matching mapper.
 */
private fun toPotencyNationalMonthlyDomain(it: InstalledPotencyMonthlyListData): PotencyEnergyListDomain =
    it.toPotencyNationalMonthlyDomain()

/**
 * These overloads share names and differ only by parameter type. A call written without a
 * receiver, as in the lambdas, reaches them rather than the imported extensions.
 */
private fun toPotencyNationalMonthlyDomain(it: InstalledPotencyMonthlySelfconsumptionListData): PotencyEnergyListDomain =
    it.toPotencyNationalMonthlyDomain()

private fun toEnergyNationalMonthlyDomain(it: MixEnergyMonthlyListData): PotencyEnergyListDomain =
    it.toEnergyNationalMonthlyDomain()

private fun toEnergyNationalMonthlyDomain(it: MixEnergyMonthlySelfconsumptionListData): PotencyEnergyListDomain =
    it.toEnergyNationalMonthlyDomain()

private fun toEnergyNationalYearlyDomain(it: MixEnergyYearlyListData): PotencyEnergyListDomain =
    it.toEnergyNationalYearlyDomain()

/**
 * For example, a MixEnergyYearlySelfconsumptionListData body resolves to this overload and is
 * mapped by its own toEnergyNationalYearlyDomain extension.
 */
private fun toEnergyNationalYearlyDomain(it: MixEnergyYearlySelfconsumptionListData): PotencyEnergyListDomain =
    it.toEnergyNationalYearlyDomain()
