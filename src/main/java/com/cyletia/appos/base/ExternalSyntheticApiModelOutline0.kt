/*
 * Static helpers: one builds a NotificationChannel, available only from API 26; the other does
 * nothing.
 */
package com.cyletia.appos.base

import android.app.NotificationChannel

object ExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun m(
        channelId: String?,
        name: CharSequence?,
        importance: Int
    ): NotificationChannel = NotificationChannel(channelId, name, importance)

    @JvmStatic
    fun m() {}
}
