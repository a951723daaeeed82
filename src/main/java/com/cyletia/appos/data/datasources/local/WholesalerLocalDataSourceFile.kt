/*
 * Returns wholesale indicator data from bundled JSON files, decoded with Moshi as IndicatorData
 * and mapped to IndicatorDomain. Each method picks a file name from flags, plus an integer id for
 * prices and energies. The name is resolved outside the try and the file is read inside it, so
 * only the read, decode and map steps can produce a Left with GenericFailure, on IOException or
 * NumberFormatException. The methods share no state and need no particular order.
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
class WholesalerLocalDataSourceFile {

    /**
     * mock23h follows a defaulted parameter and has no default itself. A call must therefore
     * either pass all three arguments positionally or name mock23h.
     */
    fun getDaily(context: Context,mock25: Boolean=false,mock23h:Boolean): Either<Failure, IndicatorDomain?> {
        // mock23h is tested first, so with both flags true the result is daily23h.json. With
        // neither flag set, the result is daily.json.
        val mockDataFile = when {
            mock23h ->  "daily23h.json"
            mock25 -> "daily25h.json"
            else -> "daily.json"
        }
        return try {
            val data = MoshiJsonParser.moshi.adapter(IndicatorData::class.java)
                .fromJson(
                    UtilitiesFile.readLocalFileJsonService(
                        context,
                        mockDataFile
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
     * This method chooses its file exactly as getDaily does, so for the same flags both methods
     * return the same decoded data.
     */
    fun getAverage(context: Context,mock25: Boolean=false,mock23h:Boolean): Either<Failure, IndicatorDomain?> {
        val mockDataFile = when {
            mock23h ->  "daily23h.json"
            mock25 -> "daily25h.json"
            else -> "daily.json"
        }
        return try {
            val data = MoshiJsonParser.moshi.adapter(IndicatorData::class.java)
                .fromJson(
                    UtilitiesFile.readLocalFileJsonService(
                        context,
                        mockDataFile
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
      * Here the id comes first and the Context second, unlike the other methods. mock23 defaults
      * to false.
      */
     fun getPrice(file:Int,context: Context,mock23:Boolean =false): Either<Failure, IndicatorDomain?> {
        var mockDataFile = ""
        // Only ids 10400, 10401, 10398 and 10399 change with mock23. For example, 10400 reads
        // desgloseAPPrecioSubir23h.json when mock23 is true and UpPriceAPTertiaryMock.json when it
        // is false.
        mockDataFile = when{
            mock23 -> when(file){
                10400 ->{
                    "desgloseAPPrecioSubir23h.json"
                }
                10401->{
                    "desgloseAPPrecioBajar23h.json"
                }
                10398->{
                    "desgloseADPrecioSubir23h.json"
                }
                10399->{
                    "desgloseADPrecioBajar23h.json"
                }
                // From here on, the 23h branch reuses the non-23h files: ids 10386, 10387, 682 and
                // 683 map to the same names in both branches.
                10386->{
                    "UpPriceTotalTertiaryMock.json"
                }
                10387->{
                    "DownPriceTotalTertiaryMock.json"
                }
                682->{
                     "UpPriceSecondaryMock.json"
                }
                683->{
                    "DownPriceSecondaryMock.json"
                }
                else -> ""
            }
            else -> when(file){
                10400 ->{

                    "UpPriceAPTertiaryMock.json"
                }
                10401->{

                    "DownPriceAPTertiaryMock.json"
                }
                10398->{

                    "UpPriceADTertiaryMock.json"
                }
                10399->{
                    "DownPriceADTertiaryMock.json"
                }
                10386->{
                    "UpPriceTotalTertiaryMock.json"
                }
                10387->{
                    "DownPriceTotalTertiaryMock.json"
                }
                682->{
                    "UpPriceSecondaryMock.json"
                }
                683->{
                    "DownPriceSecondaryMock.json"
                }
                else -> ""
            }
        }
        // An id that is not listed reaches this point with an empty file name, which is handed to
        // the reader unchanged.
        return try {
            val data = MoshiJsonParser.moshi.adapter(IndicatorData::class.java)
                .fromJson(
                    UtilitiesFile.readLocalFileJsonService(
                        context,
                        mockDataFile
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
      * This method has the same structure as getPrice but its own ids. mock23 changes the file
      * only for 675, 674, 10396 and 10397; for example, 674 reads desgloseAPBajar23h.json with
      * mock23 and DownEnergyAPTertiaryMock.json without it.
      */
     fun getEnergy(file:Int,context: Context,mock23:Boolean =false): Either<Failure, IndicatorDomain?> {
         var mockDataFile = ""
        mockDataFile = when{
            mock23 -> when(file){
                675 ->{
                    "desgloseAPSubir23h.json"
                }
                674->{
                    "desgloseAPBajar23h.json"
                }
                10396->{
                    "desgloseADSubir23h.json"
                }
                10397->{
                    "desgloseADBajar23h.json"
                }
                // Ids 10395, 10394, 680 and 681 resolve to the same files whether or not mock23 is
                // set.
                10395->{
                    "UpEnergyTotalTertiaryMock.json"
                }
                10394->{
                    "DownEnergyTotalTertiaryMock.json"
                }
                680->{
                    "UpEnergySecondaryMock.json"
                }
                681->{
                    "DownEnergySecondaryMock.json"
                }else -> ""
            }
            else -> when(file){
                675 ->{
                    "UpEnergyAPTertiaryMock.json"

                }
                674->{
                    "DownEnergyAPTertiaryMock.json"

                }
                10396->{
                    "UpEnergyADTertiaryMock.json"

                }
                10397->{
                    "DownEnergyADTertiaryMock.json"
                }
                10395->{
                    "UpEnergyTotalTertiaryMock.json"
                }
                10394->{
                    "DownEnergyTotalTertiaryMock.json"
                }
                680->{
                    "UpEnergySecondaryMock.json"
                }
                681->{
                    "DownEnergySecondaryMock.json"
                }else -> ""
            }
        }
        // The result is Right with the mapped value, Right(null) when decoding yields null, or
        // Left(GenericFailure) on either of the two caught exceptions.
        return try {
            val data = MoshiJsonParser.moshi.adapter(IndicatorData::class.java)
                .fromJson(
                    UtilitiesFile.readLocalFileJsonService(
                        context,
                        mockDataFile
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
