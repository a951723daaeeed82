/*
 * Describes a comparable push item with an optional id, channel and channel name, a required time,
 * and title and description text built from a Context.
 */
package com.cyletia.appos.model.push

import android.content.Context
import org.joda.time.DateTime

interface IPush: Comparable<IPush> {
    fun getId(): PushId?
    fun getChannel(): PushChannel?
    fun getChannelName(): PushChannelName?
    fun getDateTime(): DateTime

    fun getTitle(context: Context): String
    fun getDescription(context: Context): String
}

/**
 * Property-style read access that only calls the matching getter.
 */
val IPush.id: PushId? get() = getId()
val IPush.channel: PushChannel? get() = getChannel()
val IPush.channelName: PushChannelName? get() = getChannelName()
val IPush.dateTime: DateTime get() = getDateTime()
