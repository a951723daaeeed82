/*
 * Serializable holder of one IndicatorContentDomain, which can be replaced because the property is
 * a var.
 */
package com.cyletia.appos.domain.model

import java.io.Serializable

data class IndicatorDomain (
    var indicator: IndicatorContentDomain
) : Serializable
