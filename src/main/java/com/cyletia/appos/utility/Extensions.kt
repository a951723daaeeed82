package com.cyletia.appos.utility

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.cyletia.appos.R
import com.cyletia.appos.model.HourMinutesData
import com.cyletia.appos.model.LengthMaxData
import com.cyletia.appos.model.retailer.Tariff
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.enums.Banner
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Country
import com.cyletia.appos.utility.enums.Language
import com.cyletia.appos.utility.enums.LottieKeyBackground
import com.cyletia.appos.utility.enums.LottieKeyShape

import java.math.RoundingMode
import java.text.DecimalFormat

import kotlin.system.exitProcess

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import com.cyletia.appos.utility.enums.FontType

fun Double.formatterNDecimals(decimals: Int) = this.formatterNDecimalsToString(decimals).toDoubleExtend()

fun Double.formatter0Decimals() = this.formatterNDecimals(0)

fun Double.formatter4Decimals() = this.formatterNDecimals(4)

/**
 * NaN is mapped to "0" before formatting. Every other value, infinities included, goes to the
 * formatter that getNumberFormatterNDecimals returns for that decimal count.
 */
fun Double.formatterNDecimalsToString(decimals: Int) = if (this.isNaN()) "0" else getNumberFormatterNDecimals(decimals).format(this)

fun Double.formatter0DecimalsToString() = this.formatterNDecimalsToString(0)

fun Double.formatter1DecimalsToString() = this.formatterNDecimalsToString(1)

fun Double.formatter2DecimalsToString() = this.formatterNDecimalsToString(2)

fun Double.formatter3DecimalsToString() = this.formatterNDecimalsToString(3)

fun Double.formatter4DecimalsToString() = this.formatterNDecimalsToString(4)

/**
 * Unlike the N-decimal variants, there is no NaN guard here, so NaN reaches the default formatter
 * as is.
 */
fun Double.formatterDefaultToString() = getDefaultNumberFormatter().format(this)

/**
 * Scales by 10^decimals, rounds to a whole number and scales back. For example, 1.2345.round(2)
 * gives 123.45, then 123, then 1.23. A zero or negative decimals leaves the multiplier at 1, so
 * the value is rounded to an integer.
 */
fun Double.round(decimals: Int): Double {
    var multiplier = 1.0
    repeat(decimals) { multiplier *= 10 }
    // kotlin.math.round sends exact ties to the even neighbour, so 0.5 becomes 0.0 and 1.5 becomes
    // 2.0.
    return kotlin.math.round(this * multiplier) / multiplier
}

/**
 * Uses the same NaN-to-"0" guard as the Double version.
 */
fun Float.formatterNDecimalsToString(decimals: Int) = if (this.isNaN()) "0" else getNumberFormatterNDecimals(decimals).format(this)

fun Float.formatter0DecimalsToString() = this.formatterNDecimalsToString(0)

fun Float.formatter1DecimalsToString() = this.formatterNDecimalsToString(1)

fun Float.formatter2DecimalsToString() = this.formatterNDecimalsToString(2)

fun Float.formatter4DecimalsToString() = this.formatterNDecimalsToString(4)

/**
 * Builds the pattern "#." plus one "#" per decimal (a negative count gives none) and rounds toward
 * positive infinity. For example, 1.001f with 2 decimals uses "#.##" and gives "1.01", with the
 * default locale's decimal separator. Trailing zeros are dropped because "#" digits are optional.
 */
fun Float.roundToString(decimals: Int = 4) = DecimalFormat("#." + "#".repeat(decimals.coerceAtLeast(0))).apply { this.roundingMode = RoundingMode.CEILING }.format(this)

/**
 * Ints cannot be NaN, so no guard is needed before formatting.
 */
fun Int.formatterNDecimalsToString(decimals: Int) = getNumberFormatterNDecimals(decimals).format(this)

fun Int.formatter0DecimalsToString() = this.formatterNDecimalsToString(0)

fun String.isNumeric() = try {
    this.toDouble()
    true
} catch (e: NumberFormatException) {
    false
}

/**
 * True only when three things hold: the text parses as a number (directly, or after dropping dots
 * and turning the comma into a point), it contains a dot or comma, and it differs from its own
 * value formatted with 0 decimals. Any exception in the second part gives false.
 */
fun String.hasDecimals() = (this.isNumeric() || (this.contains(",") && this.replace(".", "").replace(",", ".").isNumeric())) && try {
    (this.contains(".") || this.contains(",")) && this != this.toDoubleExtend().formatter0DecimalsToString()
} catch (e: Exception) {
    false
}

/**
 * True when the text parses as a number and toIntExtend gives at least 1000. For example, "1500"
 * is true and "999" is false.
 */
fun String.hasMil() = this.isNumeric() && try {
    this.toIntExtend() >= 1000
} catch (e: Exception) {
    false
}

fun String.formatter0DecimalsToString() = this.toDoubleExtend().formatterNDecimalsToString(0)

fun String.formatter1DecimalsToString() = this.toDoubleExtend().formatterNDecimalsToString(1)

