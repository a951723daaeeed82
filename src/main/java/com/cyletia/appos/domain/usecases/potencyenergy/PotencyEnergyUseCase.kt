/*
 * Exposes six monthly and yearly potency and energy-mix queries as suspend calls. Each call takes
 * a Params, reads its startDate and hands it to the matching PotencyEnergyRepository method,
 * returning that repository's Either unchanged. A null Params goes straight to
 * Either.Left(GenericFailure) without touching the repository, so callers must build Params
 * through the companion factory first. No state is kept between calls beyond the injected
 * repository, so the methods can be called in any order.
 */
package com.cyletia.appos.domain.usecases.potencyenergy

import arrow.core.Either
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.PotencyEnergyListDomain
import com.cyletia.appos.domain.repositories.PotencyEnergyRepository
import com.cyletia.appos.domain.usecases.BaseUseCase

class PotencyEnergyUseCase constructor(
    private val potencyEnergyRepository: PotencyEnergyRepository
) : BaseUseCase<PotencyEnergyListDomain, PotencyEnergyUseCase.Params>() {

    override suspend fun run(params: Params?): Either<Failure, PotencyEnergyListDomain> {
        return Either.Left(Failure.GenericFailure())
    }

    suspend fun getInstalledPotencyMonthly(params: Params?): Either<Failure, PotencyEnergyListDomain> {
        // The return inside let is a non-local return from the enclosing function, because let is
        // inline, so the Left below is reached only when params is null; the same pattern repeats
        // in every query method here.
        params?.let {
            return potencyEnergyRepository.getInstalledPotencyMonthly(it.startDate)
        }
        return Either.Left(Failure.GenericFailure())
    }

    suspend fun getInstalledPotencyMonthlySelfconsumption(params: Params?): Either<Failure, PotencyEnergyListDomain> {
        params?.let {
            return potencyEnergyRepository.getInstalledPotencyMonthlySelfconsumption(it.startDate)
        }
        return Either.Left(Failure.GenericFailure())
    }

    suspend fun getMixEnergyMonthly(params: Params?): Either<Failure, PotencyEnergyListDomain> {
        params?.let {
            return potencyEnergyRepository.getMixEnergyMonthly(it.startDate)
        }
        return Either.Left(Failure.GenericFailure())
    }

    suspend fun getMixEnergyMonthlySelfconsumption(params: Params?): Either<Failure, PotencyEnergyListDomain> {
        params?.let {
            return potencyEnergyRepository.getMixEnergyMonthlySelfconsumption(it.startDate)
        }
        return Either.Left(Failure.GenericFailure())
    }

    suspend fun getMixEnergyYearly(params: Params?): Either<Failure, PotencyEnergyListDomain> {
        params?.let {
            return potencyEnergyRepository.getMixEnergyYearly(it.startDate)
        }
        return Either.Left(Failure.GenericFailure())
    }

    suspend fun getMixEnergyYearlySelfconsumption(params: Params?): Either<Failure, PotencyEnergyListDomain> {
        params?.let {
            return potencyEnergyRepository.getMixEnergyYearlySelfconsumption(it.startDate)
        }
        return Either.Left(Failure.GenericFailure())
    }

    /**
     * The private constructor leaves the companion params factory as the only way to build an
     * instance, and startDate is passed on to the repository as given, with no format check here.
     */
    class Params private constructor(
        val startDate: String
    ) {
        companion object {
            fun params(startDate: String): Params = Params(startDate)
        }
    }
}
