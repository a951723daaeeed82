/*
 * Plain serializable value holding a name and an integer id.
 */
package com.cyletia.appos.domain.model

import java.io.Serializable

data class MagnitudeDomain(
    val name: String,
    val id: Int
) : Serializable
