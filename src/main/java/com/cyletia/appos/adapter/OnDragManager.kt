/*
 * Callback contract for reporting item moves between positions and swipe directions.
 */
package com.cyletia.appos.adapter

interface OnDragManager {
    fun onMoveItems(fromPosition: Int, toPosition: Int)
    fun onSwipedItems(direction: Int)
}