fun String.formatter2DecimalsToString() = this.toDoubleExtend().formatterNDecimalsToString(2)

fun String.formatter4DecimalsToString() = this.toDoubleExtend().formatterNDecimalsToString(4)

/**
 * Drops dots as thousands separators before parsing, so "1.234" becomes 1234. Text with a decimal
 * part, such as "1,5", becomes "1.5", which toInt rejects, and the result is 0.
 */
fun String.toIntExtend() = try {
    this.replace(".", "").replace(",",".").toInt()
} catch (e: Exception) {
    0
}

/**
 * Picks the separator convention from which characters appear. With both, dots are thousands and
 * the comma is decimal ("1.234,5" gives 1234.5). With only a comma, it becomes the point ("12,5"
 * gives 12.5). Otherwise the text is parsed as is ("1234.5" gives 1234.5). Unparseable text gives
 * 0.0.
 */
fun String.toDoubleExtend(): Double = try {
    when {
        this.contains('.') && this.contains(',') -> this.replace(".", "").replace(",", ".").toDouble()
        this.contains(',') -> this.replace(",", ".").toDouble()
        else -> this.toDouble()
    }
} catch (e: Exception) {
    0.0
}

/**
 * Always strips dots and reads a comma as the decimal point, so "1.234,5" becomes 1234.5f. Any
 * parse failure gives 0f.
 */
fun String.toFloatExtend(): Float = try {
    this.replace(".", "").replace(",",".").toFloat()
} catch (e: Exception) {
    0.0f
}

/**
 * enumValueOf matches the constant name exactly, case included. An unknown name makes it throw,
 * and defaultValue is returned instead.
 */
inline fun <reified T : Enum<T>> String.toEnumForName(defaultValue: T): T = try {
    enumValueOf(this)
} catch (e: Exception) {
    defaultValue
}

/**
 * Zero-pads the hour and the following hour: 9 gives "09-10 h" and 23 gives "23-24 h". With
 * withLetter false, the " h" suffix is left off.
 */
fun Int.rangeHoursToString(withLetter: Boolean = true) = "${this.toString().padStart(2, '0')}-${(this+1).toString().padStart(2, '0')}${if (withLetter) " h" else ""}"

/**
 * Builds "HH:MM" from the hour and minutes that HourMinutesData gives for this value, each padded
 * to at least two digits.
 */
fun Int.rangeMinutesToString() = (HourMinutesData(this)).let { "${it.getHour().toString().padStart(2, '0')}:${it.getMinutes().toString().padStart(2, '0')}" }

/**
 * Reads the string from the Resources that LanguageUtilities returns for the language. The
 * language defaults to the one LanguageUtilities reports for this context.
 */
fun Context.getStringExtend(redIdString: Int, language: Language = LanguageUtilities.getLanguage(this)) = LanguageUtilities.getResourcesLanguage(this, language).getString(redIdString)

/**
 * Does the same lookup through requireContext, which throws if the fragment is not attached. The
 * default language is read at call time.
 */
fun Fragment.getStringExtend(redIdString: Int, language: Language = LanguageUtilities.getLanguage(requireContext())) = LanguageUtilities.getResourcesLanguage(requireContext(), language).getString(redIdString)

/*
* Configurar icono barra de estado de alertas
* */
fun ImageButton.setChangeIconAlertStatusBar(category: Category) = this.setChangeIconHasAlertStatusBar(Session.getString(this.context, Category.getSessionKeyAlertConfigData(category)).isNotBlank())

/**
 * setChangeIconAlertStatusBar passes true here when Session holds a non-blank alert config string
 * under the category's key. True shows ic_bell_ok; false shows ic_bell_plus.
 */
fun ImageButton.setChangeIconHasAlertStatusBar(existAlert: Boolean) = this.setImage(if (existAlert) R.drawable.ic_bell_ok else R.drawable.ic_bell_plus)

/**
 * Places the cursor after the last character of the current text.
 */
fun EditText.setCursorEnd() = this.setSelection(this.text.toString().length)

/*
* Configurar color de tinte de un drawable
* */
fun Drawable.setTintColor(context: Context, resIdColor: Int) {
    // Resolves the colour resource to a colour int first, since setTint takes a colour value, not
    // a resource id.
    this.setTint(ContextCompat.getColor(context, resIdColor))
}

/*
* Configurar color background en la card del banner
* */
fun CardView.setCustomBackgroundColor(resIdColor: Int) = this.setCardBackgroundColor(ContextCompat.getColor(context, resIdColor))

/*
* Configurar fuente en un textView
* */
fun TextView.setFont(fontType: FontType) {
    // Loads the typeface from the asset path held by the FontType. A new Typeface is created on
    // every call.
    this.typeface = Typeface.createFromAsset(context?.assets, fontType.font)
}

/**
 * Styles switch text: 14sp in every state, semibold when selected and medium otherwise. The Tab
 * and switch-triple helpers below use it.
 */
private fun TextView.isSelected(isSelected: Boolean) {
    textSize = 14f
    setFont(if (isSelected) FontType.BARLOW_SEMIBOLD else FontType.BARLOW_MEDIUM)
}

