/*
 * Relative endpoint paths; Retrofit fills the {id} placeholder from each @Path("id") argument.
 */
package com.cyletia.appos.data.network.services

internal const val INDICATORS = "/indicators/{id}"
internal const val ARCHIVES = "/archives/{id}/download_json"
