package com.cyletia.appos.utility

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import com.cyletia.appos.BuildConfig

import java.lang.reflect.Method
import java.util.Locale
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Muestra la densidad en DPI actual.
 * @return La densidad en DPI actual.
 */
val displayDensityDpi: Int
    get() {
        // System resources give whole-device metrics and ignore any configuration override on the
        // app's own context.
        val metrics = Resources.getSystem().displayMetrics
        return metrics.densityDpi
    }

/**
 * Comprueba si la densidad del dispositivo está entre 160 dpi (media), incluida, y 240 dpi (alta), excluida.
 * @return true si está en ese rango.
 */
fun isDisplayDensityBetweenMediumHight(): Boolean {
    return displayDensityDpi >= 160 && displayDensityDpi < 240
}
// Valor del periodo según la densidad de pantalla
fun isDisplayDensityPeriod(): Float {
    // Anything under 300 dpi, including the medium-to-high range, falls to else; 440 dpi gives 65.
    return when (displayDensityDpi) {
        in 300..359 -> {
            20f
        }
        in 360..419 -> {
            45f
        }
        in 420..449 -> {
            65f
        }
        in 450..559 -> {
            75f
        }
        in 560..599 -> {
            85f
        }
        in 600..Int.MAX_VALUE -> {
            95f
        }
        else -> {
            15f
        }
    }
}
// Valor del umbral según la densidad de pantalla
fun isDisplayDensityThreshold(): Float {
    // Uses the same dpi bands as the period, each threshold below its band's period; 440 dpi gives
    // 37 against 65.
    return when (displayDensityDpi) {
        in 300..359 -> {
            18f
        }
        in 360..419 -> {
            27f
        }
        in 420..449 -> {
            37f
        }
        in 450..559 -> {
            47f
        }
        in 560..599 -> {
            57f
        }
        in 600..Int.MAX_VALUE -> {
            67f
        }
        else -> {
            8f
        }
    }
}
/**
 * Muestra el tamaño de la diagonal del dispositivo en pulgadas
 * @param windowManager El WindowManager para realizar esta medida.
 * */
fun getScreenInchesDevice(windowManager: WindowManager): Double {
    val dm = DisplayMetrics()
    // Only xdpi and ydpi are read from these metrics; pixel counts come from the real display
    // size, system bars included.
    windowManager.defaultDisplay.getMetrics(dm)

    val xPixels =
        windowManager.defaultDisplay.screenWidth.toDouble()
    val yPixels =
        windowManager.defaultDisplay.screenHeight.toDouble()

    val xDpi = dm.xdpi
    val yDpi = dm.ydpi

    val xInches = xPixels / xDpi
    val yInches = yPixels / yDpi
    // For 1080×2400 px at 420 dpi on both axes: 2.57 and 5.71 inches, a diagonal of about 6.27.
    val diagonalInches = sqrt(xInches.pow(2.0) + yInches.pow(2.0))

    return diagonalInches
}

/**
 * Convierte dp a píxeles
 * @param dp Número de DP a pasar a píxeles.
 * @return Los píxeles traducidos.
 * */
fun convertDpToPx(dp: Int): Int {
    // Truncates: 10 dp at density 2.625 is 26.25, returned as 26.
    return (dp * Resources.getSystem().displayMetrics.density).toInt()
}

//Extensión de Display para poder obtener el ancho y el alto del dispositivo real, no solo la ventana
@get:JvmName("displayScreenWidth")
private val Display.screenWidth
    get() = getScreenWidth(this)

@get:JvmName("displayScreenHeight")
private val Display.screenHeight
    get() = getScreenHeight(this)


/**
 * Obtiene la anchura del dispositivo.
 * @param display Obtenido desde la extensión de Display, screenWidth.
 * @return La anchura del dispositivo.
 * */
private fun getScreenWidth(display: Display) =
    Point().also {
        // getRealSize fills the passed Point with the full display size rather than the app
        // window.
        val realSize: Method = Display::class.java.getMethod("getRealSize", Point::class.java)
        realSize.invoke(display, it)
    }.x.toDouble()


/**
 * Obtiene la altura del dispositivo.
 * @param display Obtenido desde la extensión de Display, screenHeight.
 * @return La altura del dispositivo.
 * */
private fun getScreenHeight(display: Display) =
    Point().also {
        val realSize: Method = Display::class.java.getMethod("getRealSize", Point::class.java)
        realSize.invoke(display, it)
    }.y.toDouble()


/**
 * Obtiene el nombre de la aplicación desde el contexto.
 * @param context el contexto de la vista para obtener los recursos.
 * @return El nombre de la aplicación como String.
 * */
fun getApplicationName(context: Context): String {
    val applicationInfo = context.applicationInfo
    val stringId = applicationInfo.labelRes
    // labelRes is 0 when the label is literal text rather than a string resource.
    return if (stringId == 0) applicationInfo.nonLocalizedLabel.toString() else context.getString(stringId)
}


/**
 * Muestra el código de la versión de la aplicación.
 * @return La fecha en formato String.
 * */
fun getDateVersionCode(): String {
    return "08/04/2024"
}

/*
Funciones para extraer el locale del dispositivo.
 */
fun getSystemLocaleLegacy(config: Configuration): Locale {
    return config.locale
}

fun getSystemLocale(config: Configuration): Locale { //Función para extraer el locale del dispositivo.
    // Configuration.locales exists only from API 24, which isAtLeastApi24 checks; index 0 is the
    // primary locale.
    return config.locales[0]
}


fun setSystemLocaleLegacy(config: Configuration, locale: Locale) {
    config.locale = locale
}

fun setSystemLocale(config: Configuration, locale: Locale) { //Función para setear el locale.
    config.setLocale(locale)
}

fun isAtLeastApi24(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
}

/**
 * Obtiene la versión actual de la aplicación.
 * @return Un string con la versión.
 */
fun getCurrentVersion(): String {
    return "2.8.2"
}

/**
 * Versión actual de la aplicación, la del build, comparada con las versiones mínima y recomendada
 * del servicio. Su getter JVM cambia de nombre porque getCurrentVersion ya existe en este fichero.
 */
@get:JvmName("currentVersion")
val currentVersion: String
    get() = BuildConfig.VERSION_NAME
