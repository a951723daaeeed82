/*
 * Draws one row of radio buttons, with seven for days or five for months and years, each labeled
 * with a date around a selected date, and reports taps to an ICalendarView. A subclass supplies
 * the lower bound and says how many steps fit before or after the selection, and maxDateTime is
 * the upper bound. Callers go through init or update. These set the bounds, rebuild or re-mark the
 * backing list of CalendarData, relabel the buttons and then re-attach click listeners, in that
 * order, because each listener captures a list position. When the list is shorter than the row, it
 * is right-aligned onto the buttons.
 */
package com.cyletia.appos.ui.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.cyletia.appos.R
import com.cyletia.appos.databinding.CalendarviewDailyBinding
import com.cyletia.appos.databinding.CalendarviewMonthlyYearlyBinding
import com.cyletia.appos.model.CalendarData
import com.cyletia.appos.utility.DateUtilities
import org.joda.time.DateTime

abstract class CalendarView : ConstraintLayout {

    constructor(context: Context, type: Type) : super(context) {
        initConstructor(type)
    }

    constructor(context: Context, attrs: AttributeSet, type: Type) : super(context, attrs) {
        initConstructor(type)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, type: Type) : super(context, attrs, defStyleAttr) {
        initConstructor(type)
    }

    /**
     * Receives onDateClick from every enabled button; while it is null, taps do nothing.
     */
    private var iCalendarView: ICalendarView? = null
    /**
     * Set once by initConstructor during construction; every when on it picks the unit (day, month
     * or year) used for stepping, comparing and formatting.
     */
    private lateinit var type: Type
    /**
     * Upper bound of the window, defaulting to the current time at construction; subclasses
     * compare against it when counting following dates.
     */
    protected var maxDateTime = DateUtilities.getDateTimeNow()

    /**
     * The JvmName avoids a JVM signature clash with the getter Kotlin already generates for the
     * maxDateTime property.
     */
    @JvmName("getMaxDateTimeValue") protected fun getMaxDateTime(): DateTime = maxDateTime


    /**
     * Inflates the layout for the type into this view and collects its buttons; each button's tag,
     * not its place in the list, decides which date it shows. The first initListeners call runs
     * while the date list is empty, so every button starts disabled until init or update fills the
     * list.
     */
    private fun initConstructor(type: Type) {
        this.type = type
        itemsRadioButton = when (type) {
            Type.DAYS -> {
                val calendarview =
                    CalendarviewDailyBinding.bind(inflate(context, R.layout.calendarview_daily, this))
                arrayListOf(calendarview.calendarviewDay0, calendarview.calendarviewDay1, calendarview.calendarviewDay2, calendarview.calendarviewDay3, calendarview.calendarviewDay4, calendarview.calendarviewDay5, calendarview.calendarviewDay6)
            }
            Type.YEARS, Type.MONTHS -> {
                val calendarView = CalendarviewMonthlyYearlyBinding.bind(inflate(context, R.layout.calendarview_monthly_yearly, this))
                arrayListOf(calendarView.calendarviewMonthYear0, calendarView.calendarviewMonthYear1, calendarView.calendarviewMonthYear2, calendarView.calendarviewMonthYear3, calendarView.calendarviewMonthYear4)
            }
        }
        initListeners()
    }

    /**
     * Dates currently backing the buttons; after a rebuild exactly one of them is flagged
     * isClicked.
     */
    private val itemsCalendarDate = mutableListOf<CalendarData>()
    private var itemsRadioButton: List<AppCompatRadioButton> = arrayListOf()

    fun setICalendarView(iCalendarView: ICalendarView?) {
        this.iCalendarView = iCalendarView
    }

    /**
     * @param dateTimeSelected selected date
     * @param forceReinit force configuration of the array of dates
     * @param oneDatePlus move the maximum date one unit forward
     * @param oneDateMinus move the maximum date one unit back
     * @param minDateTime minimum calendar date, the current one is kept if null
     * @param maxDateTime maximum calendar date, the current one is kept if null
     */
    fun init(dateTimeSelected: DateTime = DateUtilities.getDateTimeNow(), forceReinit: Boolean = false, oneDatePlus: Boolean = false, oneDateMinus: Boolean = false, minDateTime: DateTime? = null, maxDateTime: DateTime? = null) {
        setMinDateTime(minDateTime ?: getMinDateTime())
        this.maxDateTime = maxDateTime ?: this.maxDateTime
        // If both flags are set, oneDatePlus wins; the shift applies after any new maxDateTime
        // argument, so the two combine.
        if (oneDatePlus) {
            this.maxDateTime = when (type) {
                Type.DAYS -> this.maxDateTime.plusDays(1)
                Type.YEARS -> this.maxDateTime.plusYears(1)
                Type.MONTHS -> this.maxDateTime.plusMonths(1)
            }
        } else if (oneDateMinus) {
            this.maxDateTime = when (type) {
                Type.DAYS -> this.maxDateTime.minusDays(1)
                Type.YEARS -> this.maxDateTime.minusYears(1)
                Type.MONTHS -> this.maxDateTime.minusMonths(1)
            }
        }
        // Listeners are re-attached after the rebuild because each one captured an index that may
        // now point to a different date or to none.
        configCalendarDates(dateTimeSelected, forceReinit)
        updateView()
        initListeners()
    }

