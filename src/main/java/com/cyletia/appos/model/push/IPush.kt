package com.cyletia.appos.model.push

import android.content.Context
import org.joda.time.DateTime

/**
 * Implementations define compareTo; nothing here fixes how pushes sort.
 */
interface IPush: Comparable<IPush> {
    val id: PushId
    val channel: PushChannel
    val channelName: PushChannelName
    val dateTime: DateTime

    fun getTitle(context: Context): String
    fun getDescription(context: Context): String
}