fun TextView.setColor(resIdColor: Int) {
    setTextColor(ContextCompat.getColor(context, resIdColor))
}

/**
 * Reads the two per-character width dimensions and hands them to setMinWidth below.
 */
fun TextView.setMinWidthToSelectorFilter(lengthMaxData: LengthMaxData) {
    setMinWidth(lengthMaxData, context.resources.getDimension(R.dimen.selector_territory_width_one_character_amount).toInt(),
            context.resources.getDimension(R.dimen.selector_territory_min_width_one_character_coma_amount).toInt())
}

/**
 * Reserves width for each character of the longest value. All but two characters take the full
 * per-character width. Each of the last two slots uses the narrower comma width when LengthMaxData
 * reports decimals or thousands, respectively.
 */
private fun TextView.setMinWidth(lengthMaxData: LengthMaxData, dimenOnCharacter: Int, dimenOnCharacterComa: Int) {
    val hasDecimals = lengthMaxData.hasDecimals()
    val hasMil = lengthMaxData.hasMil()

    // For example, length 5, per-character 10px and comma 4px, with decimals but no thousands,
    // gives 3*10 + 4 + 10 = 44px.
    minWidth = ((lengthMaxData.getLengthMax()-2) * dimenOnCharacter) +
            (if (hasDecimals) dimenOnCharacterComa else dimenOnCharacter) +
            (if (hasMil) dimenOnCharacterComa else dimenOnCharacter)
}

/*
* Configurar cambio background
* */
fun View.setBackgroundDrawableOrColor(resIdDrawableOrColor: Int) {
    // The id may name a drawable or a colour. A colour resource loads as a plain colour drawable,
    // which is how the banners below set R.color.transparent.
    this.background = ContextCompat.getDrawable(context, resIdDrawableOrColor)
}

/*
* Configurar cambio background
* */
fun View.setDrawableWithTintColor(resIdDrawable: Int, resIdColor: Int) {
    // The tint is applied before the drawable becomes the background. If getDrawable returns null,
    // the background is cleared.
    this.background = ContextCompat.getDrawable(context, resIdDrawable)?.apply {
        setTintColor(context, resIdColor)
    }
}

/*
* Ocultar o visibilizar View
* */
fun View.setVisible() = this.setVisibility(true)

/**
 * Plain-function form of setVisible that takes the view as an argument; setGone below has the same
 * form.
 */
@JvmName("setVisibleOf") fun setVisible(view: View) = view.setVisible()

fun View.setGone() = this.setVisibility(false)

@JvmName("setGoneOf") fun setGone(view: View) = view.setGone()

/**
 * Hides the view but keeps its layout space, unlike setGone.
 */
fun View.setInvisible() = this.setVisibility(false, false)

/**
 * True maps to VISIBLE. Otherwise the view becomes GONE by default, or INVISIBLE when
 * whenNotVisibleIsGone is false: setVisibility(false, false) gives INVISIBLE.
 */
fun View.setVisibility(isVisible: Boolean, whenNotVisibleIsGone: Boolean = true) {
    this.visibility = if (isVisible) View.VISIBLE else if (whenNotVisibleIsGone) View.GONE else View.INVISIBLE
}

/*
* Representar drawable filter_background_checked.xml o drawable filter_background_unchecked.xml
* */
fun ImageView.setDrawableFilter(resIdColor: Int, isDrawableDotted: Boolean = false, resIdColorDotted: Int = resIdColor, isChecked: Boolean, isRetailerAndSelfconsumption: Boolean = false) {
    // When checked, loads the plain or dotted layer list and tints its layers. The background
    // layer is used without a null check, so that layer id must exist. The dotted circle and the
    // check mark are skipped when absent. The check is black for retailer with self-consumption
    // and white otherwise. When unchecked, filter_background_unchecked is shown without tinting.
    if (isChecked) {
        (ContextCompat.getDrawable(context, if (isDrawableDotted) R.drawable.filter_background_dotted_checked else R.drawable.filter_background_checked) as LayerDrawable).apply {
            (findDrawableByLayerId(R.id.background)).setTintColor(context, resIdColor)
            (findDrawableByLayerId(R.id.circle_dotted))?.setTintColor(context, resIdColorDotted)
            (findDrawableByLayerId(R.id.check))?.setTintColor(context, if (isRetailerAndSelfconsumption) R.color.primaryLBlack else R.color.primaryLWhite)
        }.also {
            // Assigns the drawable only after all its layers are tinted.
            this.setImageDrawable(it)
        }
    }
    else
        this.setImage(R.drawable.filter_background_unchecked)
}

/*
* Configurar cambio imagen
* */
fun ImageView.setImage(resIdDrawable: Int) = this.setImageDrawable(ContextCompat.getDrawable(context, resIdDrawable))

/*
* Configurar cambio de color a drawable
* */
fun ImageView.setTintColor(resIdColor: Int) {
    // Sets the tint on the ImageView rather than on the drawable, so it also applies to a drawable
    // set later with setImage.
    imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, resIdColor))
}

