/*
 * A notification with a category, title, description and millisecond timestamp, serving as an
 * IPush entry that can be passed through a Parcel. Two NotificationData entries are ordered by
 * timestamp, while any other IPush compares as -1, so a notification sorts before it. The title
 * and description come back unchanged, whatever Context is passed. writeToParcel writes the
 * category name, title, description and timestamp, and CREATOR reads them back in that same order.
 */
package com.cyletia.appos.model.notifications

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.cyletia.appos.model.push.IPush
import com.cyletia.appos.model.push.PushChannel
import com.cyletia.appos.model.push.PushChannelName
import com.cyletia.appos.model.push.PushId
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.enums.Category
import org.joda.time.DateTime

/**
 * The default timestamp is taken when each instance is built, so two notifications created at
 * different moments differ in dateTime and in equals.
 */
data class NotificationData(val category: Category, private val title: String, private val description: String, private val dateTime: Long = DateUtilities.getDateTimeNow().millis) : Parcelable, IPush {
    override fun compareTo(other: IPush): Int {
        // Only the timestamp is compared, so two notifications with the same millisecond compare
        // as 0 even if their text differs.
        return when (other) {
            is NotificationData -> dateTime.compareTo(other.dateTime)
            else -> -1
        }
    }

    override fun getDateTime(): DateTime {
        return DateTime(dateTime)
    }

    override fun getId(): PushId {
        // The shared NOTIFICATION id carries this notification's timestamp as its value
        return PushId.NOTIFICATION.also { it.value = dateTime.toInt() }
    }

    override fun getChannel(): PushChannel {
        return PushChannel.NOTIFICATION
    }

    override fun getChannelName(): PushChannelName {
        return PushChannelName.NOTIFICATION
    }

    override fun getTitle(context: Context): String {
        return title
    }

    override fun getDescription(context: Context): String {
        return description
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // The category travels as its enum name and is rebuilt with valueOf, so renaming a
            // Category constant breaks reading parcels written under the old name.
            writeString(category.name)
            writeString(title)
            writeString(description)
            writeLong(dateTime)
        }
    }

    companion object CREATOR : Parcelable.Creator<NotificationData> {
        override fun createFromParcel(parcel: Parcel): NotificationData {
            // The reads must follow writeToParcel's order exactly, and a null string read from the
            // parcel throws at !!.
            return NotificationData(Category.valueOf(parcel.readString()!!), parcel.readString()!!, parcel.readString()!!, parcel.readLong())
        }

        override fun newArray(size: Int): Array<NotificationData?> {
            return arrayOfNulls(size)
        }
    }
}