    /**
     * @param dateTimeSelected selected date
     * @param forceReinit force configuration of the array of dates
     * @param minDateTime minimum calendar date, the current one is kept if null
     * @param maxDateTime maximum calendar date, the current one is kept if null
     */
    fun update(dateTimeSelected: DateTime, forceReinit: Boolean = false, minDateTime: DateTime? = null, maxDateTime: DateTime? = null) {
        // Same sequence as init but without the one-unit shift of the upper bound; passing null
        // for either bound keeps the current one.
        setMinDateTime(minDateTime ?: getMinDateTime())
        this.maxDateTime = maxDateTime ?: this.maxDateTime
        configCalendarDates(dateTimeSelected, forceReinit)
        updateView()
        initListeners()
    }


    /**
     * Implementations return how many steps, up to reCalculateDates, fit before (or after) the
     * selected date within their bounds; configCalendarDates may ask one side a second time with a
     * larger limit.
     */
    abstract fun getCountPreviousDates(dateTimeSelected: DateTime, reCalculateDates: Int): Int
    abstract fun getCountNextDates(dateTimeSelected: DateTime, reCalculateDates: Int): Int
    protected abstract fun setMinDateTime(minDateTime: DateTime)
    protected abstract fun getMinDateTime(): DateTime

    /**
     * Half of the remaining buttons on each side of the selection: 3 plus 1 plus 3 fills seven day
     * buttons, and 2 plus 1 plus 2 fills five month or year buttons.
     */
    private fun getMinimumPreviusAndNextDates(): Int {
        return when (type) {
            Type.DAYS -> 3
            Type.YEARS, Type.MONTHS -> 2
        }
    }

    /**
     * Buttons left once the selected date has its own.
     */
    private fun getCountTotalPreviusNextDates(): Int {
        return itemsRadioButton.size - 1
    }

    private fun configCalendarDates(dateTimeSelected: DateTime, forceReinit: Boolean) {
        // Despite its name, inside is true when the selected date is not in the current list
        // (compared at the unit of the type), and that triggers a rebuild.
        val inside = if (!forceReinit) {
            itemsCalendarDate.any {
                when (type) {
                    Type.DAYS -> DateUtilities.isEqualModeDay(it.dateTime, dateTimeSelected)
                    Type.YEARS -> DateUtilities.isEqualModeYear(it.dateTime, dateTimeSelected)
                    Type.MONTHS -> DateUtilities.isEqualModeMonth(it.dateTime, dateTimeSelected)
                }
            }.not()
        } else {
            false
        }

        if (forceReinit || inside) {
            var countPreviousDates = getCountPreviousDates(dateTimeSelected, getMinimumPreviusAndNextDates())
            var countNextDates = getCountNextDates(dateTimeSelected, getMinimumPreviusAndNextDates())
            // Space one side cannot use is handed to the other. Daily example: a selection one day
            // after the minimum gives 1 previous, so next is asked for 6 minus 1 = 5, which fills
            // all seven buttons. Only one side is rebalanced.
            if (countPreviousDates != getMinimumPreviusAndNextDates()) {
                countNextDates = getCountNextDates(dateTimeSelected, getCountTotalPreviusNextDates() - countPreviousDates)
            } else if (countNextDates != getMinimumPreviusAndNextDates()) {
                countPreviousDates = getCountPreviousDates(dateTimeSelected, getCountTotalPreviusNextDates() - countNextDates)
            }
            itemsCalendarDate.clear()
            // Starts countPreviousDates units back; after the loop dateJah is on the selected date
            // again, so the step below moves it to the first following date.
            var dateJah = getDateTimeMinusDate(dateTimeSelected, countPreviousDates)
            for (i in 1..countPreviousDates) {
                itemsCalendarDate.add(CalendarData(dateJah, false))
                dateJah = getDateTimePlusDate(dateJah, 1)
            }
            // The selected date is copied and is the only entry marked clicked.
            itemsCalendarDate.add(CalendarData(DateTime(dateTimeSelected), true))
            dateJah = getDateTimePlusDate(dateJah, 1)
            for (i in 1..countNextDates) {
                itemsCalendarDate.add(CalendarData(dateJah, false))
                dateJah = getDateTimePlusDate(dateJah, 1)
            }
        } else {
            // The selection is already on screen, so the window is kept and only the clicked flag
            // moves to the matching entry.
            itemsCalendarDate.forEach {
                it.isClicked = when (type) {
                    Type.DAYS -> it.dateTime.dayOfYear == dateTimeSelected.dayOfYear
                    Type.YEARS -> it.dateTime.year == dateTimeSelected.year
                    Type.MONTHS -> it.dateTime.monthOfYear == dateTimeSelected.monthOfYear
                }
            }
        }
        // The order comes from CalendarData's own comparison.
        itemsCalendarDate.sort()
    }