/*
* Configurar progress con animación
* */
fun ProgressBar.progressAnimated(progress: Int, duration: Int = 200) = ObjectAnimator.ofInt(this, "progress", progress)
        .apply {
            // Animates the "progress" property from its current value to the target, slowing
            // toward the end. The duration is in milliseconds.
            this.duration = duration.toLong()
            this.interpolator = DecelerateInterpolator()
        }.also {
            // start is launched on the main dispatcher, so the animation runs on the main thread
            // whichever thread calls this. It begins after this function has returned.
            GlobalScope.launch(Dispatchers.Main) { it.start() }
        }.let {
            // Returns the duration in milliseconds, not the animator.
            duration
        }

/*
* Configurar progreso con un color
* */
fun ProgressBar.setProgressColor(resIdColor: Int) {
    // Tints only the primary progress. The secondary progress keeps its tint.
    progressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, resIdColor))
}

/*
* Configurar progreso principal y secundario con dos colores
* */
fun ProgressBar.set2ColorsToProgress(resIdColorFirst: Int, resIdColorSecond: Int) {
    // The first colour goes to the primary progress and the second to the secondary progress.
    progressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, resIdColorFirst))
    secondaryProgressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, resIdColorSecond))
}

/**
 * Registers a colour value callback on the fill found at keyColor, then the shape key, then the
 * fill key. The colour resource is resolved each time Lottie asks for the value.
 */
private fun LottieAnimationView.changeBackgroundColor(keyColor: String, lottieKeyShape: LottieKeyShape, resIdColor: Int) {
    addValueCallback(
            KeyPath(keyColor, lottieKeyShape.value, LottieKeyShape.FILL.value),
            LottieProperty.COLOR
    ) {
        ContextCompat.getColor(context, resIdColor)
    }
}

/**
 * Country colours target the GROUP shape under the given key.
 */
fun LottieAnimationView.changeCountryBackgroundColor(keyColor: String, resIdColor: Int) = changeBackgroundColor(keyColor, LottieKeyShape.GROUP, resIdColor)

/**
 * Uses the disabled colour that Country provides.
 */
fun LottieAnimationView.changeCountryBackgroundColorDisabled(keyColor: String) = changeCountryBackgroundColor(keyColor, Country.getResourceColorDisabled())

/**
 * The wholesaler background always uses the BG key and the wholesaler rectangle shape.
 */
fun LottieAnimationView.changBackgroundColorWholesaler(resIdColor: Int) = changeBackgroundColor(LottieKeyBackground.BG.value, LottieKeyShape.RECTANGLE_WHOLESALER, resIdColor)

/**
 * The exchanges background uses its own BG_EXCHANGES key and rectangle shape.
 */
fun LottieAnimationView.changBackgroundColorExchanges(resIdColor: Int) = changeBackgroundColor(LottieKeyBackground.BG_EXCHANGES.value, LottieKeyShape.RECTANGLE_EXCHANGES, resIdColor)

fun LottieAnimationView.showHideLayer(keyBox: String, keyValue: String, hide: Boolean) {
    // Opacity 0 hides a layer and 100 shows it. The box and its value are always switched
    // together.
    addValueCallback(KeyPath(keyBox), LottieProperty.TRANSFORM_OPACITY) { if (hide) 0 else 100 }
    addValueCallback(KeyPath(keyValue), LottieProperty.TRANSFORM_OPACITY) { if (hide) 0 else 100 }
}

/**
 * Makes the country's box and value visible, then colours its shape with the given colour.
 */
fun LottieAnimationView.showCountry(keyBox: String, keyValue: String, keyColor: String, resIdColor: Int) {
    showHideLayer(keyBox, keyValue, false)
    changeCountryBackgroundColor(keyColor, resIdColor)
}

/**
 * Hides the box and value and recolours the shape with the disabled colour.
 */
fun LottieAnimationView.hideCountry(keyBox: String, keyValue: String, keyColor: String) {
    showHideLayer(keyBox, keyValue, true)
    changeCountryBackgroundColorDisabled(keyColor)
}

/*
* Cambio de texto de un TabLayout para el tipo de tarifa
* */
fun TabLayout.setText2TDSelfconsumption() {
    // Tabs 0 and 1 get the TWO_TD and SELFCONSUMPTION tariff names. A tab that does not exist is
    // skipped through ?..
    getTabAt(0)?.text = with(Tariff) { Tariff.TWO_TD.getString(context) }
    getTabAt(1)?.text = with(Tariff) { Tariff.SELFCONSUMPTION.getString(context) }
}

/*
* Cambio de texto de un TabLayout para alertas mayor o menor
* */
fun TabLayout.setTextGreaterLess() {
    // Labels come from getStringExtend, so they follow the language LanguageUtilities reports. The
    // tab-text helpers below work the same way.
    getTabAt(0)?.text = context.getStringExtend(R.string.alerts_greater)
    getTabAt(1)?.text = context.getStringExtend(R.string.alerts_less)
}

