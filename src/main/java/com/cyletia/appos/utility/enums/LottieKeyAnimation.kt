/*
 * Holds the JSON animation file names for the wholesaler and exchange views; entries ending in 6P
 * or 7P point at variant files of the same base animation, and each value is spelled exactly as
 * stored.
 */
package com.cyletia.appos.utility.enums

enum class LottieKeyAnimation(val value: String) {
    DAILY_MARKET_7P("WholesalerPrice_7p.json"),
    DAILY_MARKET_CENTERED_7P("WholesalerPriceCentered_7p.json"),
    DAILY_MARKET_CENTERED_7P_AVERAGE("WholesalerPriceCentered_7p_Average.json"),
    WHOLESALERS_HOME("mayoristas_home.json"),
    EXCHANGES_INTERNATIONAL("InternationalExchanges.json"),
    EXCHANGES_INTERNATIONAL_6P("InternationalExchanges_6p.json"),
    EXCHANGES_INTERNATIONAL_7P("InternationalExchanges_7p.json"),
    EXCHANGES_NATIONAL("NationalExchanges.json"),
    EXCHANGES_NATIONAL_6P("NationalExchanges_6p.json"),
    EXCHANGES_NATIONAL_7P("NationalExchanges_7p.json"),
}
