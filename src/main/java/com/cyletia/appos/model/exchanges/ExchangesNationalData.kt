/*
 * Holds national balance data and a last-update instant stored as epoch milliseconds, parcelable
 * through Parcelize. Emptiness here depends on the balance data alone, and that check drives
 * isNeededCallRequest.
 */
package com.cyletia.appos.model.exchanges

import android.content.Context
import android.os.Parcelable
import com.cyletia.appos.utility.NetworkUtilities
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

@Parcelize
data class ExchangesNationalData (
    // basic
    var borderBalanceData: BorderBalanceData = BorderBalanceData(),

    // time
    private var dateTimeLastUpdated: Long? = null
    ): Parcelable {

    public fun clone(): ExchangesNationalData{
        // The balance data is copied through its own clone, while the Long timestamp passes
        // through as is.
        return ExchangesNationalData(borderBalanceData.clone(),
            dateTimeLastUpdated)
    }

    fun isAllEmpty(): Boolean {
        return this.borderBalanceData.isAllEmpty()
    }

    //>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> time
    fun getDateTimeLastUpdated(): DateTime?{
        // Getting back a DateTime built from the stored millis, in the default zone, or null when
        // no time was set.
        return dateTimeLastUpdated?.let { DateTime(it) }
    }

    fun setDateTimeLastUpdated(dateTime: DateTime?){
        dateTimeLastUpdated = dateTime?.millis
    }

    //>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> network
    public fun isNeededCallRequest(context: Context): Boolean{
        // Empty data forces a request even offline; otherwise a request is made only with internet
        // access.
        return isAllEmpty() || NetworkUtilities.isInternetAvailable(context)
    }
}
