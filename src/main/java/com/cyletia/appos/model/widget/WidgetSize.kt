/*
 * Lists the widget sizes and maps between sizes and concrete widget classes in both directions.
 * RetailPriceWidget and GenerationWidgetSingle are SMALL, and RetailAdvanceWidget and
 * GenerationWidgetMultiple are MEDIUM. BIG and NONE map to no class, and any other class maps to a
 * null size.
 */
package com.cyletia.appos.model.widget

import com.cyletia.appos.base.BaseWidget
import com.cyletia.appos.ui.widget.generation.GenerationWidget
import com.cyletia.appos.ui.widget.generation.multiple.GenerationWidgetMultiple
import com.cyletia.appos.ui.widget.generation.single.GenerationWidgetSingle
import com.cyletia.appos.ui.widget.retailer.RetailWidget
import com.cyletia.appos.ui.widget.retailer.advance.RetailAdvanceWidget
import com.cyletia.appos.ui.widget.retailer.price.RetailPriceWidget

/**
 * This constants represent the allowed sizes for a widget
 */
enum class WidgetSize {
    NONE, SMALL, MEDIUM, BIG;

    companion object {

        /**
         * The class is compared by equality, so a subclass of a listed widget does not match and
         * gets null.
         */
        fun getEnumForBaseWidgetClass(clase: Class<out BaseWidget>): WidgetSize? {
            when (clase) {
                RetailPriceWidget::class.java -> return SMALL
                RetailAdvanceWidget::class.java -> return MEDIUM
                GenerationWidgetSingle::class.java -> return SMALL
                GenerationWidgetMultiple::class.java -> return MEDIUM
                else -> return null
            }
        }

        /**
         * The retail and generation lookups use the same size split, so a size plus a widget
         * family selects exactly one class. BIG gives null here.
         */
        fun WidgetSize.getRetailWidgetClass(): Class<out RetailWidget>? {
            return when (this) {
                WidgetSize.SMALL -> RetailPriceWidget::class.java
                WidgetSize.MEDIUM -> RetailAdvanceWidget::class.java
                else -> null
            }
        }

        fun WidgetSize.getGenerationWidgetClass(): Class<out GenerationWidget>? {
            return when (this) {
                WidgetSize.SMALL -> GenerationWidgetSingle::class.java
                WidgetSize.MEDIUM -> GenerationWidgetMultiple::class.java
                else -> null
            }
        }

        /**
         * Matching is exact and case-sensitive. A null or unknown name gives NONE rather than
         * null, unlike the class lookup above.
         */
        fun getEnumForNameEnum(nameEnum: String?): WidgetSize {
            values().forEach { item ->
                if (item.name == nameEnum) {
                    return item
                }
            }
            return WidgetSize.NONE
        }

        // The same functions called with the size as argument.
        @JvmName("getRetailWidgetClassOf") fun getRetailWidgetClass(widgetSize: WidgetSize) = widgetSize.getRetailWidgetClass()
        /**
         * As with the retail wrapper, the JVM name avoids a signature clash with the extension
         * function it calls.
         */
        @JvmName("getGenerationWidgetClassOf") fun getGenerationWidgetClass(widgetSize: WidgetSize) = widgetSize.getGenerationWidgetClass()

    }
}
