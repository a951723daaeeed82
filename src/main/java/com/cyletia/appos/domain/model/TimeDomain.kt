/*
 * Serializable pairing of a display name with an integer id.
 */
package com.cyletia.appos.domain.model

import java.io.Serializable

data class TimeDomain(val name: String, val id: Int) : Serializable
