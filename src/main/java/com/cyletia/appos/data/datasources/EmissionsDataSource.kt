/*
 * Exposes a single parameterless request that fetches emissions data from EmissionsServices.
 * Through the inherited requestApi it returns Either<Failure, EmissionsDomain>, mapping a non-null
 * response with toEmissionsDomain.
 */
package com.cyletia.appos.data.datasources

import arrow.core.Either
import com.cyletia.appos.data.base.BaseDataSource
import com.cyletia.appos.data.network.mapper.toEmissionsDomain
import com.cyletia.appos.data.network.services.EmissionsServices
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.EmissionsDomain

class EmissionsDataSource(
    private val emissionsServices: EmissionsServices
) : BaseDataSource() {

    suspend fun getEmissions(): Either<Failure, EmissionsDomain> = requestApi(
        call = emissionsServices.getEmissions(),
        mapper = { it?.toEmissionsDomain() }
    )
}
