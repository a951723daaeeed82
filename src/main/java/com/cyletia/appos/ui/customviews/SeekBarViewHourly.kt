/*
 * Fixes the base SeekBarView to HOURLY through constructors for code creation, XML inflation and
 * styled inflation.
 */
package com.cyletia.appos.ui.customviews

import android.content.Context
import android.util.AttributeSet
import com.cyletia.appos.utility.enums.TimeMeasure

class SeekBarViewHourly : SeekBarView {

    constructor(context: Context) : super(context, TimeMeasure.HOURLY)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet, TimeMeasure.HOURLY)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr,
        TimeMeasure.HOURLY
    )

}
