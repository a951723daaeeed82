/*
 * Holds a nullable, mutable list of LanguageInfoData read from the JSON key idiomas.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FaqsData(
  @Json(name = "idiomas")
  var idiomas: List<LanguageInfoData>?
)
