/*
 * Names two jobs as bare constants with no fields or functions.
 */
package com.cyletia.appos.utility.enums

enum class JobsId() {
    RETAIL_PRICE, GENERATION;
}
