/*
 * Maps each banner kind to a color and a drawable resource id, with functions that return the same
 * lookups.
 */
package com.cyletia.appos.utility.enums

import com.cyletia.appos.R

enum class Banner {
    INFO,
    DELETE,
    ERROR;

    companion object {
        val Banner.resourceColor: Int
            get() = when (this) {
                INFO -> R.color.bannerInfo
                // DELETE uses the error color but the info icon.
                DELETE -> R.color.bannerError
                ERROR -> R.color.bannerError
            }

        val Banner.resourceDrawable: Int
            get() = when (this) {
                INFO -> R.drawable.ic_check_circle_info
                DELETE -> R.drawable.ic_check_circle_info
                ERROR -> R.drawable.ic_info
            }

        /**
         * JvmName avoids a JVM clash with the extension getter, which also compiles to
         * getResourceColor(Banner).
         */
        @JvmName("getResourceColorOf") fun getResourceColor(banner: Banner) = banner.resourceColor
        @JvmName("getResourceDrawableOf") fun getResourceDrawable(banner: Banner) = banner.resourceDrawable
    }
}
