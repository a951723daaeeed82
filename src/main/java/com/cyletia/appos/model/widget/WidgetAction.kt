package com.cyletia.appos.model.widget

/**
 * This constants represent the several actions of a widget
 */
enum class WidgetAction {
    NONE, LOAD_DATA, UPDATE, REINIT;

    companion object {

        /**
         * Unknown or null names fall back to NONE instead of throwing, as valueOf would.
         */
        fun getEnumForNameEnum(nameEnum: String?): WidgetAction {
            values().forEach { item ->
                if (item.name == nameEnum) {
                    return item
                }
            }
            return NONE
        }
    }

}
