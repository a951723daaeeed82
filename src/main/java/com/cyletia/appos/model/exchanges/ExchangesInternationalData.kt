/*
 * Holds cross-border capacity and balance data plus a last-update instant, and can be passed
 * between Android components through Parcelize. The instant is kept as epoch milliseconds and
 * converted to and from DateTime only in its getter and setter. isNeededCallRequest builds on
 * isAllEmpty to decide whether a network call should be made.
 */
package com.cyletia.appos.model.exchanges

import android.content.Context
import android.os.Parcelable
import com.cyletia.appos.utility.NetworkUtilities
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

@Parcelize
data class ExchangesInternationalData (
    // basic
    val borderCapacityData: BorderCapacityData = BorderCapacityData(),
    var borderBalanceData: BorderBalanceData = BorderBalanceData(),

    // time
    private var dateTimeLastUpdated: Long? = null

    ): Parcelable {

    public fun clone(): ExchangesInternationalData{
        // The copy goes through each part's own clone, so how deep it is depends on those methods.
        return ExchangesInternationalData(borderCapacityData.clone(),
            borderBalanceData.clone(),
            dateTimeLastUpdated)
    }

    fun isAllEmpty(): Boolean {
        return this.borderBalanceData.isAllEmpty() &&
                this.borderCapacityData.isAllEmpty()
    }

    //>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> time
    fun getDateTimeLastUpdated(): DateTime?{
        return dateTimeLastUpdated?.let { DateTime(it) }
    }

    fun setDateTimeLastUpdated(dateTime: DateTime?){
        // Only the millisecond instant is kept, so the DateTime's time zone is lost, and a null
        // input clears the stored time.
        dateTimeLastUpdated = dateTime?.millis
    }

    //>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> network
    public fun isNeededCallRequest(context: Context): Boolean{
        // If both parts are empty this returns true without checking the network; otherwise it
        // returns true only when the internet is available.
        return isAllEmpty() || NetworkUtilities.isInternetAvailable(context)
    }
}
