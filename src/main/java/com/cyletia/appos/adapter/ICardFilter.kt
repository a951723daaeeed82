/*
 * Gives a class one callback to handle taps on a card filter.
 */
package com.cyletia.appos.adapter

interface ICardFilter {

    fun onCardFilterClick()

}