/*
* Cambio de texto de un TabLayout para ajustes de modo experto/básico
* */
fun TabLayout.setTextExpertBasic() {
    getTabAt(0)?.text = context.getStringExtend(R.string.settings_expert_mode)
    getTabAt(1)?.text = context.getStringExtend(R.string.settings_basic_mode)
}

/*
* Cambio de texto de un TabLayout para precio y energía
* */
fun TabLayout.setTextPriceEnergy() {
    getTabAt(0)?.text = context.getStringExtend(R.string.wholesalers_price)
    getTabAt(1)?.text = context.getStringExtend(R.string.wholesalers_energy)
}

/*
* Cambio de texto de un TabLayout para tipo de gráfica
* */
fun TabLayout.setTextLineBar() {
    getTabAt(0)?.text = context.getStringExtend(R.string.retail_line)
    getTabAt(1)?.text = context.getStringExtend(R.string.retail_bar)
}

/*
* Cambio de texto de un TabLayout para tipo de gráfica de potencia, por tecnología y por comunidad
* */
fun TabLayout.setTextTechonologyCCAA() {
    getTabAt(0)?.text = context.getStringExtend(R.string.potency_energy_technology)
    getTabAt(1)?.text = context.getStringExtend(R.string.potency_energy_ccaa)
}

/*
* Cambio de texto de un TabLayout para mes año
* */
fun TabLayout.setTextMonthYear() {
    getTabAt(0)?.text = context.getStringExtend(R.string.general_month)
    getTabAt(1)?.text = context.getStringExtend(R.string.general_year)
}

/*
* Actualizar un TabLayout para dejarlo como una vista de un botón switch doble
* */
fun TabLayout.updateViewSwitchDoble() {
    // Restyles both tabs' text from selectedTabPosition. The style changes only when this is
    // called, so it belongs after each selection change.
    getTabAt(0)?.isSelected(selectedTabPosition == 0)
    getTabAt(1)?.isSelected(selectedTabPosition == 1)
}

/*
* Actualizar un Tab de un TabLayout para representar dos estados, activo o no, mostrando según en
* que estado la tonalidad de color y como un switch doble
* */
fun TabLayout.Tab.isEnabled(isEnabled: Boolean, resIntIdColorEnabled: Int, resIntIdColorDisabled: Int) {
    // Enables or disables the tab view and, when it has a text child, gives it the enabled or
    // disabled colour.
    view.isEnabled = isEnabled

    // Index 1 is taken to be the tab's AppCompatTextView. A tab view with a single child keeps its
    // colour.
    if (view.childCount > 1)
        (view[1] as AppCompatTextView).setColor(if (!isEnabled) resIntIdColorDisabled else resIntIdColorEnabled)
}

/**
 * Uses the same index-1 text view; a tab view with a single child is left unstyled.
 */
private fun TabLayout.Tab.isSelected(isSelected: Boolean) {
    if (view.childCount > 1) {
        (view[1] as AppCompatTextView).isSelected(isSelected)
    }
}

/**
 * Copies the middle tab's text into the switchTripleFakeCenter overlay. A missing TabLayout or tab
 * gives empty text, and a missing overlay is skipped.
 */
private fun ConstraintLayout.setTextCenterFakeSwitchTriple() {
    findViewById<TabLayout>(R.id.switchTriple).let { switchTriple ->
        findViewById<TextView>(R.id.switchTripleFakeCenter)?.text = switchTriple?.getTabAt(1)?.text ?: ""
    }
}

/**
 * Styles the overlay as selected exactly when the middle tab (position 1) is selected.
 */
private fun ConstraintLayout.updateViewCenterFakeSwitchTriple() {
    findViewById<TabLayout>(R.id.switchTriple).let { switchTriple ->
        findViewById<TextView>(R.id.switchTripleFakeCenter)?.isSelected(switchTriple?.selectedTabPosition == 1)
    }
}

/**
 * A separator shows only between two unselected tabs. The left one becomes INVISIBLE when tab 0 or
 * 1 is selected, and the right one when tab 1 or 2 is. With tab 2 selected, the left separator
 * shows and the right one hides. If the TabLayout is missing, both show.
 */
private fun ConstraintLayout.updateSeparatorsSwitchTriple() {
    findViewById<TabLayout>(R.id.switchTriple).also { switchTriple ->
        findViewById<View>(R.id.tabSeparatorLeft)?.setVisibility((switchTriple?.selectedTabPosition == 0 || switchTriple?.selectedTabPosition == 1).not(), false)
        findViewById<View>(R.id.tabSeparatorRight)?.setVisibility((switchTriple?.selectedTabPosition == 1 || switchTriple?.selectedTabPosition == 2).not(), false)
    }
}

