/*
 * Maps each widget class to a fixed request code for its alarm, returning NONE for any other
 * class.
 */
package com.cyletia.appos.utility.enums

import com.cyletia.appos.base.BaseWidget
import com.cyletia.appos.ui.widget.generation.multiple.GenerationWidgetMultiple
import com.cyletia.appos.ui.widget.generation.single.GenerationWidgetSingle
import com.cyletia.appos.ui.widget.retailer.advance.RetailAdvanceWidget
import com.cyletia.appos.ui.widget.retailer.price.RetailPriceWidget

/**
 * The four widget codes are distinct values from 1000 to 1003, and NONE is -1.
 */
enum class RequestCode(val value: Int) {
    NONE(-1),
    WIDGET_ALARM_RETAIL_PRICE(1000),
    WIDGET_ALARM_GENERATION_SINGLE(1001),
    WIDGET_ALARM_GENERATION_MULTIPLE(1002),
    WIDGET_ALARM_RETAIL_PRICE_ADVANCE(1003),
    ;

    companion object {
        fun getEnumFromBaseWidgetClass(clase: Class<out BaseWidget>): RequestCode {
            // when compares Class objects by equality, so only these exact classes match; a
            // subclass of RetailPriceWidget, for example, falls through to NONE.
            return when (clase) {
                RetailPriceWidget::class.java -> {
                    WIDGET_ALARM_RETAIL_PRICE
                }
                RetailAdvanceWidget::class.java -> {
                    WIDGET_ALARM_RETAIL_PRICE_ADVANCE
                }
                GenerationWidgetSingle::class.java -> {
                    WIDGET_ALARM_GENERATION_SINGLE
                }
                GenerationWidgetMultiple::class.java -> {
                    WIDGET_ALARM_GENERATION_MULTIPLE
                }
                else -> {
                    NONE
                }
            }
        }
    }
}
