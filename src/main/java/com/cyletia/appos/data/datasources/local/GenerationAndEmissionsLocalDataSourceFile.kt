/*
 * Returns indicator and emissions data read from bundled JSON files. getGenerationData and
 * getCeutaData pick a file name from an integer id, and getEmissions always reads one fixed file.
 * Each method reads its file through UtilitiesFile, decodes it with a Moshi adapter and maps it to
 * a domain model. Results are wrapped in Either, with GenericFailure on the Left. Nothing is
 * stored between calls, so the methods are independent of each other.
 */
package com.cyletia.appos.data.datasources.local

import android.content.Context

import arrow.core.Either
import arrow.core.left
import arrow.core.right

import com.cyletia.appos.data.UtilitiesFile
import com.cyletia.appos.data.network.mapper.toEmissionsDomain
import com.cyletia.appos.data.network.mapper.toIndicatorDomain
import com.cyletia.appos.data.network.model.EmissionsData
import com.cyletia.appos.data.network.model.IndicatorData
import com.cyletia.appos.data.parser.MoshiJsonParser
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.EmissionsDomain
import com.cyletia.appos.domain.model.IndicatorDomain

import java.io.IOException

/**
 * Data source that reads mock data from local JSON files
 */
class GenerationAndEmissionsLocalDataSourceFile {

    /**
     * The two flags choose one of three file sets, and the id then chooses the file within that
     * set. The same eleven ids appear in every set, so each id maps to one base name with a 23h
     * suffix, a 25h suffix or no suffix.
     */
    fun getGenerationData(context: Context,id: Int,mock23h:Boolean,mock25h:Boolean): Either<Failure, IndicatorDomain?> {
        // The when below always overwrites this value. Ids that are not listed are left with an
        // empty name.
        var mockDataFile = ""
        return try {
            // The flags are checked in order, so mock23h wins when both are true. For example, id
            // 551 with both mock23h and mock25h set reads wind23hMock.json, not wind25hMock.json.
            when{
                mock23h -> {
                    mockDataFile = when (id) {
                        546 -> {
                            "hydro23hMock.json"
                        }
                        547-> {
                            "coal23hMock.json"
                        }
                        1294->{
                            "solarThermal23hMock.json"
                        }
                        1295->{
                            "solarPV23hMock.json"
                        }
                        549->{
                            "nuclear23hMock.json"
                        }
                        551->{
                            "wind23hMock.json"
                        }
                        1297->{
                            "cogenerationAndWaste23hMock.json"
                        }
                        1296->{
                            "renewableThermal23hMock.json"
                        }
                        550->{
                            "combinedCycle23hMock.json"
                        }
                        553->{
                            "exchanges23hMock.json"
                        }
                        554->{
                            "balericLink23hMock.json"
                        }
                        else->""
                    }
                }mock25h -> {
                // This branch runs only when mock23h is false and mock25h is true.
                mockDataFile = when (id) {
                    546 -> {
                        "hydro25hMock.json"
                    }
                    547-> {
                        "coal25hMock.json"
                    }
                    1294->{
                        "solarThermal25hMock.json"
                    }
                    1295->{
                        "solarPV25hMock.json"
                    }
                    549->{
                        "nuclear25hMock.json"
                    }
                    551->{
                        "wind25hMock.json"
                    }
                    1297->{
                        "cogenerationAndWaste25hMock.json"
                    }
                    1296->{
                        "renewableThermal25hMock.json"
                    }
                    550->{
                        "combinedCycle25hMock.json"
                    }
                    553->{
                        "exchanges25hMock.json"
                    }
                    554->{
                        "balericLink25hMock.json"
                    }
                    else->""
                }
                    }
                else -> {
                    // This is the default when neither flag is set; for example, id 546 reads
                    // hydroMock.json.
                    mockDataFile = when (id) {
                        546 -> {
                            "hydroMock.json"
                        }
                        547-> {
                            "coalMock.json"
                        }
                        1294->{
                            "solarThermalMock.json"
                        }
                        1295->{
                            "solarPVMock.json"
                        }
                        549->{
                            "nuclearMock.json"
                        }
                        551->{
                            "windMock.json"
                        }
                        1297->{
                            "cogenerationAndWasteMock.json"
                        }
                        1296->{
                            "renewableThermalMock.json"
                        }
                        550->{
                            "combinedCycleMock.json"
                        }
                        553->{
                            "exchangesMock.json"
                        }
                        554->{
                            "balericLinkMock.json"
                        }
                        else->""
                    }
                }
            }
            // Reading happens inside the try, so an IOException from reading or decoding ends up
            // as Left instead of escaping the method.
            val data = MoshiJsonParser.moshi.adapter(IndicatorData::class.java)
                .fromJson(
                    UtilitiesFile.readLocalFileJsonService(
                        context,mockDataFile
                    )
                )?.toIndicatorDomain()
            // A null decode result passes the ?. untouched and is returned as Right(null).
            data.right()
        } catch (error: IOException) {
            Failure.GenericFailure().left()
        } catch (error: NumberFormatException) {
            // A NumberFormatException raised anywhere in the read, decode or map steps is reported
            // as the same GenericFailure.
            Failure.GenericFailure().left()
        }

    }
    fun getCeutaData(context: Context,id: Int): Either<Failure, IndicatorDomain?>{
        // The file is chosen before the try. Id 1 reads wasteCeutaDataMock.json, and every other
        // id, including 0 or negative values, reads coal5MinutesMock.json.
        val mockFile = when(id){
            1 -> "wasteCeutaDataMock.json"
            else -> "coal5MinutesMock.json"
        }
        return try {
            val data =
                MoshiJsonParser.moshi.adapter(IndicatorData::class.java)
                    .fromJson(
                        UtilitiesFile.readLocalFileJsonService(
                            context,
                            mockFile
                        )
                    )?.toIndicatorDomain()
            data.right()
        } catch (error: IOException) {
            Failure.GenericFailure().left()
        } catch (error: NumberFormatException) {
            Failure.GenericFailure().left()
        }
    }
    /**
     * This method takes no id and always decodes emisionsDataMock.json as EmissionsData, then maps
     * it with toEmissionsDomain.
     */
    fun getEmissions(context: Context): Either<Failure, EmissionsDomain?>{
        return try {
            val data =
                MoshiJsonParser.moshi.adapter(EmissionsData::class.java)
                    .fromJson(
                        UtilitiesFile.readLocalFileJsonService(
                            context,
                            "emisionsDataMock.json"
                        )
                    )?.toEmissionsDomain()
            data.right()
        } catch (error: IOException) {
            Failure.GenericFailure().left()
        } catch (error: NumberFormatException) {
            Failure.GenericFailure().left()
        }
    }
}
