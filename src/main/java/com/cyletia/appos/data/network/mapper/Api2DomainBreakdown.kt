/*
 * Converts network price-breakdown responses into domain models through two parallel chains, one
 * for the whole breakdown and one per territory. In each chain a list mapper passes every hourly
 * entry to its element mapper.
 */
package com.cyletia.appos.data.network.mapper

import com.cyletia.appos.data.network.model.BreakdownListData
import com.cyletia.appos.data.network.model.BreakdownTerritoryListData
import com.cyletia.appos.data.network.model.FinalPriceData
import com.cyletia.appos.data.network.model.FinalPriceTerritoryData
import com.cyletia.appos.domain.model.BreakdownListDomain
import com.cyletia.appos.domain.model.BreakdownTerritoryListDomain
import com.cyletia.appos.domain.model.FinalPriceDomain
import com.cyletia.appos.domain.model.FinalPriceTerritoryDomain

/**
 * Entries keep their order, and an empty finalPrice list gives a domain object holding an empty
 * list.
 */
fun BreakdownListData.toBreakdownListDomain(): BreakdownListDomain {
    return BreakdownListDomain(
        finalPrice = finalPrice.map { it.toFinalPriceDomain() }
    )
}

fun FinalPriceData.toFinalPriceDomain(): FinalPriceDomain {
    return FinalPriceDomain(
        day = day,
        hour = hour,
        GEN = gEN,
        NOC = nOC,
        VHC = vHC,
        COF = cOF,
        BOEGEN = bOEGEN,
        BOENOC = bOENOC,
        BOEVHC = bOEVHC,
        PMHGEN = pMHGEN,
        PMHNOC = pMHNOC,
        PMHVHC = pMHVHC,
        SAHGEN = sAHGEN,
        SAHNOC = sAHNOC,
        SAHVHC = sAHVHC,
    )
}


fun BreakdownTerritoryListData.toBreakdownTerritoryListDomain(): BreakdownTerritoryListDomain {
    return BreakdownTerritoryListDomain(
        finalPrice = finalPrice.map { it.toFinalPriceTerritoryDomain() }
    )
}

/**
 * MAJ and TAH are the only fields given a fallback in this mapper: a null becomes an empty string,
 * so domain code never receives null for them.
 */
fun FinalPriceTerritoryData.toFinalPriceTerritoryDomain(): FinalPriceTerritoryDomain {
    return FinalPriceTerritoryDomain(
        day = day,
        territory = territory,
        hour = hour,
        TOT = tOT,
        BOE = bOE,
        PMH = pMH,
        SAH = sAH,
        MAJ = mAJ ?: "",
        TAH = tAH ?: ""
    )
}
