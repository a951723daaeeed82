/*
 * A Parcelable titled HTML entry whose position defaults to -1. Equality, hashing and sorting use
 * titulo alone, so entries with the same title collapse into one in sets.
 */
package com.cyletia.appos.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentInfoData(val titulo: String = "", val html: String = "", var position: Int = -1) : Parcelable, Comparable<ContentInfoData> {

    fun isAnyEmpty() = titulo.isEmpty() || html.isEmpty()

    override fun equals(other: Any?) = (other is ContentInfoData) && (titulo == other.titulo)

    override fun hashCode() = titulo.hashCode()

    override fun compareTo(other: ContentInfoData) = titulo.compareTo(other.titulo)
}