/*
* Cambio de texto de un ConstrainLayout para botón switch triple con tabs tipo de tarifa
* */
fun ConstraintLayout.setTextSwitchTriple2A2DHA2DHS() {
    // Gives tabs 0 to 2 the TWO_A, TWO_DHA and TWO_DHS tariff names.
    findViewById<TabLayout>(R.id.switchTriple)?.apply {
        getTabAt(0)?.text = with(Tariff) { Tariff.TWO_A.getString(this@setTextSwitchTriple2A2DHA2DHS.context) }
        getTabAt(1)?.text = with(Tariff) { Tariff.TWO_DHA.getString(this@setTextSwitchTriple2A2DHA2DHS.context) }
        getTabAt(2)?.text = with(Tariff) { Tariff.TWO_DHS.getString(this@setTextSwitchTriple2A2DHA2DHS.context) }
    }

    // Runs after the tab texts are set, because it copies tab 1's current text into the overlay.
    setTextCenterFakeSwitchTriple()
}

/*
* Cambio de texto de un ConstrainLayout para botón switch triple con tabs diario desvio
* final
* */
fun ConstraintLayout.setTextSwitchTripleDailyDeviationFinal() {
    // Tabs 0 to 2 get the daily, deviation and final alert labels in the app language.
    findViewById<TabLayout>(R.id.switchTriple)?.apply {
        getTabAt(0)?.text = this@setTextSwitchTripleDailyDeviationFinal.context.getStringExtend(R.string.alerts_daily)
        getTabAt(1)?.text = this@setTextSwitchTripleDailyDeviationFinal.context.getStringExtend(R.string.alerts_deviation)
        getTabAt(2)?.text = this@setTextSwitchTripleDailyDeviationFinal.context.getStringExtend(R.string.alerts_final)
    }

    // Refreshes the overlay only after the new middle label is in place.
    setTextCenterFakeSwitchTriple()
}

/*
* Cambio de texto de un ConstrainLayout para botón switch triple con tabs día mes año
* */
fun ConstraintLayout.setTextSwitchTripleDayMonthYear() {
    // Tabs 0 to 2 get the day, month and year labels.
    findViewById<TabLayout>(R.id.switchTriple)?.apply {
        getTabAt(0)?.text = this@setTextSwitchTripleDayMonthYear.context.getStringExtend(R.string.general_day)
        getTabAt(1)?.text = this@setTextSwitchTripleDayMonthYear.context.getStringExtend(R.string.general_month)
        getTabAt(2)?.text = this@setTextSwitchTripleDayMonthYear.context.getStringExtend(R.string.general_year)
    }

    // Mirrors the new middle label into the overlay.
    setTextCenterFakeSwitchTriple()
}

/*
* Actualizar los estados de los tabs de un switch triple
* */
fun ConstraintLayout.updateViewSwitchTriple() {
    // Refreshes the overlay text, separators and overlay style, then restyles all three tabs from
    // the current selection. Without the TabLayout, the tab step is skipped and the overlay and
    // separators fall back to their no-selection state.
    findViewById<TabLayout>(R.id.switchTriple).also { switchTriple ->
        setTextCenterFakeSwitchTriple()
        updateSeparatorsSwitchTriple()
        updateViewCenterFakeSwitchTriple()

        switchTriple?.getTabAt(0)?.isSelected(switchTriple.selectedTabPosition == 0)
        switchTriple?.getTabAt(1)?.isSelected(switchTriple.selectedTabPosition == 1)
        switchTriple?.getTabAt(2)?.isSelected(switchTriple.selectedTabPosition == 2)
    }
}

/*
* Configurar visibilidad de icono No Connection en toolbar
* */
fun View.visibilityNoConnectionIconToolbar(context: Context) {
    // Shows the no-connection icon only when NetworkUtilities reports no internet; otherwise the
    // icon is GONE.
    this.visibility = if (NetworkUtilities.isInternetAvailable(context)) View.GONE else View.VISIBLE
}

/*
* Configurar banner de snackBar, con icono y color y configuración
* */
fun Context.showSnackbarBannerAlert(coordinatorView: View, existAlert: Boolean) = (if (existAlert) showSnackbarBannerInfo(getStringExtend(R.string.alert_message_save), coordinatorView) else showSnackbarBannerDelete(getStringExtend(R.string.alert_message_delete), coordinatorView))

/**
 * The error, delete and info banners are shown at once through showSnackbarBanner, using the
 * colour and icon for their Banner type.
 */
fun Context.showSnackbarBannerError(message: String, coordinatorView: View, duration: Int = Snackbar.LENGTH_SHORT) = showSnackbarBanner(Banner.ERROR, message, coordinatorView, duration)

fun Context.showSnackbarBannerDelete(message: String, coordinatorView: View, duration: Int = Snackbar.LENGTH_SHORT) = showSnackbarBanner(Banner.DELETE, message, coordinatorView, duration)

fun Context.showSnackbarBannerInfo(message: String, coordinatorView: View, duration: Int = Snackbar.LENGTH_SHORT) = showSnackbarBanner(Banner.INFO, message, coordinatorView, duration)

/**
 * Returns the Snackbar without showing it, so the caller must call show(). The error variant below
 * shows its own snackbar and passes no button text, which hides the button.
 */
fun Context.showSnackbarBannerDownloadInfo(message: String, messageButton: String, coordinatorView: View, duration: Int = Snackbar.LENGTH_SHORT) = showSnackbarBannerDownload(Banner.INFO, message, messageButton, coordinatorView, duration)

