/*
 * Fills a RecyclerView with one row per hourly price entry of a tariff, showing the hour, the
 * value, its percent deviation from the day's mean, a threshold colour and, outside the pre-cut
 * range, a P1/P2/P3 period badge. loadItems turns the session's tariff table into
 * RetailTableFilterTable rows sorted by hour, and bind reads the shared datetime, dateRange and
 * heightRecycler fields as each row is shown. setDateTimeAndRange should run before loadItems,
 * because loadItems picks its branch from dateRange and bind compares row hours against datetime.
 * datePos is recomputed after each load and on every bind, and getDatePosition returns it.
 */
package com.cyletia.appos.adapter

import android.content.Context
import android.os.Build
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyletia.appos.R
import com.cyletia.appos.base.BaseAdapterRecycler
import com.cyletia.appos.databinding.AdapterTableItemBinding
import com.cyletia.appos.model.retailer.Period
import com.cyletia.appos.model.retailer.RetailTableData
import com.cyletia.appos.model.retailer.RetailTableFilterTable
import com.cyletia.appos.model.retailer.Tariff
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.CreateThresholdFromValues
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.NetworkUtilities
import com.cyletia.appos.utility.enums.TimeMode
import com.cyletia.appos.utility.formatter2DecimalsToString
import com.cyletia.appos.utility.formatter4DecimalsToString
import com.cyletia.appos.utility.setDrawableWithTintColor
import com.cyletia.appos.utility.setGone
import com.cyletia.appos.utility.setVisible
import org.joda.time.DateTime

