/*
 * Fetches the FAQ list and returns it as an Either of Failure or FaqsListDomain through
 * BaseDataSource's requestApi.
 */
package com.cyletia.appos.data.datasources

import arrow.core.Either
import com.cyletia.appos.data.base.BaseDataSource
import com.cyletia.appos.data.network.mapper.toFaqsListDomain
import com.cyletia.appos.data.network.services.FaqServices
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.FaqsListDomain

class FaqsDataSource(private val faqServices: FaqServices) : BaseDataSource() {

    /**
     * A null response body reaches the mapper and yields null instead of a mapped list.
     */
    suspend fun getFaqs(): Either<Failure, FaqsListDomain> =
        requestApi(
            call = faqServices.getFaqs(),
            mapper = { it?.toFaqsListDomain() }
        )
}
