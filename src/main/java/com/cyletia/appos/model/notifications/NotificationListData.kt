/*
 * A Serializable wrapper around a mutable notification list, empty by default.
 */
package com.cyletia.appos.model.notifications

import java.io.Serializable

data class NotificationListData(val items: MutableList<NotificationData> = mutableListOf()) : Serializable
