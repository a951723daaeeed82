/*
 * Fills every view slot the base holder requires with the row's own itemView and gives binding,
 * logic and data checks empty results, so binding a row of this type leaves it untouched and never
 * reports data.
 */
package com.cyletia.appos.ui.home.viewholders

import android.content.Context
import android.view.View
import com.cyletia.appos.model.home.HomeData

class LoadingViewHolder(context: Context, view: View, onCardSelected: (HomeData) -> Unit, retryCallback: (HomeData, Boolean) -> Unit)
    : HomeViewHolder(context, view, onCardSelected, retryCallback) {

    /**
     * All nine slots point to the same itemView, so any change made through one of them acts on
     * the whole row.
     */
    override val progressLoadingBig: View = itemView
    override val progressLoadingSmall: View = itemView
    override val head: View = itemView
    override val tvTitle: View = itemView
    override val tvUpdate: View = itemView
    override val body: View = itemView
    override val ivRetryWithData: View = itemView
    override val cloudAndProgressHeader: View = itemView
    override val itemEmptyWithoutData: View = itemView

    override fun runLogic(homeData: HomeData, isPrevious: Boolean) {}

    override fun bind(item: HomeData, position: Int) {}

    /**
     * Returns false for any input.
     */
    override fun isAllData(homeData: HomeData): Boolean {
        return false
    }

    /**
     * Returns null for every position, so this row type has no earlier data to fall back to.
     */
    override fun getHomeDataPrevious(position: Int): HomeData? {
        return null
    }
}
