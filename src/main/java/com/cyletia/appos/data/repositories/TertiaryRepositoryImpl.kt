/*
 * Implements TertiaryRepository with a single query that forwards the id, the date range and the
 * optional isAlert flag to TertiaryDataSource and returns its Either unchanged.
 */
package com.cyletia.appos.data.repositories

import arrow.core.Either
import com.cyletia.appos.data.datasources.wholesalers.TertiaryDataSource
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.IndicatorDomain
import com.cyletia.appos.domain.repositories.TertiaryRepository

class TertiaryRepositoryImpl constructor(
    private val tertiaryDataSource: TertiaryDataSource
) : TertiaryRepository {

    override suspend fun getTertiaryIndicators(
        id: Int,
        startDate: String,
        endDate: String,
        isAlert: Boolean?
    ): Either<Failure, IndicatorDomain> {

        // The data source method is the singular getTertiaryIndicator, and here dates go start
        // then end, the reverse of the retail repositories.
        return tertiaryDataSource.getTertiaryIndicator(id, startDate, endDate, isAlert)
    }
}