    /**
     * Converts a button tag to a list index and right-aligns a short list. With seven buttons and
     * five dates the offset is 2, so the button tagged 2 shows index 0 and tags 0 and 1 fall below
     * zero. The tag must parse as an Int or toInt throws.
     */
    private fun getPositionCalendarDate(tag: Any): Int {
        return tag.toString().toInt() - (itemsRadioButton.size - itemsCalendarDate.size)
    }

    /**
     * Buttons without a matching date are unchecked and blanked. The text appearance is reset on
     * every button, which undoes the style set by updateViewToDisable, but isEnabled is left to
     * initListeners.
     */
    fun updateView() {
        itemsRadioButton.forEach {
            val tag = it.tag
            val positionCalendarDate = getPositionCalendarDate(tag)
            if (positionCalendarDate in 0 until itemsCalendarDate.size) {
                val calendarData = itemsCalendarDate[positionCalendarDate]
                it.isChecked = calendarData.isClicked
                val dayMonthYear = when (type) {
                    Type.DAYS -> DateUtilities.toStringPattern(calendarData.dateTime, DateUtilities.Pattern.DAY)
                    Type.YEARS -> DateUtilities.toStringPattern(calendarData.dateTime, DateUtilities.Pattern.YEAR)
                    Type.MONTHS -> DateUtilities.toStringPattern(calendarData.dateTime, DateUtilities.Pattern.MONTH_3_LETTERS)
                }
                it.text = dayMonthYear
            } else {
                it.isChecked = false
                it.text = ""
            }
            it.setTextAppearance(R.style.RadioBotonDayCalendar)
        }
    }

    /**
     * Greys out the whole row, which stays disabled until initListeners runs again through init or
     * update.
     */
    fun updateViewToDisable() {
        itemsRadioButton.forEach {
            it.isEnabled = false
            it.isChecked = false
            it.isSelected = false
            it.setTextAppearance(R.style.RadioBotonDayCalendarDisable)
        }
    }

    /**
     * Enables only the buttons mapped to a date. The click handler reads the list at tap time
     * using the index fixed here, and always passes false as the second argument of onDateClick.
     */
    private fun initListeners() {
        itemsRadioButton.forEach {
            val tag = it.tag
            val positionCalendarDate = getPositionCalendarDate(tag)
            if (positionCalendarDate in 0 until itemsCalendarDate.size) {
                it.isEnabled = true
                it.setOnClickListener {
                    val calendarDate = itemsCalendarDate[positionCalendarDate].dateTime
                    iCalendarView?.onDateClick(calendarDate, false)
                }
            } else {
                it.isEnabled = false
            }
        }
    }

    /**
     * Steps by the unit of the type; subclasses use these helpers to walk toward their bounds.
     */
    protected fun getDateTimePlusDate(dateTime: DateTime, plusCount: Int): DateTime {
        return when (type) {
            Type.DAYS -> dateTime.plusDays(plusCount)
            Type.YEARS -> dateTime.plusYears(plusCount)
            Type.MONTHS -> dateTime.plusMonths(plusCount)
        }
    }

    protected fun getDateTimeMinusDate(dateTime: DateTime, minusCount: Int): DateTime {
        return when (type) {
            Type.DAYS -> dateTime.minusDays(minusCount)
            Type.YEARS -> dateTime.minusYears(minusCount)
            Type.MONTHS -> dateTime.minusMonths(minusCount)
        }
    }

    enum class Type {
        YEARS,
        MONTHS,
        DAYS
    }
}
