/*
 * Turns an emissions response into its domain form by copying it field for field. The top-level
 * mapper fans out to one mapper per region, and each region mapper returns a domain object whose
 * field names match its source, so the result mirrors the network tree. No value is changed or
 * defaulted on the way.
 */
package com.cyletia.appos.data.network.mapper

import com.cyletia.appos.data.network.model.BalearicData
import com.cyletia.appos.data.network.model.CanaryData
import com.cyletia.appos.data.network.model.CeutaData
import com.cyletia.appos.data.network.model.EmissionsData
import com.cyletia.appos.data.network.model.MelillaData
import com.cyletia.appos.data.network.model.PeninsulaData
import com.cyletia.appos.domain.model.BalearicDomain
import com.cyletia.appos.domain.model.CanaryDomain
import com.cyletia.appos.domain.model.CeutaDomain
import com.cyletia.appos.domain.model.EmissionsDomain
import com.cyletia.appos.domain.model.MelillaDomain
import com.cyletia.appos.domain.model.PeninsulaDomain

/**
 * Each region is mapped by a direct call with no null fallback, so all five region objects must be
 * present. Adding a region takes a new data type, a new domain type, a new mapper and a line here.
 */
fun EmissionsData.toEmissionsDomain(): EmissionsDomain {
    return EmissionsDomain(
        peninsula = peninsula.toPeninsulaDomain(),
        balearic = balearic.toBalearicDomain(),
        canary = canary.toCanaryDomain(),
        ceuta = ceuta.toCeutaDomain(),
        melilla = melilla.toMelillaDomain()
    )
}

/**
 * Named arguments keep each value on its field even if either class reorders its parameters. Among
 * these regions, only the peninsula carries nuclear and exchanges.
 */
fun PeninsulaData.toPeninsulaDomain(): PeninsulaDomain {
    return PeninsulaDomain(
        hydraulics = hydraulics,
        coal = coal,
        nuclear = nuclear,
        combinedCycle = combinedCycle,
        wind = wind,
        exchanges = exchanges,
        balearicLink = balearicLink,
        solarThermal = solarThermal,
        solarPhotovoltaic = solarPhotovoltaic,
        renewableThermal = renewableThermal,
        cogenerationWaste = cogenerationWaste
    )
}

fun BalearicData.toBalearicDomain(): BalearicDomain {
    return BalearicDomain(
        dieselEngines = dieselEngines,
        gasTurbines = gasTurbines,
        wind = wind,
        combinedCycle = combinedCycle,
        solarPhotovoltaic = solarPhotovoltaic,
        coal = coal,
        balearicLink = balearicLink,
        otherRenewables = otherRenewables,
        waste = waste,
        auxiliaryGeneration = auxiliaryGeneration,
        cogeneration = cogeneration
    )
}

fun CanaryData.toCanaryDomain(): CanaryDomain {
    return CanaryDomain(
        dieselEngines = dieselEngines,
        gasTurbines = gasTurbines,
        wind = wind,
        combinedCycle = combinedCycle,
        steamTurbine = steamTurbine,
        solarPhotovoltaic = solarPhotovoltaic,
        hydraulics = hydraulics
    )
}

/**
 * Ceuta and Melilla copy the same five fields through separate types and mappers, so a change to
 * one is not carried over to the other.
 */
fun CeutaData.toCeutaDomain(): CeutaDomain {
    return CeutaDomain(
        dieselEngines = dieselEngines,
        gasTurbines = gasTurbines,
        wind = wind,
        solarPhotovoltaic = solarPhotovoltaic,
        waste = waste
    )
}

fun MelillaData.toMelillaDomain(): MelillaDomain {
    return MelillaDomain(
        dieselEngines = dieselEngines,
        gasTurbines = gasTurbines,
        wind = wind,
        solarPhotovoltaic = solarPhotovoltaic,
        waste = waste
    )
}
