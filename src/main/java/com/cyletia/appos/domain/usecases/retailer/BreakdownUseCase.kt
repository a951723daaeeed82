/*
 * Fetches breakdown data for a date, either as a flat list or per territory, by passing
 * Params.date unchanged to BreakdownRepository and returning its Either as is. Both queries fall
 * back to Either.Left(GenericFailure) when Params is null. The two queries differ in their Right
 * type.
 */
package com.cyletia.appos.domain.usecases.retailer

import arrow.core.Either
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.BreakdownListDomain
import com.cyletia.appos.domain.model.BreakdownTerritoryListDomain
import com.cyletia.appos.domain.repositories.BreakdownRepository
import com.cyletia.appos.domain.usecases.BaseUseCase

class BreakdownUseCase constructor(
    private val breakdownRepository: BreakdownRepository
) : BaseUseCase<BreakdownListDomain, BreakdownUseCase.Params>() {

    override suspend fun run(params: Params?): Either<Failure, BreakdownListDomain> {
        return Either.Left(Failure.GenericFailure())
    }

    suspend fun getBreakdown(params: Params?): Either<Failure, BreakdownListDomain> {
        params?.let {
            return breakdownRepository.getBreakdown(it.date)
        }
        return Either.Left(Failure.GenericFailure())
    }

    suspend fun getBreakdownTerritory(params: Params?): Either<Failure, BreakdownTerritoryListDomain> {
        params?.let {
            return breakdownRepository.getBreakdownTerritory(it.date)
        }
        return Either.Left(Failure.GenericFailure())
    }

    /**
     * Instances can be built only through the companion params factory, and the date string is
     * forwarded to the repository exactly as given.
     */
    class Params private constructor(
        val date: String
    ) {
        companion object {
            fun params(date: String): Params = Params(date)
        }
    }
}
