/*
 * Maps each Barlow weight and italic variant to the path of its TrueType font file, so callers
 * pick a typeface by constant rather than by string.
 */
package com.cyletia.appos.utility.enums

/**
 * Because font is a var on singleton enum constants, reassigning it changes the path for every
 * caller for the rest of the process.
 */
enum class FontType(var font: String){
    BARLOW_BLACK("fonts/barlow_black.ttf"),
    BARLOW_BLACKITALIC("fonts/barlow_blackitalic.ttf") ,
    BARLOW_BOLD("fonts/barlow_bold.ttf"),
    BARLOW_BOLDITALIC("fonts/barlow_bolditalic.ttf"),
    BARLOW_EXTRABOLD("fonts/barlow_extrabold.ttf"),
    BARLOW_EXTRABOLDITALIC("fonts/barlow_extrabolditalic-Italic.ttf"),
    BARLOW_EXTRALIGHT("fonts/barlow_extralight.ttf"),
    BARLOW_EXTRALIGHTITALIC("fonts/barlow_extralightitalic.ttf"),
    BARLOW_ITALIC("fonts/barlow_italic.ttf"),
    BARLOW_LIGHT("fonts/barlow_light.ttf"),
    BARLOW_LIGHTITALIC("fonts/barlow_lightitalic.ttf"),
    BARLOW_MEDIUM("fonts/barlow_medium.ttf"),
    BARLOW_MEDIUMITALIC("fonts/barlow_mediumitalic.ttf"),
    BARLOW_REGULAR("fonts/barlow_regular.ttf"),
    BARLOW_SEMIBOLD("fonts/barlow_semibold.ttf"),
    BARLOW_SEMIBOLDITALIC("fonts/barlow_semibolditalic.ttf"),
    BARLOW_THIN("fonts/barlow_thin.ttf"),
    BARLOW_THINITALIC("fonts/barlow_thinitalic.ttf")
}
