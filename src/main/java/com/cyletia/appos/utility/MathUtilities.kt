/*
 * Numeric helpers for totals, truncation and percentages used by the emissions screens.
 */
package com.cyletia.appos.utility

import com.cyletia.appos.model.emissions.EmissionsFilterData
import kotlin.math.pow
import kotlin.math.roundToInt

class MathUtilities {

    companion object {

        fun sumAllValues(list: List<EmissionsFilterData>) : Double {
            var total = 0.0

            // Values of zero or below are skipped, and each kept value is rounded before it is
            // added: 2.4 and 3.6 give 2 + 4 = 6.
            list.forEach {
                // Asi se evitan los valores -1 si no tenemos dato
                if(it.value > 0)
                    total += it.value.roundToInt()
            }

            return total
        }

        /**
         * Cuts toward zero rather than rounding: 3.14159 with 2 decimals gives 314 / 100 = 3.14,
         * and -1.239 gives -1.23. A null value returns null.
         */
        fun truncate(value: Double?, decimals: Int): Double? {
            val temp = 10.0.pow(decimals)

            return if(value != null) {
                ((value.toDouble() * temp).toInt() / temp)
            }
            else {
                null
            }
        }

        private fun getDouble(value: Double?): Double {
            return if (value != null) {
                value
            } else {
                0.0
            }
        }

        private fun getFloat(value: Float?): Float {
            return if (value != null) {
                value
            } else {
                0F
            }
        }

        /**
         * A total of zero or less returns 0 instead of dividing; for a total of 200 and a value of
         * 50 the result is 25.
         */
        fun calculePercent(total: Double, value: Double): Double {

            return if (total > 0) {
                (value * 100) / total
            } else {
                0.0
            }
        }

        fun calculePercent(total: Double, value: Int): Double {

            // value * 100 is computed as an Int before it is divided by the Double total.
            return if (total > 0) {
                (value * 100) / total
            } else {
                0.0
            }
        }

        fun calculePercent(total: Float, value: Float): Float {

            return if (total > 0) {
                (value * 100) / total
            } else {
                0F
            }
        }
    }
}
