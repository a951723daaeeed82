/*
 * Declares one parameterless suspending help read that returns either a Failure or a
 * HelpListDomain.
 */
package com.cyletia.appos.domain.repositories

import arrow.core.Either
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.HelpListDomain

interface HelpRepository {

	suspend fun getHelp(): Either<Failure, HelpListDomain>

}
