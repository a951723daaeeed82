/*
 * Response model carrying a list of InterconnectionData, extending BaseNetworkApiResponse.
 */
package com.cyletia.appos.data.network.model

import com.cyletia.appos.data.base.BaseNetworkApiResponse

data class InterconnectionsData(val interconnections: List<InterconnectionData>): BaseNetworkApiResponse()
