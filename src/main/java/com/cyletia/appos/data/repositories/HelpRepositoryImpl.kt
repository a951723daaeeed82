/*
 * Fulfils HelpRepository by handing the help request straight to HelpDataSource, with no mapping,
 * caching or error handling of its own.
 */
package com.cyletia.appos.data.repositories

import arrow.core.Either
import com.cyletia.appos.data.datasources.HelpDataSource
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.HelpListDomain
import com.cyletia.appos.domain.repositories.HelpRepository

class HelpRepositoryImpl constructor(
    private val helpDataSource: HelpDataSource
): HelpRepository {

    override suspend fun getHelp(): Either<Failure, HelpListDomain> {
        // Any Failure from the data source reaches the caller unchanged, because its Either is
        // returned as is.
        return helpDataSource.getAppInformation()
    }

}
