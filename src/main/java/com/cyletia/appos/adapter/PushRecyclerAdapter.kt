/*
 * Shows either the alert or the notification entries of a push list in a RecyclerView, which one
 * being fixed by isAlert at construction. setItems copies the matching list into the base adapter,
 * sorts it and redraws all rows. setEnableText changes a flag that every row reads when bound,
 * enabling or disabling its two text views. Each row shows the item's title with a time stamp, its
 * description, and an arrow icon for alerts only.
 */
package com.cyletia.appos.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyletia.appos.R
import com.cyletia.appos.base.BaseAdapterRecycler
import com.cyletia.appos.databinding.AdapterNotificationAlertBinding
import com.cyletia.appos.model.alerts.AlertData
import com.cyletia.appos.model.notifications.NotificationData
import com.cyletia.appos.model.push.IPush
import com.cyletia.appos.model.push.dateTime
import com.cyletia.appos.model.push.PushListData
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.DateUtilities.Companion.isTodayModeDay
import com.cyletia.appos.utility.DateUtilities.Companion.toStringPattern
import com.cyletia.appos.utility.setGone
import com.cyletia.appos.utility.setImage
import com.cyletia.appos.utility.setVisible

class PushRecyclerAdapter(context: Context, val isAlert: Boolean) :
   BaseAdapterRecycler<IPush, PushRecyclerAdapter.ItemViewHolder>(context) {

   private var isEnabledText: Boolean = true

   fun setItems(pushListData: PushListData) {
      // Copies the chosen list into a new mutable list, so later changes to the adapter's items do
      // not touch the lists held by pushListData.
      setItems(if (isAlert) pushListData.itemsAlert.toMutableList() else pushListData.itemsNotification.toMutableList())
      sort(false)
      notifyDataSetChanged()
   }

   /**
    * Without isNotify the new state appears only on rows bound afterwards; rows already on screen
    * keep their old look until redrawn.
    */
   fun setEnableText(isEnabled: Boolean, isNotify: Boolean = false) {
      isEnabledText = isEnabled

      if (isNotify) {
         notifyDataSetChanged()
      }
   }

    /**
     * bind always uses AdapterNotificationAlertBinding, so any layout set here must contain the
     * same views.
     */
    private var layoutId: Int = R.layout.adapter_notification_alert
    override fun getLayoutId(): Int = layoutId
    override fun setLayoutId(layoutId: Int) {
        this.layoutId = layoutId
    }

   override fun getViewHolder(view: View, viewType: Int): ItemViewHolder =
      ItemViewHolder(view)

   inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view), IBinder<IPush> {

      override fun bind(item: IPush, position: Int) {

         with(AdapterNotificationAlertBinding.bind(itemView)) {
            tvNotificationAlertTitle.isEnabled = isEnabledText
            tvNotificationAlertDescription.isEnabled = isEnabledText

            val dateTime = item.dateTime
            // Items from today show only hours and minutes; all others use the UPDATED_TIME
            // pattern.
            val dayModeDate = if (dateTime.isTodayModeDay()) {
               DateUtilities.Pattern.HOURS_MINUTES
            } else {
               DateUtilities.Pattern.UPDATED_TIME
            }
            val timeUTC = dateTime.toStringPattern(dayModeDate)

            tvNotificationAlertTitle.text = "${item.getTitle(context)} · ${timeUTC}"
            tvNotificationAlertDescription.text = item.getDescription(context)

            // Alerts set the icon visible again because a recycled row may have been hidden by a
            // notification; any other IPush type leaves the icon as the recycled row had it.
            when (item) {
               is AlertData -> {
                  ivNotificationAlert.setVisible()
                  ivNotificationAlert.setImage(if (item.isGreater) R.drawable.background_ic_arrow_right_up else R.drawable.background_ic_arrow_right_down)
               }

               is NotificationData -> ivNotificationAlert.setGone()
            }
         }
      }
   }
}
