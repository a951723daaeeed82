/*
 * Carries alert and notification items in two mutable lists, empty by default, and is Parcelable
 * through @Parcelize.
 */
package com.cyletia.appos.model.push

import android.os.Parcelable
import com.cyletia.appos.model.alerts.AlertData
import com.cyletia.appos.model.notifications.NotificationData
import kotlinx.parcelize.Parcelize

@Parcelize
data class PushListData(
        val itemsAlert: MutableList<AlertData> = mutableListOf(),
        val itemsNotification: MutableList<NotificationData> = mutableListOf()
): Parcelable
