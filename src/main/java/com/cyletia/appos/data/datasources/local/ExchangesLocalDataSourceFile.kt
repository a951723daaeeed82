/*
 * Serves bundled interconnection JSON picked by a numeric id, decodes it with Moshi as
 * InterconnectionsData, maps it to Interconnections and wraps the result in Either. The single
 * method keeps no state.
 */
package com.cyletia.appos.data.datasources.local

import android.content.Context

import arrow.core.Either
import arrow.core.left
import arrow.core.right

import com.cyletia.appos.data.UtilitiesFile
import com.cyletia.appos.data.network.mapper.toDomainInterconnections
import com.cyletia.appos.data.network.model.InterconnectionsData
import com.cyletia.appos.data.parser.MoshiJsonParser
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.Interconnections

import java.io.IOException

/**
 * Data source that reads mock data from local JSON files
 */
class ExchangesLocalDataSourceFile {

    fun getInternationalNacionalExchangesData(
        context: Context,
        id: Int,
    ): Either<Failure, Interconnections?> {
        return try {
            val data = MoshiJsonParser.moshi.adapter(InterconnectionsData::class.java)
                .fromJson(
                    UtilitiesFile.readLocalFileJsonService(
                        context, when (id) {
                            // For example, id 1751 reads peninsulaMallorcaMock.json. Any id other
                            // than the five listed yields an empty file name, which is passed to
                            // the reader unchanged.
                            63 -> "internationalExchangeMock.json"
                            1751 -> "peninsulaMallorcaMock.json"
                            1820 -> "ibizaFormenteraMock.json"
                            1821 -> "mallorcaMenorcaMock.json"
                            1822 -> "mallorcaIbizaMock.json"
                            else -> ""
                        }
                    )
                )?.toDomainInterconnections()
            data.right()
        } catch (error: IOException) {
            // Only IOException becomes Left here, because this method has no NumberFormatException
            // branch, unlike the sibling sources.
            Failure.GenericFailure().left()
        }
    }

}
