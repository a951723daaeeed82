/*
 * Maps installed-power and energy-mix responses into one shared pair of domain types, covering
 * monthly and yearly data, each plain or self-consumption. Each list wrapper maps its list through
 * an element-level toPotencyEnergyDomain. The element mappers fill only the PotencyEnergyDomain
 * fields their source carries, and the rest take their defaults. Functions share names across
 * receivers, so Kotlin picks the overload from the receiver's static type.
 */
package com.cyletia.appos.data.network.mapper

import com.cyletia.appos.data.network.model.InstalledPotencyMonthlyData
import com.cyletia.appos.data.network.model.InstalledPotencyMonthlyListData
import com.cyletia.appos.data.network.model.InstalledPotencyMonthlySelfconsumptionListData
import com.cyletia.appos.data.network.model.MixEnergyMonthlyData
import com.cyletia.appos.data.network.model.MixEnergyMonthlyListData
import com.cyletia.appos.data.network.model.MixEnergyMonthlySelfData
import com.cyletia.appos.data.network.model.MixEnergyMonthlySelfconsumptionListData
import com.cyletia.appos.data.network.model.MixEnergyYearlyData
import com.cyletia.appos.data.network.model.MixEnergyYearlyListData
import com.cyletia.appos.data.network.model.MixEnergyYearlySelfData
import com.cyletia.appos.data.network.model.MixEnergyYearlySelfconsumptionListData
import com.cyletia.appos.domain.model.PotencyEnergyDomain
import com.cyletia.appos.domain.model.PotencyEnergyListDomain

fun InstalledPotencyMonthlyListData.toPotencyNationalMonthlyDomain(): PotencyEnergyListDomain {
    return PotencyEnergyListDomain(
        potenciaInstaladaNacional.map { it.toPotencyEnergyDomain() }
    )
}

/**
 * Reads potenciaInstaladaNacional like the plain variant; which element mapper runs depends on
 * that list's element type.
 */
fun InstalledPotencyMonthlySelfconsumptionListData.toPotencyNationalMonthlyDomain(): PotencyEnergyListDomain {
    return PotencyEnergyListDomain(
        potenciaInstaladaNacional.map { it.toPotencyEnergyDomain() }
    )
}

/**
 * ccaa, com and pot are passed by position, so they bind to the first three constructor parameters
 * of PotencyEnergyDomain in declaration order. Reordering those parameters would silently rebind
 * them if the types still match; aut is passed by name.
 */
fun InstalledPotencyMonthlyData.toPotencyEnergyDomain(): PotencyEnergyDomain {
    return PotencyEnergyDomain(
        ccaa,
        com,
        pot,
        potencyAut = aut
    )
}

fun MixEnergyMonthlyListData.toEnergyNationalMonthlyDomain(): PotencyEnergyListDomain {
    return PotencyEnergyListDomain(
        energiaMensualNacional.map { it.toPotencyEnergyDomain() }
    )
}

fun MixEnergyMonthlySelfconsumptionListData.toEnergyNationalMonthlyDomain(): PotencyEnergyListDomain {
    return PotencyEnergyListDomain(
        energiaMensualAutoconsumoNacional.map { it.toPotencyEnergyDomain() }
    )
}

/**
 * potencyFlow, potencySelf and potencyAut are left out, so they take the defaults declared in
 * PotencyEnergyDomain.
 */
fun MixEnergyMonthlyData.toPotencyEnergyDomain(): PotencyEnergyDomain {
    return PotencyEnergyDomain(
        territoryAcronym = ccaa,
        technologyAcronym = com,
        potencyValue = gWh
    )
}

/**
 * Self-consumption rows also carry gWhevr and gWhecr, which fill potencyFlow and potencySelf,
 * while potencyAut keeps its default.
 */
fun MixEnergyMonthlySelfData.toPotencyEnergyDomain(): PotencyEnergyDomain {
    return PotencyEnergyDomain(
        territoryAcronym = ccaa,
        technologyAcronym = com,
        potencyValue = gWh,
        potencyFlow = gWhevr,
        potencySelf = gWhecr
    )
}

fun MixEnergyYearlyListData.toEnergyNationalYearlyDomain(): PotencyEnergyListDomain {
    return PotencyEnergyListDomain(
        energiaAnualNacional.map { it.toPotencyEnergyDomain() }
    )
}

fun MixEnergyYearlySelfconsumptionListData.toEnergyNationalYearlyDomain(): PotencyEnergyListDomain {
    return PotencyEnergyListDomain(
        energiaAnualAutoconsumoNacional.map { it.toPotencyEnergyDomain() }
    )
}

fun MixEnergyYearlyData.toPotencyEnergyDomain(): PotencyEnergyDomain {
    return PotencyEnergyDomain(
        territoryAcronym = ccaa,
        technologyAcronym = com,
        potencyValue = gWh
    )
}

/**
 * Same mapping as the monthly self-consumption row, applied to yearly data.
 */
fun MixEnergyYearlySelfData.toPotencyEnergyDomain(): PotencyEnergyDomain {
    return PotencyEnergyDomain(
        territoryAcronym = ccaa,
        technologyAcronym = com,
        potencyValue = gWh,
        potencyFlow = gWhevr,
        potencySelf = gWhecr
    )
}
