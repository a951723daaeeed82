/*
 * Maps a country's value against the reference value to a map colour resource. generateRanges
 * first turns the spread between the reference and the minimum and maximum values into rounded
 * step sizes. The colour function then counts how many steps a value lies below or above the
 * reference and picks a green shade for below or a red shade for above.
 */
package com.cyletia.appos.utility

import android.util.Log
import com.cyletia.appos.R
import kotlin.math.abs

fun getRangeResourceColorReplacementReserve(value : Double, rangeValues: RangeValues): Int {

    // A positive difference means the value is below the reference.
    val difference = rangeValues.spainValue - value

    Log.d("[MPC]"," ===============================================")
    Log.d("[MPC]"," Valor españa: ${rangeValues.spainValue}")
    Log.d("[MPC]"," Valor pais: ${value}")
    Log.d("[MPC]"," Diferencia pais pais: ${difference}")

    if (difference == 0.0){
        return R.color.mapSpain
    }

    // Values below use the lower step size and values above use the upper one. When built by
    // generateRanges, both steps are positive, so the division cannot be by zero.
    val dRange = if (difference > 0) rangeValues.deltaMin else rangeValues.deltaMax

    // The sign is flipped so that below gives a negative result. Reference 100, value 70, step 10
    // gives -3 and mapGreen200; value 125 with step 10 gives 2.5 and mapRedw300.
    val result = ((difference/dRange)*-1)

    return when {

        result <= -8.0 -> R.color.mapGreen900

        result <= -7.0 -> R.color.mapGreen800

        result <= -6.0 -> R.color.mapGreen600

        result <= -5.0 -> R.color.mapGreen500

        result <= -4.0 -> R.color.mapGreen300

        result <= -3.0 -> R.color.mapGreen200

        result <= -2.0 -> R.color.mapGreen100

        result < 0.0 -> R.color.mapGreen50

        result <= 1.0 -> R.color.mapRedw50

        result <= 2.0 -> R.color.mapRedw100

        result <= 3.0 -> R.color.mapRedw300

        result <= 4.0 -> R.color.mapRedw400

        result <= 5.0 -> R.color.mapRedw500

        result <= 6.0 -> R.color.mapRedw600

        result <= 7.0 -> R.color.mapRedw800

        else -> R.color.mapRedw900
    }
}

/**
 * Each step is about one eighth of a spread, rounded to the nearest ten. Reference 100, max 900
 * and min 20 give an upper step of 800/80 = 10, times 10 = 100, and a lower step of 80/80 = 1,
 * times 10 = 10, so the minimum lands on -8 and the maximum on 8.
 */
fun generateRanges(spainValue: Double, minValue: Double, maxValue: Double): RangeValues {
    val factor =8
    val factorR =10
    var deltaMax = (maxValue - spainValue).toDouble()
    var deltaMin = minValue - spainValue
    // When minValue is 0 the lower spread keeps its sign, so a positive reference yields a
    // negative spread and the fallback step of 5.
    if (minValue != 0.0)
        deltaMin = abs(deltaMin)

    var deltaMaxNormalize= Math.round((deltaMax/factor)/factorR) * 10
    if(deltaMaxNormalize <=0)
        deltaMaxNormalize=10
    val deltaMinRaw = (deltaMin/factor)/factorR
    Log.d("[MPC]"," DeltaMin sin redondear: ${deltaMinRaw}")
    val deltaMinRounded = Math.round(deltaMinRaw)
    Log.d("[MPC]"," DeltaMin redondeado: ${deltaMinRounded}")
    var deltaMinNormalize= deltaMinRounded * 10
    if(deltaMinNormalize <=0)
        deltaMinNormalize=5
    Log.d("[MPC]"," DeltaMin normalizado: ${deltaMinNormalize}")

    return RangeValues(deltaMax, deltaMin, deltaMinNormalize, deltaMaxNormalize, spainValue)
}
fun main() {
    println(-60)
    println(-20)
    println(-10)
    println(10)
    println(20)
    println(60)

}

/**
 * The JvmName keeps this extension from clashing on the JVM with the top-level function, whose
 * compiled signature it would otherwise share.
 */
@JvmName("getRangeResourceColorReplacementReserveOf") fun Double.getRangeResourceColorReplacementReserve(rangeValues: RangeValues): Int = getRangeResourceColorReplacementReserve(this, rangeValues)