fun Context.showSnackbarBannerDownloadError(message: String, coordinatorView: View, duration: Int = Snackbar.LENGTH_SHORT) = showSnackbarBannerDownload(Banner.ERROR, message, null, coordinatorView, duration).show()

/**
 * Looks up the colour and drawable for the banner type, builds the snackbar and shows it
 * immediately.
 */
private fun Context.showSnackbarBanner(banner: Banner, message: String, coordinatorView: View, duration: Int = Snackbar.LENGTH_SHORT) = getSnackbarBanner(Banner.getResourceColor(banner), Banner.getResourceDrawable(banner), message, coordinatorView, duration).show()

private fun Context.showSnackbarBannerDownload(banner: Banner, message: String, messageButton: String?, coordinatorView: View, duration: Int = Snackbar.LENGTH_SHORT) = getSnackbarBannerDownload(Banner.getResourceColor(banner), Banner.getResourceDrawable(banner), message, messageButton, coordinatorView, duration)

/**
 * Makes a snackbar with empty text and inserts the inflated banner layout as the first child of
 * its layout. The lookups use !!, so the banner layout must contain cardBanner, ivBanner and
 * tvBannerMessage.
 */
fun Context.getSnackbarBanner(resIdColorBackground: Int, resIdDrawableIcon: Int, message: String, coordinatorView: View, duration: Int = Snackbar.LENGTH_SHORT) = Snackbar.make(coordinatorView, "", duration).apply {
    (view as Snackbar.SnackbarLayout).apply {
        // Inflated without a parent, so the layout is attached only by the addView call below.
        LayoutInflater.from(this@getSnackbarBanner).let { inflater ->
            inflater.inflate(R.layout.banner, null)
        }.let { bannerLayout ->
            bannerLayout.findViewById<CardView>(R.id.cardBanner)!!.let { card ->
                card.setCustomBackgroundColor(resIdColorBackground)
            }

            bannerLayout.findViewById<ImageView>(R.id.ivBanner)!!.setImage(resIdDrawableIcon)

            bannerLayout.findViewById<TextView>(R.id.tvBannerMessage)!!.text = message

            // Clearing the padding and making the background transparent leaves only the card's
            // own colour and shape visible.
            setPadding(0, 0, 0, 0)

            setBackgroundDrawableOrColor(R.color.transparent)

            addView(bannerLayout, 0)
        }
    }
}

/**
 * Builds the snackbar the same way as getSnackbarBanner, but from banner_version, with its own
 * cardView, ivBannerUpdate, tvBannerUpdate and btnBannerUpdate, all required by !!.
 */
fun Context.getSnackbarBannerDownload(resIdColorBackground: Int, resIdDrawableIcon: Int, message: String, messageButton: String?, coordinatorView: View, duration: Int = Snackbar.LENGTH_SHORT) = Snackbar.make(coordinatorView, "", duration).apply {
    (view as Snackbar.SnackbarLayout).apply {
        LayoutInflater.from(this@getSnackbarBannerDownload).let { inflater ->
            inflater.inflate(R.layout.banner_version, null)
        }.let { bannerLayout ->
            bannerLayout.findViewById<CardView>(R.id.cardView)!!.let { card ->
                card.setCustomBackgroundColor(resIdColorBackground)
            }

            bannerLayout.findViewById<ImageView>(R.id.ivBannerUpdate)!!.setImage(resIdDrawableIcon)

            bannerLayout.findViewById<TextView>(R.id.tvBannerUpdate)!!.text = message

            // A null messageButton hides the button with GONE; otherwise the button shows that
            // text. No click listener is set here.
            bannerLayout.findViewById<Button>(R.id.btnBannerUpdate)!!.let { btn ->
                if (messageButton == null)
                    btn.setGone()
                else
                    btn.text = messageButton
            }

            setPadding(0, 0, 0, 0)

            setBackgroundDrawableOrColor(R.color.transparent)

            addView(bannerLayout, 0)
        }
    }
}

/**
 * Builds a dialog with the Dialog style. The positive button calls callback(true). The negative
 * button exists only when textBtnNegative is non-null and calls callback(false). Each button then
 * dismisses the dialog. It is not cancelable by default; when it is, closing it with back or an
 * outside touch calls no callback.
 */
fun Context.showAlertDialog(title: String, message: String, textBtnPositive: String, textBtnNegative: String? = null, isCancelable: Boolean = false, callback: (isPositiveButton: Boolean) -> Unit)
    = AlertDialog.Builder(this, R.style.Dialog).apply {
        this.setTitle(title)
        this.setMessage(message)
        this.setPositiveButton(textBtnPositive) { dialog, _ ->
            callback(true)
            // The callback runs before dismiss, so the dialog is still showing while the callback
            // runs.
            dialog.dismiss()
        }

        textBtnNegative?.let { text ->
            this.setNegativeButton(text) { dialog, _ ->
                callback(false)
                dialog.dismiss()
            }
        }
    }.create().apply {
        this.setCancelable(isCancelable)
    }.show()

