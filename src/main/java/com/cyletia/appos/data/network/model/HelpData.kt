/*
 * Holds one help entry. Each of its three fields may be absent or null, and idiomas can be
 * reassigned.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HelpData(
  @Json(name = "idiomas")
  var idiomas: List<LanguageInfoData>?,
  @Json(name = "id")
  val id: Int?,
  @Json(name = "nombre")
  val nombre: String?
)
