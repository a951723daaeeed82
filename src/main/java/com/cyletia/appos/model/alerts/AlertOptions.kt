/*
 * Holds a selection flag, a notification-enabled flag and two PushRecyclerAdapter instances, one
 * built with isAlert true and one with false; both update methods refill their adapter from the
 * same Session push list.
 */
package com.cyletia.appos.model.alerts

import android.content.Context
import com.cyletia.appos.adapter.PushRecyclerAdapter
import com.cyletia.appos.session.Session
import com.cyletia.appos.session.SessionKey

data class AlertOptions(
    val context: Context
) {
    var isViewAlertsSelected = true
    /**
     * Read from the session once at construction, defaulting to true; this class never writes it
     * back.
     */
    var isActivatedNotifications = Session.getBoolean(context, SessionKey.DEVICE_SUBSCRIBED, true)

    val adapterAlerts = PushRecyclerAdapter(context, isAlert = true)
    val adapterNotifications = PushRecyclerAdapter(context, isAlert = false)

    fun updateAdapterAlerts() {
        adapterAlerts.setItems(Session.getPushListData(context))
    }

    fun updateAdapterNotifications() {
        adapterNotifications.setEnableText(isActivatedNotifications, isNotify = false)
        adapterNotifications.setItems(Session.getPushListData(context))
    }

    fun updateEnableTextNotifications() {
        adapterNotifications.setEnableText(isActivatedNotifications)
    }
}
