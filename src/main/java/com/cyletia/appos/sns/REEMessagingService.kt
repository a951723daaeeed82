/*
 * Receives Firebase Cloud Messaging callbacks. A refreshed token is saved in Session and then
 * passed to RegistrationSNS for registration with Amazon SNS. While the device is marked as
 * subscribed, each incoming data message is turned into a NotificationData and handed to
 * saveLaunchPush.
 */
package com.cyletia.appos.sns

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.cyletia.appos.model.notifications.NotificationData
import com.cyletia.appos.session.Session
import com.cyletia.appos.session.SessionKey
import com.cyletia.appos.utility.saveLaunchPush
import com.cyletia.appos.utility.enums.Category

class REEMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        // Saved before the SNS call, so the token is kept even when registration throws;
        // createEndpoint also reads it back when given a blank token.
        Session.saveValue(applicationContext, SessionKey.TOKKEN_SUBS, token)
        try {
            val rsns = RegistrationSNS(applicationContext)
            rsns.registerWithSNS(token)
        } catch (ex: Exception) {
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
            // Defaults to true, so a device that never stored the flag still handles messages;
            // unRegisterWithSNS stores false to stop them.
            if (Session.getBoolean(applicationContext, SessionKey.DEVICE_SUBSCRIBED, true))
            {
                val title = remoteMessage.data.get("title") ?: ""
                val body = remoteMessage.data.get("message") ?: ""
                // The payload's category is matched case-insensitively against the enum names, so
                // a lower-case value still finds its upper-case constant; a missing or unknown
                // value gives Category.NONE.
                val category =
                    Category.values().firstOrNull { it.name.equals(remoteMessage.data.get("category"), ignoreCase = true) }
                        ?: Category.NONE

                val notification = NotificationData(category, title, body)
                saveLaunchPush(applicationContext, notification)


            }
    }

}
