/*
 * Resolves indicator ids to bundled JSON files and returns their contents decoded as IndicatorData
 * and mapped to IndicatorDomain inside Either. The single method picks the file from the mock23h
 * flag and the id, reads it through UtilitiesFile with the given Context, and turns an IOException
 * or NumberFormatException into GenericFailure.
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
class PVPCLocalDataSourceFile  () {

    fun getPVPIndicators( context: Context,
                          id: Int, mock23h: Boolean): Either<Failure, IndicatorDomain?> {
        var mockDataFile = ""
        return try {
            // Only ids 1001 and 1739 depend on the flag. For example, 1001 reads PVPC23hMock.json
            // when mock23h is true and PVPCMock.json otherwise, while 1013, 1014, 1015 and 1002
            // read the same file in both branches.
            if(mock23h){
                mockDataFile =  when (id) {
                1001 -> {
                    "PVPC23hMock.json"

                }
                1013 -> {
                    "2AMock.json"
                }
                1014 -> {
                    "2DHAMock.json"
                }
                1015 -> {
                    "2DHSMock.json"
                }
                1739 -> {
                    "autoconsumo23hMock.json"
                }
                1002->{
                    "areaPeriodsMock.json"
                }
                else -> ""
                    }
            }else{
                // In either branch, an id that is not listed ends with an empty file name.
                mockDataFile =  when (id) {
                    1001 -> {
                        "PVPCMock.json"
                    }
                    1013 -> {
                        "2AMock.json"
                    }
                    1014 -> {
                        "2DHAMock.json"
                    }
                    1015 -> {
                        "2DHSMock.json"
                    }
                    1739 -> {
                        "autoconsumoMock.json"
                    }
                    1002->{
                        "areaPeriodsMock.json"
                    }
                    else -> ""
                    }
            }

            val data =
                MoshiJsonParser.moshi.adapter(IndicatorData::class.java)
                    .fromJson(
                        UtilitiesFile.readLocalFileJsonService(
                            context, mockDataFile
                        )
                    )?.toIndicatorDomain()
            // The Right may hold null when the decoder returns null, because the ?. then skips the
            // mapper.
            data.right()
        } catch (error: IOException) {
            Failure.GenericFailure().left()
        } catch (error: NumberFormatException) {
            Failure.GenericFailure().left()
        }
    }
}