fun Context.showAlertForceUpdate() = showAlertDialog(
        getStringExtend(R.string.general_update_redos),
        getStringExtend(R.string.general_message_ver_minimun),
        getStringExtend(R.string.general_update)
) {
    // Single-button, non-cancelable dialog whose only action opens the store through
    // NavigationUtilities; the dialog closes afterward.
    NavigationUtilities.goToStore(this)
}

fun Context.showAlertDeviceInsecured() = showAlertDialog(
        getStringExtend(R.string.jailbreak_info),
        getStringExtend(R.string.jailbreak_message_rooted),
        getStringExtend(R.string.general_accept)
) {
    // Accepting ends the process with status 0, so the dismiss after the callback never runs.
    exitProcess(0)
}

/**
 * Informational dialog whose callback does nothing; accepting just closes it.
 */
fun Context.showAlertRange() = showAlertDialog(
        getStringExtend(R.string.jailbreak_info),
        getStringExtend(R.string.alerts_error_max),
        getStringExtend(R.string.general_accept)
) {

}

@JvmName("showAlertRangeOf") fun showAlertRange(context: Context) = context.showAlertRange()

/**
 * Same empty-callback pattern for the same-date error message.
 */
fun Context.showDateDiffRange() = showAlertDialog(
        getStringExtend(R.string.jailbreak_info),
        getStringExtend(R.string.alerts_error_date_same),
        getStringExtend(R.string.general_accept)
) {

}

/**
 * Continue passes true and cancel passes false. Unlike the helpers above, the strings come from
 * getString, using the context's own resources rather than getStringExtend.
 */
fun Context.showAlertChangeRefreshWidgetGeneration(callback: (widgetGeneration: Boolean) -> Unit) = this.showAlertDialog(
        this.getString(R.string.widget_generation_technology_alert_title),
        this.getString(R.string.widget_generation_technology_alert_message),
        this.getString(R.string.general_continue),
        this.getString(R.string.general_cancel),
        isCancelable = false,
        callback = callback
)

// The same extensions called with the receiver as first argument.
@JvmName("formatter0DecimalsOf") fun formatter0Decimals(data: Double) = data.formatter0Decimals()

@JvmName("formatter4DecimalsOf") fun formatter4Decimals(data: Double) = data.formatter4Decimals()

@JvmName("formatterNDecimalsToStringOf") fun formatterNDecimalsToString(data: Double, decimals: Int) = data.formatterNDecimalsToString(decimals)

@JvmName("formatter0DecimalsToStringOf") fun formatter0DecimalsToString(data: Double) = data.formatter0DecimalsToString()

/**
 * Shares its JVM name with the Double overload above; the different parameter types keep the two
 * signatures distinct. The same holds for the other repeated names below.
 */
@JvmName("formatter0DecimalsToStringOf") fun formatter0DecimalsToString(data: Int) = data.formatter0DecimalsToString()

@JvmName("formatter1DecimalsToStringOf") fun formatter1DecimalsToString(data: Double) = data.formatter1DecimalsToString()

@JvmName("formatter2DecimalsToStringOf") fun formatter2DecimalsToString(data: Double) = data.formatter2DecimalsToString()

@JvmName("formatter2DecimalsToStringOf") fun formatter2DecimalsToString(data: String) = data.formatter2DecimalsToString()

@JvmName("formatter3DecimalsToStringOf") fun formatter3DecimalsToString(data: Double) = data.formatter3DecimalsToString()

@JvmName("formatter4DecimalsToStringOf") fun formatter4DecimalsToString(data: Double) = data.formatter4DecimalsToString()

@JvmName("formatter4DecimalsToStringOf") fun formatter4DecimalsToString(data: String) = data.formatter4DecimalsToString()

@JvmName("formatter4DecimalsToStringOf") fun formatter4DecimalsToString(data: Float) = data.formatter4DecimalsToString()

@JvmName("formatter1DecimalsToStringOf") fun formatter1DecimalsToString(data: Float) = data.formatter1DecimalsToString()

/**
 * withLetter defaults to true, as in the extension, so the " h" suffix is added unless it is
 * turned off.
 */
@JvmName("rangeHoursToStringOf") fun rangeHoursToString(hour: Int, withLetter: Boolean = true) = hour.rangeHoursToString(withLetter)

@JvmName("rangeMinutesToStringOf") fun rangeMinutesToString(minutes: Int) = minutes.rangeMinutesToString()

/**
 * The default language is resolved from the given context at call time.
 */
@JvmName("getStringExtendOf") fun getStringExtend(context: Context, idString: Int, language: Language = LanguageUtilities.getLanguage(context)) = context.getStringExtend(idString, language)

@JvmName("setVisibilityOf") fun setVisibility(view: View, isVisible: Boolean, whenNotVisibleIsGone: Boolean = true) = view.setVisibility(isVisible, whenNotVisibleIsGone)

/**
 * The duration defaults to 200 ms, as in the extension.
 */
@JvmName("progressAnimatedOf") fun progressAnimated(progressBar: ProgressBar, progress: Int, duration: Int = 200) = progressBar.progressAnimated(progress, duration)
