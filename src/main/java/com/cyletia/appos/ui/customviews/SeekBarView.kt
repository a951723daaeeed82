/*
 * A ConstraintLayout wrapping a SeekBar and a label that follows its thumb, where each step of the
 * bar stands for one slot of a TimeMeasure. Each constructor goes through initConstructor, which
 * inflates the layout, hooks the change listener and sets the default max, so binding is usable
 * only after that. update reads MarkerData to choose the max and clamp progress, while
 * setTimeAndPositionData swaps the measure and rebuilds PositionTimeData. Every progress change,
 * from the user or from code, is written into positionTimeData and moves the label; the
 * OnProgressSeekBarView callback is skipped only while update runs.
 */
package com.cyletia.appos.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.cyletia.appos.R
import com.cyletia.appos.databinding.SeekbarDefaultBinding
import com.cyletia.appos.model.MarkerData
import com.cyletia.appos.model.PositionTimeData
import com.cyletia.appos.utility.enums.TimeMeasure
import com.cyletia.appos.utility.rangeHoursToString
import com.cyletia.appos.utility.rangeMinutesToString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.joda.time.DateTime

open class SeekBarView : ConstraintLayout {


    private var _binding: SeekbarDefaultBinding? = null
    /**
     * Throws if read before initConstructor has bound the layout.
     */
    protected val binding get() = _binding!!

    private var onProgressSeekBarView: OnProgressSeekBarView? = null
    private lateinit var timeMeasure: TimeMeasure
    private lateinit var positionTimeData: PositionTimeData
    /**
     * True only inside update, so the max and progress it sets do not reach the external callback.
     */
    private var isUpdateMax = false

    /**
     * Starts empty; getProgressRelative reads it, so labels fall back to the raw progress until
     * update supplies data.
     */
    private var markerData: MarkerData = MarkerData()


    protected constructor(context: Context, timeMeasure: TimeMeasure) : super(context) {
        initConstructor(timeMeasure)
    }

    protected constructor(
        context: Context,
        attributeSet: AttributeSet,
        timeMeasure: TimeMeasure
    ) : super(context, attributeSet) {
        initConstructor(timeMeasure)
    }

