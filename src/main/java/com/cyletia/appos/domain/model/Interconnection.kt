/*
 * Closed set of wrappers, each holding exactly one list of a single element type.
 */
package com.cyletia.appos.domain.model

sealed class Interconnection {
    data class NDList(val nd: List<ND>) : Interconnection()
    data class PRList(val pr: List<PR>) : Interconnection()
    data class NHList(val nh: List<NH>) : Interconnection()
    data class CAPList(val cap: List<CAP>) : Interconnection()
}
