/*
 * Carries a title and an HTML string from a JSON object; either may be null.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentInfoData(

	@Json(name="titulo")
	val titulo: String?,

	@Json(name="html")
	val html: String?
)
