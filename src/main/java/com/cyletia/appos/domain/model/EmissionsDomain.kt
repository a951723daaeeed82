/*
 * Serializable model with one value per region, each defaulting to a new instance made by that
 * type's no-argument constructor, so any region may be omitted.
 */
package com.cyletia.appos.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class EmissionsDomain(
    val peninsula: PeninsulaDomain = PeninsulaDomain(),
    val balearic: BalearicDomain = BalearicDomain(),
    val canary: CanaryDomain = CanaryDomain(),
    val ceuta: CeutaDomain = CeutaDomain(),
    val melilla: MelillaDomain = MelillaDomain()
) : Serializable
