/*
 * Compares dotted version strings held as a minimum and a recommended version against
 * currentVersion. The two flags are derived on each read from one numeric segment-by-segment
 * comparison. Parcelling writes both strings in order and the creator reads them back in that
 * order.
 */
package com.cyletia.appos.model.configparams

import android.os.Parcel
import android.os.Parcelable
import com.cyletia.appos.utility.currentVersion

data class VersioningData(var minimum:String = "", var recommended:String = ""):Parcelable {

    val isIncorrectVersion get() = isVersion1HigherThanVersion2(minimum, currentVersion)
    val isCurrentVersionUpdated get() = !isVersion1HigherThanVersion2(recommended, currentVersion)

    /**
     * Walks segments up to the longer list; a missing or non-numeric segment counts as 0, and
     * equal versions return false. E.g. "1.10" vs "1.9": 1 equals 1, then 10 > 9 gives true, while
     * "2.0" vs "2" gives false.
     */
    private fun isVersion1HigherThanVersion2(version1:String, version2:String):Boolean{
        try {
            val versionString1 = version1.split(".")
            val versionString2 = version2.split(".")
            var i = 0
            var result = false
            while (i < versionString2.size || i < versionString1.size) {
                val v1 = try {
                    versionString1[i].toInt()
                } catch (e: Exception) {
                    0
                }
                val v2 = try {
                    versionString2[i].toInt()
                } catch (e: Exception) {
                    0
                }
                when {
                    v1 > v2 -> {
                        return true
                    }
                    v1 < v2 -> {
                        return false
                    }
                    else -> {
                        i++
                    }
                }
            }
            return result
        }catch (e:Exception){
            return false
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(minimum)
        parcel.writeString(recommended)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VersioningData> {
        override fun createFromParcel(parcel: Parcel): VersioningData {
            return VersioningData(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<VersioningData?> {
            return arrayOfNulls(size)
        }
    }
}
