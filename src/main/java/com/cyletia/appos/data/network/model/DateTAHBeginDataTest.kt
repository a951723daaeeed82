/*
 * Model whose only string is read from and written to the JSON key test_TAHBeginDate.
 */
package com.cyletia.appos.data.network.model

import com.cyletia.appos.data.base.BaseNetworkApiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DateTAHBeginDataTest(
  @Json(name = "test_TAHBeginDate")
  val dateTAHBeginData: String
): BaseNetworkApiResponse()
