package com.cyletia.appos.model.widget

/**
 * This constants represent the extras name in the code
 */
enum class WidgetExtra(val value: String) {
    /**
     * ID uses the same key as the platform's app widget id extra.
     */
    SIZE(WidgetSize::name.toString()), ID("appWidgetId");
}
