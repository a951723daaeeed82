/*
 * Reads replacement-reserve energy indicator data from one of two bundled JSON files picked by a
 * string key. The file is decoded as IndicatorData and mapped to IndicatorDomain inside Either.
 */
package com.cyletia.appos.data.datasources.local

import android.content.Context

import arrow.core.Either
import arrow.core.left
import arrow.core.right

import com.cyletia.appos.data.UtilitiesFile
import com.cyletia.appos.data.network.mapper.toIndicatorDomain
import com.cyletia.appos.data.network.model.IndicatorData
import com.cyletia.appos.data.parser.MoshiJsonParser
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.IndicatorDomain

import java.io.IOException

/**
 * Data source that reads mock data from local JSON files
 */
class ReplacementReserveLocalDataSourceFile {

    fun getEnergy(context: Context, energy: String): Either<Failure, IndicatorDomain?> {
        return try {
           // The key must match exactly, including case. "Energy.UP" reads the up file and
           // "Energy.DOWN" reads the down file; any other text, such as "Energy.Up", yields an
           // empty file name.
           val mockDataFile = when(energy){
                "Energy.UP" -> "UpEnergyReplacementReserveMock.json"
               "Energy.DOWN" -> "DownEnergyReplacementReserveMock.json"
                else -> ""
            }

            val data = MoshiJsonParser.moshi.adapter(IndicatorData::class.java)
                .fromJson(
                    UtilitiesFile.readLocalFileJsonService(
                        context,mockDataFile
                    )
                )?.toIndicatorDomain()
            data.right()
        } catch (error: IOException) {
            Failure.GenericFailure().left()
        } catch (error: NumberFormatException) {
            Failure.GenericFailure().left()
        }
    }

}
