/*
 * Fetches breakdown data for a given date from BreakdownServices and turns the response into
 * domain models. Each request goes through the inherited requestApi, so both methods return
 * Either<Failure, T>.
 */
package com.cyletia.appos.data.datasources

import arrow.core.Either
import com.cyletia.appos.data.base.BaseDataSource
import com.cyletia.appos.data.network.mapper.toBreakdownListDomain
import com.cyletia.appos.data.network.mapper.toBreakdownTerritoryListDomain
import com.cyletia.appos.data.network.services.BreakdownServices
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.BreakdownListDomain
import com.cyletia.appos.domain.model.BreakdownTerritoryListDomain

class BreakdownDataSource(
    private val breakdownServices: BreakdownServices
) : BaseDataSource() {

    /**
     * The date string is forwarded unchanged. The mapper converts a non-null response with
     * toBreakdownListDomain and yields null for a null one.
     */
    suspend fun getBreakdown(
        date: String,
    ): Either<Failure, BreakdownListDomain> = requestApi(
        call = breakdownServices.getBreakdown(date = date),
        mapper = { it?.toBreakdownListDomain() }
    )

    suspend fun getBreakdownTerritory(
        date: String,
    ): Either<Failure, BreakdownTerritoryListDomain> = requestApi(
        call = breakdownServices.getBreakdownTerritory(date = date),
        mapper = { it?.toBreakdownTerritoryListDomain() }
    )
}
