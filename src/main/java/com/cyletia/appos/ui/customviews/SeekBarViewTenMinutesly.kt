/*
 * Configures the base SeekBarView with ChangeMeasureTimeGeneration.timeMeasureVisiona, read when
 * each instance is constructed, so later changes to that value do not affect a view that already
 * exists.
 */
package com.cyletia.appos.ui.customviews

import android.content.Context
import android.util.AttributeSet
import com.cyletia.appos.model.generation.ChangeMeasureTimeGeneration

class SeekBarViewTenMinutesly : SeekBarView {

    constructor(context: Context) : super(context, ChangeMeasureTimeGeneration.timeMeasureVisiona)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet, ChangeMeasureTimeGeneration.timeMeasureVisiona)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr,
        ChangeMeasureTimeGeneration.timeMeasureVisiona
    )


}
