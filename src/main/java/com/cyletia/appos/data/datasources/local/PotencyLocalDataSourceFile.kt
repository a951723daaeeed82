/*
 * Loads national installed-potency figures from the bundled file
 * IND_PotenciaInstaladaNacional.json. It decodes the file with Moshi as
 * InstalledPotencyMonthlySelfconsumptionListData and maps it to PotencyEnergyListDomain. The
 * result is Right with the mapped value or null, or Left with GenericFailure when an IOException
 * or NumberFormatException is thrown.
 */
package com.cyletia.appos.data.datasources.local

import android.content.Context

import arrow.core.Either
import arrow.core.left
import arrow.core.right

import com.cyletia.appos.data.UtilitiesFile
import com.cyletia.appos.data.network.mapper.toPotencyNationalMonthlyDomain
import com.cyletia.appos.data.network.model.InstalledPotencyMonthlySelfconsumptionListData
import com.cyletia.appos.data.parser.MoshiJsonParser
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.PotencyEnergyListDomain

import java.io.IOException

/**
 * Data source that reads mock data from local JSON files
 */
class PotencyLocalDataSourceFile {

    fun getNational(context: Context): Either<Failure, PotencyEnergyListDomain?> {
        return try {
            val data =
                MoshiJsonParser.moshi.adapter(InstalledPotencyMonthlySelfconsumptionListData::class.java)
                    .fromJson(
                        UtilitiesFile.readLocalFileJsonService(
                            context,
                            "IND_PotenciaInstaladaNacional.json"
                        )
                    )?.toPotencyNationalMonthlyDomain()
            data.right()
        } catch (error: IOException) {
            Failure.GenericFailure().left()
        } catch (error: NumberFormatException) {
            Failure.GenericFailure().left()
        }
    }

}