class RetailerTableRecyclerAdapter (context: Context) :
    BaseAdapterRecycler<RetailTableFilterTable, RetailerTableRecyclerAdapter.ItemViewHolder>(context) {

    private var layoutId = R.layout.adapter_table_item
    /**
     * Fixed pixel height given to every row in bind; it stays 0 until chargueHeigh is called.
     */
    var heightRecycler:Int = 0
    /**
     * Position of the row bound most recently; bind sets it just before calling setDatePosition.
     */
    var lastposition = 0
    /**
     * Decides whether rows carry a period badge: loadItems and bind both test it with isPreCut.
     */
    var dateRange: DateUtilities.RangeDate = DateUtilities.getRangeDatePVPC2TD(context)
    /**
     * Reference day and hour: rows whose hour matches it get the selection marker, and its date
     * picks the dimming rules in bind.
     */
    var datetime =  DateUtilities.getDateTimeNow()
    var datePos = 0
    /**
     * Running sum and then mean of the loaded values; loadItems expects it to be 0.0 on entry and
     * resets it on both exit paths.
     */
    var average: Double = 0.0

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun setLayoutId(layoutId: Int) {
        this.layoutId = layoutId
    }

    /**
     * The defaults read the day-mode tariff map from Session, so calling with no arguments needs a
     * non-null context and stored data.
     */
    fun loadItems(tariff: Tariff? = Tariff.TWO_TD, tableData: RetailTableData? =
        RetailTableData(Session.getTariffData(context!!, TimeMode.DAY)!!.map)
    ) {
        // Runs empty() first, so if anything below throws, setItems is never reached for this
        // call.
        empty()
        try {
            val myList: MutableList<RetailTableFilterTable> = arrayListOf()
            val periodList: MutableList<Period> = arrayListOf()
            // Outside the pre-cut range each row gets a Period taken in order from the
            // AREA_PERIODS entries; inside it the period is null.
            if (!DateUtilities.RangeDate.isPreCut(dateRange!!)) {

                tableData!!.map[Tariff.AREA_PERIODS]?.forEach {
                    // Every stored value must map to a Period; a null here throws and lands in the
                    // catch.
                    periodList.add(Period.getEnumForValue(it.value)!!)
                }

                // Asking for AREA_PERIODS itself in this branch yields no rows, since that series
                // only supplies the periods.
                if (tariff != Tariff.AREA_PERIODS) {
                    val createThreshold = CreateThresholdFromValues()

                    var index = 0
                    val threshold =
                        createThreshold.thresholdList(tableData.map[tariff]!!, tariff!!)
                    // Both SDK branches do the same work: sum the values, divide by the entry
                    // count, then add one row per entry.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        threshold.forEach { it ->
                            average += it.key.value
                        }
                        // Example: values 0.10, 0.20 and 0.30 give an average of 0.20. An empty
                        // threshold map divides by zero and gives NaN, but then adds no rows.
                        average /= threshold.size
                        threshold.forEach {
                            // periodList[index] pairs the n-th threshold entry with the n-th
                            // period; fewer periods than entries throws IndexOutOfBounds, which
                            // the catch below handles.
                            myList.add(
                                RetailTableFilterTable(
                                    periodList[index],
                                    DateUtilities.toDateTimeFromService(it.key.datetime),
                                    it.key.value,
                                    variation(average, it.key.value),
                                    context.getColor(CreateThresholdFromValues.Threshold.getResourceColor(it.value))
                                )
                            )
                            index++
                        }
                    }else {
                        for ((key, value1) in threshold) {
                            average += key.value
                        }
                        average /= threshold.size
                        for ((key, value1) in threshold) {
                            myList.add(
                                RetailTableFilterTable(
                                    periodList[index],
                                    DateUtilities.toDateTimeFromService(key.datetime),
                                    key.value,
                                    variation(average, key.value),
                                    context.getColor(CreateThresholdFromValues.Threshold.getResourceColor(value1))
                                )
                            )
                            index++
                        }
                    }
                }
            } else {
                // Pre-cut range: the rows are built the same way but carry no period, so bind
                // shows no badge.
                var index = 0
                val createThreshold = CreateThresholdFromValues()
                val threshold =
                    createThreshold.thresholdList(tableData!!.map[tariff]!!, tariff!!)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    threshold.forEach { it ->
                        average += it.key.value
                    }
                    average /= threshold.size
                    threshold.forEach {
                        myList.add(
                            RetailTableFilterTable(
                                null,
                                DateUtilities.toDateTimeFromService(it.key.datetime),
                                it.key.value,
                                variation(average, it.key.value),
                                context.getColor(CreateThresholdFromValues.Threshold.getResourceColor(it.value))
                                )
                        )
                        index++
                    }
                } else {
                    for ((key, value1) in threshold) {
                        average += key.value
                    }
                    average /= threshold.size
                    for ((key, value1) in threshold) {
                    myList.add(
                        RetailTableFilterTable(
                            null,
                            DateUtilities.toDateTimeFromService(key.datetime),
                            key.value,
                            variation(average, key.value),
                            context.getColor(CreateThresholdFromValues.Threshold.getResourceColor(value1))
                            )
                        )
                    index++
                    }
                }
            }
            // Rows are reordered by hour of day, so the display order does not depend on the
            // iteration order of the threshold map.
            if (myList.size > 1) myList.sortBy { it.hour.hourOfDay }
            // Resetting here lets the next loadItems start its sum from zero; each row's variation
            // has already been computed.
            average = 0.0
            super.setItems(myList)
            // The current-hour index is passed as the position: at 0 or 23 datePos is that index,
            // at 1 and 2 it moves back, at 21 and 22 forward, and otherwise the ±3 rule applies.
            this.setDatePosition(getActualHour())


        } catch (e: Exception) {
            // Also reset on failure, so a partial sum does not carry into the next load.
            average = 0.0
            e.printStackTrace()
        }
    }

    /**
     * Call before loadItems: it changes both the highlighted hour and the range that chooses
     * between the period and pre-cut branches.
     */
    fun setDateTimeAndRange(dateTime:DateTime) {
       this.datetime = dateTime
       dateRange = DateUtilities.getRangeDatePVPC2TD(context!!, dateTime)
    }

    /**
     * Returns the last row whose hour equals datetime's hour, or 0 when no row matches or the list
     * is empty.
     */
    fun getActualHour(): Int {
        var actuallyHour = 0
        items.forEachIndexed { index, item ->
            if (item.hour.hourOfDay == datetime.hourOfDay)
                actuallyHour = index
        }
        return actuallyHour
    }

   /**
    * Example with the current hour at index 10: position 1 gives 9, 2 gives 8, 22 gives 11, 21
    * gives 12.
    */
   fun setDatePosition(position: Int){
        datePos = getActualHour()
        if (position == 0){
            datePos = datePos
        }else if (position == 1){
            datePos = getActualHour() -1
        }else if (position == 2){
            datePos = getActualHour() -2
        }else if (position == 23){
            datePos = datePos
        }else if (position == 22){
            datePos = getActualHour() +1
        }else if (position == 21){
            datePos = getActualHour() +2
        }else {
            // bind stores the same position in lastposition before calling, so this compares the
            // bound row with the current-hour row: binding row 14 gives 10 - 3 = 7, row 5 gives
            // 13, and row 10 leaves 10.
            if (lastposition != 0){
                if (lastposition < getActualHour()){
                    datePos +=3
                }
                if (lastposition > getActualHour()){
                    datePos -= 3
                }

            }else {
                // Reached while lastposition is still 0, as in the call from loadItems before any
                // bind: current-hour index 10 gives 13.
                datePos = getActualHour() +3
            }

        }
    }

    fun getDatePosition(): Int {
        return datePos
    }

    override fun getViewHolder(view: View, viewType: Int): ItemViewHolder {
        return ItemViewHolder(view)
    }

    /**
     * Divides by 7 so that seven rows fill the given height; this is integer division, e.g. 1400
     * gives 200 and 1000 gives 142.
     */
    fun chargueHeigh(height:Int){
        this.heightRecycler = height/7
    }

    /**
     * Percent deviation from the mean: a price of 0.30 against an average of 0.20 gives 50.0, and
     * 0.10 gives -50.0.
     */
    internal fun variation(average: Double, price: Double): Double =
        ((price-average)/average)*100

    inner class ItemViewHolder(val view: View):
        RecyclerView.ViewHolder(view), BaseAdapterRecycler.IBinder<RetailTableFilterTable> {
        override fun bind(item: RetailTableFilterTable, position: Int) {
            with(AdapterTableItemBinding.bind(itemView)){
                root.layoutParams.height = heightRecycler
                lastposition = position
                // Hidden first so that, in the pre-cut range, a recycled row does not keep a badge
                // from an earlier bind.
                tvRetailItemPeriod.setGone()

               if (!DateUtilities.RangeDate.isPreCut(dateRange)) {
                   tvRetailItemPeriod.setVisible()
                   // Period values 1.0, 2.0 and 3.0 pick the peak, flat and valley label and tint.
                   when (item.period?.value) {

                       1.0 -> {
                           tvRetailItemPeriod.setText(view.resources.getString(R.string.retailer_p1_period))
                           tvRetailItemPeriod.setDrawableWithTintColor(
                               R.drawable.circle_periods,
                               R.color.periodBottomsheetPeak
                           )
                       }

                       2.0 -> {
                           tvRetailItemPeriod.setDrawableWithTintColor(
                               R.drawable.circle_periods,
                               R.color.periodBottomsheetFlat
                           )
                           tvRetailItemPeriod.setText(view.resources.getString(R.string.retailer_p2_period))
                       }

                       3.0 -> {
                           tvRetailItemPeriod.setDrawableWithTintColor(
                               R.drawable.circle_periods,
                               R.color.periodBottomsheetValley
                           )
                           tvRetailItemPeriod.setText(view.resources.getString(R.string.retailer_p3_period))
                       }

                   }
               }

                tvHour.setText(DateUtilities.rangeHoursToString(item.hour!!, false))
                tvDate.setText(item.value.toString().formatter4DecimalsToString())
                tvVariation.setText(item.variation.toString().formatter2DecimalsToString())
                // variationColor is the threshold colour resolved in loadItems.
                constraintLayoutBackground.setBackgroundColor(item.variationColor!!)

                // With a connection and a selected date other than today, the nested branches pick
                // the dimming; otherwise the last three branches dim the hours before datetime's
                // hour.
                if (NetworkUtilities.isInternetAvailable(context) && (datetime.dayOfMonth != DateTime.now().dayOfMonth ||
                            datetime.monthOfYear != DateTime.now().monthOfYear || datetime.year != DateTime.now().year) ) {
                    // Next day, either within the month or the first day of the next month
                    if ((datetime.dayOfMonth == DateTime.now().dayOfMonth +1 && datetime.monthOfYear == DateTime.now().monthOfYear) ||
                                (datetime.monthOfYear == DateTime.now().monthOfYear + 1 && datetime.dayOfMonth == 1 && datetime.year == DateTime.now().year &&
                                        DateTime.now().dayOfMonth == DateUtilities.withLastDayOfMonth(DateTime.now()).dayOfMonth)) {
                        // For tomorrow every row stays fully opaque, and only the matching hour
                        // gets the selection marker.
                        if (datetime.hourOfDay == item.hour.hourOfDay) {
                            root.setAlpha(1f)
                            constraintItemSelected.setVisible()
                        } else {
                            root.setAlpha(1f)
                            constraintItemSelected.setGone()
                        }
                    }  else if ((datetime.year == DateTime.now().year + 1) &&
                        (datetime.monthOfYear == 1) && (DateTime.now().monthOfYear == 12) &&
                        DateTime.now().dayOfMonth == DateUtilities.withLastDayOfMonth(datetime.plusYears(-1).plusMonths(11)).dayOfMonth )
                    {
                        // Covers 1 January of the next year when today is 31 December: datetime
                        // minus one year plus eleven months falls in December, whose last day is
                        // compared with today.
                        if (datetime.hourOfDay == item.hour.hourOfDay) {
                            root.setAlpha(1f)
                            constraintItemSelected.setVisible()
                        } else {
                            root.setAlpha(1f)
                            constraintItemSelected.setGone()
                        }
                    } else if (!NetworkUtilities.isInternetAvailable(context) ){
                        // The connection is checked again here; if it has dropped, earlier hours
                        // are dimmed as they are for today.
                        if (datetime.hourOfDay == item.hour.hourOfDay) {
                            root.setAlpha(1f)
                            constraintItemSelected.setVisible()
                        } else if (datetime.hourOfDay > item.hour.hourOfDay) {
                            root.setAlpha(0.5f)
                            constraintItemSelected.setGone()
                        } else {
                            root.setAlpha(1f)
                            constraintItemSelected.setGone()
                        }
                    }else {
                        // Any other date: every row except the matching hour is dimmed.
                        if (datetime.hourOfDay == item.hour.hourOfDay) {
                            root.setAlpha(1f)
                            constraintItemSelected.setVisible()
                        } else {
                            root.setAlpha(0.5f)
                            constraintItemSelected.setGone()
                        }
                    }
                } else if (datetime.hourOfDay == item.hour.hourOfDay) {
                    root.setAlpha(1f)
                    constraintItemSelected.setVisible()
                } else if (datetime.hourOfDay > item.hour.hourOfDay) {
                    root.setAlpha(0.5f)
                    constraintItemSelected.setGone()
                } else {
                    root.setAlpha(1f)
                    constraintItemSelected.setGone()
                }
                // Recomputes datePos on each bind, using the position just stored in lastposition.
                setDatePosition(position)

            }

        }
    }
}
