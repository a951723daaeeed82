/*
 * Handles an incoming push. It first stores the push in the session's alert or notification list,
 * keeping that list sorted and capped. It then shows a system notification whose tap opens the app
 * through a deep link carrying the push category. Both steps run in that order for every push. A
 * push that cannot be shown is still saved.
 */
package com.cyletia.appos.utility

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.cyletia.appos.R
import com.cyletia.appos.model.alerts.AlertData
import com.cyletia.appos.model.home.HomeExtraData
import com.cyletia.appos.model.notifications.NotificationData
import com.cyletia.appos.model.push.IPush
import com.cyletia.appos.model.push.channel
import com.cyletia.appos.model.push.channelName
import com.cyletia.appos.model.push.id
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.enums.Category

fun saveLaunchPush(context: Context, pushData: IPush) {

    savePush(context, pushData)
    launchPush(context, pushData)
}

/**
 * Reads the whole push list from Session, changes one sub-list and writes the whole list back.
 */
private fun savePush(context: Context, pushData: IPush) {

    val pushList = Session.getPushListData(context)
    var list: MutableList<IPush>? = null

    when (pushData) {

        is AlertData -> {
            pushList.itemsAlert.add(pushData)
            // Sorting uses the item types' own ordering, descending, so the item removed from the
            // end below is the lowest in that order.
            pushList.itemsAlert.sortDescending()
            list = pushList.itemsAlert as MutableList<IPush>?
        }

        is NotificationData -> {
            pushList.itemsNotification.add(pushData)
            pushList.itemsNotification.sortDescending()
            list = pushList.itemsNotification as MutableList<IPush>?
        }

        else -> {

        }
    }

    // Only one item is removed per call, so a list that held at most MAX_ALERTS_NOTIFICATIONS
    // items before the add holds the same number after it.
    if((list != null) && (list.size > MAX_ALERTS_NOTIFICATIONS)) {
        val itemToDelete = list.last()
        list.remove(itemToDelete)
    }
    Session.savePushListData(context, pushList)
}

private fun launchPush(context: Context, pushData: IPush) {

    val pushId = pushData.id
    val pushChannel = pushData.channel
    val pushChannelName = pushData.channelName

    // Without an id, channel and channel name nothing is shown; the push was already saved.
    if ((pushId != null) && (pushChannel != null) && (pushChannelName != null)) {

        val notificationManager = NotificationManagerCompat.from(context)
        // The channel id is the package name joined to the channel value with an underscore.
        val channelId = "${context.packageName}_${pushChannel.value}"

        // Create channel
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android O onward. Creating one with an existing id does not
            // add a duplicate.
            val channel = NotificationChannel(channelId, pushChannelName.value, NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(channel)
        }

        // Create PendingIntent

        val category = when (pushData) {

            is AlertData -> {
                pushData.category
            }

            is NotificationData -> {
                pushData.category
            }

            else -> {
                Category.NONE
            }
        }

        // The category decides where the deep link leads once the splash screen reads the extra.
        val pendingIntent = NavigationUtilities.getNavigationAction(context, HomeExtraData(category = category))

        // Create notification

        val builder = NotificationCompat.Builder(context, channelId).apply {
            setContentTitle(pushData.getTitle(context))
            setContentText(pushData.getDescription(context))
            setSmallIcon(R.drawable.ic_notification)
            setContentIntent(pendingIntent)
            // The notification disappears when tapped, and BigTextStyle shows the full description
            // when expanded.
            setAutoCancel(true)
            setStyle(NotificationCompat.BigTextStyle().bigText(pushData.getDescription(context)))
        }

        // Show notification
        notificationManager.notify(pushId.value, builder.build())
    }
}
