/*
 * Declares the suspending breakdown lookups for the domain layer; each takes a date string and
 * returns either a Failure or a domain list.
 */
package com.cyletia.appos.domain.repositories

import arrow.core.Either
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.BreakdownListDomain
import com.cyletia.appos.domain.model.BreakdownTerritoryListDomain

interface BreakdownRepository {

	suspend fun getBreakdown(
		date: String,
	): Either<Failure, BreakdownListDomain>

	suspend fun getBreakdownTerritory(
		date: String,
	): Either<Failure, BreakdownTerritoryListDomain>

}
