/*
 * Implements FaqsRepository by forwarding getFaqs to FaqsDataSource and returning its
 * Either<Failure, FaqsListDomain> unchanged, with no caching.
 */
package com.cyletia.appos.data.repositories

import arrow.core.Either
import com.cyletia.appos.data.datasources.FaqsDataSource
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.FaqsListDomain
import com.cyletia.appos.domain.repositories.FaqsRepository

class FaqsRepositoryImpl(
    private val faqsDataSource: FaqsDataSource
) : FaqsRepository {
    override suspend fun getFaqs(
    ): Either<Failure, FaqsListDomain> =
        faqsDataSource.getFaqs()
}
