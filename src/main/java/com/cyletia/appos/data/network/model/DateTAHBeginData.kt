/*
 * Holds the string from the JSON key TAHBeginDate as dateTAHBeginData; @JsonClass asks Moshi
 * codegen to generate its adapter.
 */
package com.cyletia.appos.data.network.model

import com.cyletia.appos.data.base.BaseNetworkApiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DateTAHBeginData(
    @Json(name = "TAHBeginDate")
    val dateTAHBeginData: String,
) : BaseNetworkApiResponse() {
}
