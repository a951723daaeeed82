/*
 * Serves indicator and territory breakdown data from JSON files bundled with the app instead of
 * the network. Each method picks a file name from its numeric argument, reads the text with
 * UtilitiesFile.readLocalFileJsonService, parses it with the shared MoshiJsonParser instance and
 * maps it to a domain model. An IOException or NumberFormatException becomes Left GenericFailure,
 * and anything else thrown propagates. The class keeps no state, so calls can come in any order.
 */
package com.cyletia.appos.data.datasources.local

import android.content.Context
import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.cyletia.appos.data.UtilitiesFile
import com.cyletia.appos.data.network.mapper.toBreakdownTerritoryListDomain
import com.cyletia.appos.data.network.mapper.toIndicatorDomain
import com.cyletia.appos.data.network.model.BreakdownTerritoryListData
import com.cyletia.appos.data.network.model.IndicatorData
import com.cyletia.appos.data.parser.MoshiJsonParser
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.BreakdownTerritoryListDomain
import com.cyletia.appos.domain.model.IndicatorDomain
import java.io.IOException

class BreakDownLocalDataSourceFile {

    fun getFinalMechanismListDomain(
        context: Context,
        id: Int,
        mock25: Boolean
    ): Either<Failure, IndicatorDomain?> {
        return try {
            // mock25 is checked first and overrides id, so id 805 with mock25 true reads
            // finalprice25h.json. Ids outside the seven listed map to an empty name.
            val localFile = when {
                mock25 -> {
                    "finalprice25h.json"
                }
                id == 805 ->
                    "DailyMarketMock.json"
                id == 808 ->
                    "IntradayMarketMock.json"
                id == 814 ->
                    "CapacityPaymentsMock.json"
                id == 1277 ->
                    "InterruptibilityPaymentsMock.json"
                id == 10377 ->
                    "TechnicalRestrictionMock.json"
                id == 10380 ->
                    "BalanceOtherServicesMock.json"
                id == 10403 ->
                    "MechanismAdjustmentMock.json"
                else -> ""
            }

            val jsonString = UtilitiesFile.readLocalFileJsonService(context, localFile)
            // If fromJson returns null, right() still runs on that null, so the result is
            // Right(null), not a Left.
            MoshiJsonParser.moshi.adapter(IndicatorData::class.java)
                .fromJson(jsonString)?.toIndicatorDomain().right()
        } catch (e: IOException) {
            Failure.GenericFailure().left()
        } catch (e: NumberFormatException) {
            Failure.GenericFailure().left()
        }
    }

    fun getBreakdownTerritoryListDomain(
        file: Int,
        context: Context
    ): Either<Failure, BreakdownTerritoryListDomain?> {
        return try {
            val localFile = when {
                // Only 174 has a file here, and this method takes file before context, the reverse
                // of getFinalMechanismListDomain.
                file == 174 ->
                    "TerritoryBreakdownMock.json"
                else -> ""
            }
            val jsonString = UtilitiesFile.readLocalFileJsonService(context, localFile)
            MoshiJsonParser.moshi.adapter(BreakdownTerritoryListData::class.java)
                .fromJson(jsonString)?.toBreakdownTerritoryListDomain().right()
        } catch (e: IOException) {
            Failure.GenericFailure().left()
        } catch (e: NumberFormatException) {
            Failure.GenericFailure().left()
        }
    }

}
