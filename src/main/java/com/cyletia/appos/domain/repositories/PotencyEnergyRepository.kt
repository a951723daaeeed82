/*
 * Declares six suspending monthly or yearly queries for installed potency and energy mix, each
 * with a selfconsumption twin. Each takes only a startDate string, with no end date, and returns
 * either a Failure or a PotencyEnergyListDomain.
 */
package com.cyletia.appos.domain.repositories

import arrow.core.Either
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.PotencyEnergyListDomain

interface PotencyEnergyRepository {

	suspend fun getInstalledPotencyMonthly(
		startDate: String
	): Either<Failure, PotencyEnergyListDomain>

	suspend fun getInstalledPotencyMonthlySelfconsumption(
		startDate: String
	): Either<Failure, PotencyEnergyListDomain>

	suspend fun getMixEnergyMonthly(
		startDate: String
	): Either<Failure, PotencyEnergyListDomain>

	suspend fun getMixEnergyMonthlySelfconsumption(
		startDate: String
	): Either<Failure, PotencyEnergyListDomain>

	suspend fun getMixEnergyYearly(
		startDate: String
	): Either<Failure, PotencyEnergyListDomain>

	suspend fun getMixEnergyYearlySelfconsumption(
		startDate: String
	): Either<Failure, PotencyEnergyListDomain>

}
