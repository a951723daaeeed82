package com.cyletia.appos.data.datasources

import arrow.core.Either
import com.cyletia.appos.data.base.BaseDataSource
import com.cyletia.appos.data.network.mapper.toHelpListDomain
import com.cyletia.appos.data.network.model.HelpListData
import com.cyletia.appos.data.network.services.HelpServices
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.HelpListDomain

/**
 * Wraps HelpServices.getHelp behind BaseDataSource.requestApi. The service call is an argument, so
 * it runs before requestApi is entered. A null body is passed to the mapper, which returns null
 * for it instead of mapping.
 */
class HelpDataSource(
    private val helpServices: HelpServices,
) : BaseDataSource() {

    /**
     * Executes [HelpServices.getHelp] and maps the [HelpListData] response into a
     * [HelpListDomain] model using [toHelpListDomain]. The result is wrapped in an [Either] via
     * [BaseDataSource.requestApi], returning either a [Failure] or the domain object on success.
     */
    suspend fun getAppInformation(): Either<Failure, HelpListDomain> =
        requestApi(helpServices.getHelp()) { data -> data?.toHelpListDomain() }
}
