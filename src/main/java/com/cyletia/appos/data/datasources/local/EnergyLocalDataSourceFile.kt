/*
 * Loads self-consumption energy figures from bundled JSON files and returns them as
 * PotencyEnergyListDomain inside Either. getNational reads the monthly file and getNationalYear
 * reads the yearly file. Each method reads the file through UtilitiesFile with the given Context,
 * decodes it with a Moshi adapter from MoshiJsonParser into its data model, and maps the result to
 * the domain type. The class keeps no state, so the methods can be called in any order.
 */
package com.cyletia.appos.data.datasources.local

import android.content.Context

import arrow.core.Either
import arrow.core.left
import arrow.core.right

import com.cyletia.appos.data.UtilitiesFile
import com.cyletia.appos.data.network.mapper.toEnergyNationalMonthlyDomain
import com.cyletia.appos.data.network.mapper.toEnergyNationalYearlyDomain
import com.cyletia.appos.data.network.model.MixEnergyMonthlySelfconsumptionListData
import com.cyletia.appos.data.network.model.MixEnergyYearlySelfconsumptionListData
import com.cyletia.appos.data.parser.MoshiJsonParser
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.PotencyEnergyListDomain

import java.io.IOException

/**
 * Data source that reads mock data from local JSON files
 */
class EnergyLocalDataSourceFile {

    fun getNational(context: Context): Either<Failure, PotencyEnergyListDomain?> {
        return try {
            val data =
                MoshiJsonParser.moshi.adapter(MixEnergyMonthlySelfconsumptionListData::class.java)
                    .fromJson(
                        UtilitiesFile.readLocalFileJsonService(
                            context,
                            "energiaMensualAutoconsumo.json"
                        )
                    )?.toEnergyNationalMonthlyDomain()
            // If fromJson returns null, the ?. skips the mapper and the method still returns
            // Right(null), so callers must handle a null value as well as Left.
            data.right()
        } catch (error: IOException) {
            // An IOException from reading or from Moshi's malformed-JSON errors gives the same
            // GenericFailure as a NumberFormatException, and the original cause is dropped.
            Failure.GenericFailure().left()
        } catch (error: NumberFormatException) {
            Failure.GenericFailure().left()
        }
    }

    /**
     * Follows the same flow as getNational, with the yearly model and mapper in place of the
     * monthly ones.
     */
    fun getNationalYear(context: Context): Either<Failure, PotencyEnergyListDomain?> {
        return try {
            val data =
                MoshiJsonParser.moshi.adapter(MixEnergyYearlySelfconsumptionListData::class.java)
                    .fromJson(
                        UtilitiesFile.readLocalFileJsonService(
                            context,
                            "energiaAnualAutoconsumo.json"
                        )
                    )?.toEnergyNationalYearlyDomain()
            data.right()
        } catch (error: IOException) {
            Failure.GenericFailure().left()
        } catch (error: NumberFormatException) {
            Failure.GenericFailure().left()
        }
    }

}
