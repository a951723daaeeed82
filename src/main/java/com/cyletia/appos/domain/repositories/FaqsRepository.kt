/*
 * Declares one parameterless suspending FAQ read that returns either a Failure or a
 * FaqsListDomain.
 */
package com.cyletia.appos.domain.repositories

import arrow.core.Either
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.FaqsListDomain

interface FaqsRepository {

	suspend fun getFaqs(): Either<Failure, FaqsListDomain>

}
