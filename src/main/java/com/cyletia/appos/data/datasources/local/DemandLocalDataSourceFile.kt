/*
 * Supplies demand and generation indicator data from bundled JSON files in place of network calls,
 * choosing each file by indicator id and two flags. Each method maps its arguments to a file name,
 * reads the file with UtilitiesFile.readLocalFileJsonService, decodes it as IndicatorData with the
 * shared Moshi instance and converts it with toIndicatorDomain. The result is Right, possibly
 * holding null, or Left GenericFailure when an IOException or NumberFormatException is thrown. No
 * state is kept between calls.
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

class DemandLocalDataSourceFile {

    /**
     * Both flags default to false. When both are true, is23hDemand wins because it is tested first
     * in each branch.
     */
    fun getNationalDemandData(
        context: Context,
        id: Int,
        is23hDemand: Boolean = false,
        is25hHistory: Boolean = false

    ): Either<Failure, IndicatorDomain?> {
        return try {
            val localFile = when (id) {
                // Id 2037 selects the real demand files; for example, is25hHistory true alone
                // gives realDemand25hMock.json.
                2037 -> {
                    if (is23hDemand) {
                        "realDemandNational23hMock.json"
                    } else if (is25hHistory) {
                        "realDemand25hMock.json"
                    } else {
                        "realDemandMock.json"
                    }
                }
                // Id 2053 takes the scheduled files with the same flag order; for example,
                // is23hDemand true reads scheduledDemandNational23hMock.json.
                2053 -> {
                    if (is23hDemand) {
                        "scheduledDemandNational23hMock.json"
                    } else if (is25hHistory) {
                        "scheduledDemand25hMock.json"
                    } else {
                        "scheduledDemandMock.json"
                    }
                }
                else -> {
                    // Any other id, 544 included, falls here and selects the forecast files; for
                    // example, id 999 with no flags reads forecastDemandMock.json.
                    if (is23hDemand) {
                        "forecastDemandNational23hMock.json"
                    } else if (is25hHistory) {
                        "forecastDemand25hMock.json"
                    } else {
                        "forecastDemandMock.json"
                    }
                }
            }
            // A JSON null body yields Right(null), since right() is applied after the safe call.
            // Malformed JSON raises JsonEncodingException, an IOException, and becomes Left.
            val jsonString = UtilitiesFile.readLocalFileJsonService(context, localFile)
            MoshiJsonParser.moshi.adapter(IndicatorData::class.java)
                .fromJson(jsonString)?.toIndicatorDomain().right()
        } catch (e: IOException) {
            Failure.GenericFailure().left()
        } catch (e: NumberFormatException) {
            Failure.GenericFailure().left()
        }
    }

    /**
     * Unlike getNationalDemandData, ids other than 544, 545, 1293 and 1941 ignore both flags and
     * read realDemandMock.json.
     */
    fun getPeninsulaDemandData(
        context: Context,
        id: Int,
        is23hDemand: Boolean = false,
        is25hHistory: Boolean = false

    ): Either<Failure, IndicatorDomain?> {
        return try {
            val localFile = when (id) {
                // With is25hHistory set, ids 544, 545, 1293 and 1941 all read the same
                // demandaPeninsula25h.json. Only the 23h and default files differ per id.
                544 -> {
                    if (is23hDemand) {
                        "forecastDemand23hMock.json"
                    } else if (is25hHistory) {
                        // get 25h demand peninsula data
                        "demandaPeninsula25h.json"
                    } else {
                        "forecastDemandMock.json"
                    }
                }
                545 -> {
                    if (is23hDemand) {
                        "scheduledDemand23hMock.json"
                    } else if (is25hHistory) {
                        // get 25h demand peninsula data
                        "demandaPeninsula25h.json"
                    } else {
                        "scheduledDemandMock.json"
                    }
                }
                // Ids 1293 and 1941 share one branch, so they read identical files for every flag
                // combination.
                1293, 1941 -> {
                    if (is23hDemand) {
                        "realDemand23hMock.json"
                    } else if (is25hHistory) {
                        // get 25h demand peninsula data
                        "demandaPeninsula25h.json"
                    } else {
                        "realDemandMock.json"
                    }
                }
                else -> "realDemandMock.json"
            }
            // Decoding matches getNationalDemandData. For id 544 with no flags both methods read
            // forecastDemandMock.json, so they return the same data.
            val jsonString = UtilitiesFile.readLocalFileJsonService(context, localFile)
            MoshiJsonParser.moshi.adapter(IndicatorData::class.java)
                .fromJson(jsonString)?.toIndicatorDomain().right()
        } catch (e: IOException) {
            Failure.GenericFailure().left()
        } catch (e: NumberFormatException) {
            Failure.GenericFailure().left()
        }
    }

    /**
     * The file choices match getPeninsulaDemandData, except that 1941 has no branch here, so it
     * falls to realDemandMock.json whatever the flags.
     */
    fun getOtherTerritoryDemandData(
        context: Context,
        id: Int,
        is23hDemand: Boolean = false,
        is25hHistory: Boolean = false
    ): Either<Failure, IndicatorDomain?> {
        return try {
            val localFile = when (id) {
                1293 -> {
                    if (is23hDemand){
                        "realDemand23hMock.json"
                    } else if (is25hHistory) {
                        // get 25h demand peninsula data
                        "demandaPeninsula25h.json"
                    } else {
                        "realDemandMock.json"
                    }
                }
                544 -> {
                    if (is23hDemand){
                        "forecastDemand23hMock.json"
                    } else if (is25hHistory) {
                        // get 25h demand peninsula data
                        "demandaPeninsula25h.json"
                    } else {
                        "forecastDemandMock.json"
                    }
                }
                545 -> {
                    if (is23hDemand){
                        "scheduledDemand23hMock.json"
                    } else if (is25hHistory) {
                        // get 25h demand peninsula data
                        "demandaPeninsula25h.json"
                    } else {
                        "scheduledDemandMock.json"
                    }
                }
                else -> "realDemandMock.json"
            }
            // Moshi's JsonDataException for a type mismatch is not an IOException, so it
            // propagates out of this method.
            val jsonString = UtilitiesFile.readLocalFileJsonService(context, localFile)
            MoshiJsonParser.moshi.adapter(IndicatorData::class.java)
                .fromJson(jsonString)?.toIndicatorDomain().right()
        } catch (e: IOException) {
            Failure.GenericFailure().left()
        } catch (e: NumberFormatException) {
            Failure.GenericFailure().left()
        }
    }

    /**
     * Only ids 1740, 1741 and 1742 have files, and any other id maps to an empty file name.
     */
    fun getCeutaDemandData(
        context: Context,
        id: Int
    ): Either<Failure, IndicatorDomain?> {
        return try {
            val localFile = when (id) {
                1740 -> "realDemandCeutaMock.json"
                1741 -> "scheduledDemandCeutaMock.json"
                1742 -> "forecastDemandCeutaMock.json"
                else -> ""
            }
            val jsonString = UtilitiesFile.readLocalFileJsonService(context, localFile)
            MoshiJsonParser.moshi.adapter(IndicatorData::class.java)
                .fromJson(jsonString)?.toIndicatorDomain().right()
        } catch (e: IOException) {
            Failure.GenericFailure().left()
        } catch (e: NumberFormatException) {
            Failure.GenericFailure().left()
        }
    }

    /**
     * Takes the same ids as getCeutaDemandData and reads the same three Ceuta files.
     */
    fun getMelillaDemandData(
        context: Context,
        id: Int
    ): Either<Failure, IndicatorDomain?> {
        return try {
            val localFile = when (id) {
                1740 -> "realDemandCeutaMock.json"
                1741 -> "scheduledDemandCeutaMock.json"
                1742 -> "forecastDemandCeutaMock.json"
                else -> ""
            }
            val jsonString = UtilitiesFile.readLocalFileJsonService(context, localFile)
            MoshiJsonParser.moshi.adapter(IndicatorData::class.java)
                .fromJson(jsonString)?.toIndicatorDomain().right()
        } catch (e: IOException) {
            Failure.GenericFailure().left()
        } catch (e: NumberFormatException) {
            Failure.GenericFailure().left()
        }
    }

    /**
     * Reads the single fixed file hydroDem.json and decodes it as IndicatorData, with the same
     * error mapping as the demand readers.
     */
    fun getGenerationPeninsulaData(
        context: Context,
        id: Int
    ): Either<Failure, IndicatorDomain?> {
        return try {
            val jsonString = UtilitiesFile.readLocalFileJsonService(context, "hydroDem.json")
            MoshiJsonParser.moshi.adapter(IndicatorData::class.java)
                .fromJson(jsonString)?.toIndicatorDomain().right()
        } catch (e: IOException) {
            Failure.GenericFailure().left()
        } catch (e: NumberFormatException) {
            Failure.GenericFailure().left()
        }
    }
}