    protected constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int,
        timeMeasure: TimeMeasure
    ) : super(context, attributeSet, defStyleAttr) {
        initConstructor(timeMeasure)
    }


    private fun initConstructor(timeMeasure: TimeMeasure) {
        this.timeMeasure = timeMeasure
        positionTimeData = PositionTimeData(this.timeMeasure)

        val rootView = inflate(context, R.layout.seekbarview, this)
        _binding = SeekbarDefaultBinding.bind(rootView)


        initListeners()

        setMaxDefault()
    }

    /**
     * The last position is the largest minute key divided by intervalMinutes; an empty map gives
     * 0. For example, a largest key of 600 with intervalMinutes 15 gives 40. If 40 is not above
     * getLastPositionMax and not below getLastPositionMin, it becomes the max; otherwise the
     * default max is used. In both branches progress is capped at that last position.
     */
    fun update(markerData: MarkerData, replacementReserve: Boolean = false) {

        isUpdateMax = true

        this.markerData = markerData
        val hasDataExt = markerData.totalData.map.keys.maxOrNull()
        val lastPosition = ((hasDataExt ?: 0f) / timeMeasure.intervalMinutes).toInt()

        val positionTime =
            positionTimeData.positionTime
        val maxPositionToCompare = TimeMeasure.getLastPositionMin(timeMeasure)

        var hasIncrement =
            if (lastPosition > TimeMeasure.Companion.getLastPositionMax(timeMeasure) || maxPositionToCompare > lastPosition) 0 else 1
        if (hasIncrement == 1) {
            binding.seekBar.max = lastPosition
            binding.seekBar.progress = if (positionTime > lastPosition) lastPosition else positionTime
        } else {

            binding.seekBar.max = TimeMeasure.getLastPositionDefault(timeMeasure)
            binding.seekBar.progress = if (positionTime > lastPosition) lastPosition else positionTime
        }

        isUpdateMax = false
    }

    // Places the progress label centered above the thumb and refreshes its text
    fun updateTextViewValue() {
        // Runs on the main dispatcher and reads the bar's width at that moment. seekBar.max must
        // be nonzero for the division below. Example: width 1000 with padding 20 on each side,
        // progress 10 and max 40 gives pos 20 + 960*10/40 = 260; a 60-pixel label is then placed
        // at seekBar.x + 230.
        GlobalScope.launch(Dispatchers.Main) {
            with(binding) {

                val width = (seekBar.width - seekBar.paddingLeft - seekBar.paddingRight)
                val pos = seekBar.paddingLeft + width * seekBar.progress / seekBar.max

                val textView = tvSeekbarProgress
                // Measuring with unspecified specs yields the label's natural width, which is
                // halved to centre it.
                tvSeekbarProgress.measure(0, 0)
                val textWidth = tvSeekbarProgress.measuredWidth / 2
                tvSeekbarProgress.x = seekBar.x + pos - textWidth
                tvSeekbarProgress.text = getTextToShow(timeMeasure, seekBar.progress)
            }
        }
    }

    fun setOnProgressSeekBarView(listener: OnProgressSeekBarView?) {
        this.onProgressSeekBarView = listener
    }

    private fun initListeners() {
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekbar: SeekBar?, progress: Int, fromUser: Boolean) {
                // This runs for programmatic changes too, so setting progress or max always
                // updates the stored position.
                positionTimeData.positionTime = progress
                updateTextViewValue()

                if (!isUpdateMax) {
                    onProgressSeekBarView?.onProgressSeekBarView(binding.seekBar.progress)
                }
            }

            override fun onStartTrackingTouch(seekbar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekbar: SeekBar?) {
            }
        })
    }

    private fun getTextToShow(timeMeasure: TimeMeasure, progress: Int): String {
        return when (timeMeasure) {
            // Daily and YEARLY_13 bars show an empty label.
            TimeMeasure.DAILY -> ""
            TimeMeasure.HOURLY -> getTextToShowHour(progress)
            TimeMeasure.FIVEMINUTESLY, TimeMeasure.TENMINUTESLY, TimeMeasure.FIFTEENMINUTESLY -> getTextToShowMinutes(
                timeMeasure,
                progress
            )
            TimeMeasure.YEARLY_13 -> ""
        }
    }

    private fun getTextToShowMinutes(timeMeasure: TimeMeasure, progress: Int): String {
        // The relative position is scaled by intervalPosition before it is formatted as a minute
        // range.
        getProgressRelative(progress).let { p ->
            return rangeMinutesToString(p * timeMeasure.intervalPosition)
        }
    }

    private fun getTextToShowHour(progress: Int): String {
        return getProgressRelative(progress).rangeHoursToString()
    }


    fun setMaxDefault() {
        setMax(TimeMeasure.getLastPositionDefault(timeMeasure))
    }

    fun setTimeAndPositionData(
        date: DateTime = DateTime.now(),
        timeMeasure: TimeMeasure
    ) {
        val tomorrow = DateTime.now().plusDays(1)
        // && binds tighter than ||, so this is true when date is today, or when the measure is
        // FIFTEENMINUTESLY and date is tomorrow.
        var resetPosition = date.dayOfMonth == DateTime.now().dayOfMonth &&
                date.monthOfYear == DateTime.now().monthOfYear &&
                date.year == DateTime.now().year ||
                timeMeasure == TimeMeasure.FIFTEENMINUTESLY &&
                date.dayOfMonth == tomorrow.dayOfMonth &&
                date.monthOfYear == tomorrow.monthOfYear &&
                date.year == tomorrow.year

        this.timeMeasure = timeMeasure
        // The measure is replaced first so that the default max and the new PositionTimeData both
        // use it; progress moves only when resetPosition holds.
        setMaxDefault()
        positionTimeData = PositionTimeData(this.timeMeasure)
        if (resetPosition) {
            setProgress(positionTimeData.positionTime)
        }
    }


    fun getProgress(): Int = binding.seekBar.progress
    fun setProgress(progress: Int) {
        binding.seekBar.progress = progress
    }

    var progress: Int
        @JvmName("progress") get() = getProgress()
        @JvmName("progress") set(value) = setProgress(value)


    fun getMax(): Int = binding.seekBar.max
    fun setMax(max: Int) {
        binding.seekBar.max = max
    }

    private fun getProgressRelative(progress: Int): Int {
        val minutesInPosition = positionTimeData.getMinutesInPositionTime(progress)
        val data = markerData.totalData.getValue(minutesInPosition)
        // If marker data exists for this position and has minutesToShow, that value is divided by
        // intervalMinutes and truncated, for example 90 with 15 gives 6; otherwise the raw
        // progress is returned.
        return data?.minutesToShow?.div(timeMeasure.intervalMinutes)?.toInt() ?: progress
    }


}
