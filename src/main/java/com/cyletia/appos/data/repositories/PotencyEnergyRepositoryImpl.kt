/*
 * Implements PotencyEnergyRepository as a thin pass-through to PotencyEnergyDataSource. Each of
 * the six queries takes only a startDate, forwards it to the data source method of the same name
 * and returns that Either unchanged. The methods come in pairs, a plain variant and a
 * Selfconsumption variant, for monthly installed potency, the monthly energy mix and the yearly
 * energy mix.
 */
package com.cyletia.appos.data.repositories

import arrow.core.Either
import com.cyletia.appos.data.datasources.PotencyEnergyDataSource
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.PotencyEnergyListDomain
import com.cyletia.appos.domain.repositories.PotencyEnergyRepository

class PotencyEnergyRepositoryImpl constructor(
    private val potencyEnergyDataSource: PotencyEnergyDataSource
): PotencyEnergyRepository {

    override suspend fun getInstalledPotencyMonthly(startDate: String): Either<Failure, PotencyEnergyListDomain> {
        return potencyEnergyDataSource.getInstalledPotencyMonthly(startDate)
    }

    /**
     * A Selfconsumption variant differs from its plain pair only in which data source method it
     * calls; the argument is identical.
     */
    override suspend fun getInstalledPotencyMonthlySelfconsumption(startDate: String): Either<Failure, PotencyEnergyListDomain> {
        return potencyEnergyDataSource.getInstalledPotencyMonthlySelfconsumption(startDate)
    }

    override suspend fun getMixEnergyMonthly(startDate: String): Either<Failure, PotencyEnergyListDomain> {
        return potencyEnergyDataSource.getMixEnergyMonthly(startDate)
    }

    override suspend fun getMixEnergyMonthlySelfconsumption(startDate: String): Either<Failure, PotencyEnergyListDomain> {
        return potencyEnergyDataSource.getMixEnergyMonthlySelfconsumption(startDate)
    }

    /**
     * The yearly queries also take only startDate; no end date is passed at this layer.
     */
    override suspend fun getMixEnergyYearly(startDate: String): Either<Failure, PotencyEnergyListDomain> {
        return potencyEnergyDataSource.getMixEnergyYearly(startDate)
    }

    override suspend fun getMixEnergyYearlySelfconsumption(startDate: String): Either<Failure, PotencyEnergyListDomain> {
        return potencyEnergyDataSource.getMixEnergyYearlySelfconsumption(startDate)
    }

}
