/*
 * Holds the state behind a max/min screen: the banner flag, the selected date, territory and time
 * mode, the data cached per time mode, and the list adapter. loadDataFromSession copies any
 * session data for the current mode and for HISTORIC into maxMinTimeModeData. updateAdapter then
 * hands both entries to the adapter, so it should run after loading data or changing timeMode. The
 * request check and the emptiness check both pass the current mode on to MaxMinTimeModeData.
 */
package com.cyletia.appos.model.maxmin

import android.content.Context
import com.cyletia.appos.adapter.MaxMinRecyclerAdapter
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.enums.Territory
import com.cyletia.appos.utility.enums.TimeMode
import org.joda.time.DateTime

data class MaxMinOptions(
    private val context: Context
) {
    var showBanner = false
    var maxMinTimeModeData = MaxMinTimeModeData()
    var dateTimeSelected: DateTime = DateUtilities.getDateTimeNow()
    var territorySelected: Territory = Session.getTerritoryMaxMinCurrent(context)
    var timeMode: TimeMode = TimeMode.DAY
    /**
     * Built from the HISTORIC entry of a fresh maxMinTimeModeData, before any session data is
     * loaded; updateAdapter supplies the loaded data later.
     */
    var adapter = MaxMinRecyclerAdapter(
        context,
        maxMinTimeModeData.map[TimeMode.HISTORIC]
    )
    val minDateTimeSelectable: DateTime = DateUtilities.getDateTimeNowWithDate(2011, 1, 1)

    /**
     * A null session result leaves the existing entry unchanged instead of clearing it; when
     * timeMode is HISTORIC the same key is simply written twice.
     */
    fun loadDataFromSession() {
        Session.getMaxMinTechData(context, timeMode).let {
            if (it != null) {
                maxMinTimeModeData.map[timeMode] = it
            }
        }
        Session.getMaxMinTechData(context, TimeMode.HISTORIC).let {
            if (it != null) {
                maxMinTimeModeData.map[TimeMode.HISTORIC] = it
            }
        }
    }

    fun isNeededCallRequest(): Boolean {
        return maxMinTimeModeData.isNeededCallRequest(timeMode, context)
    }

    fun isAllEmpty(): Boolean {
        return maxMinTimeModeData.isAllEmpty(timeMode)
    }

    fun updateAdapter() {
        adapter.setItems(
            maxMinTimeModeData.map[timeMode],
            maxMinTimeModeData.map[TimeMode.HISTORIC],
        )
    }

    val isModeDay: Boolean get() = timeMode == TimeMode.DAY
    val isModeMonth: Boolean get() = timeMode == TimeMode.MONTH
    val isModeYear: Boolean get() = timeMode == TimeMode.YEAR
}
