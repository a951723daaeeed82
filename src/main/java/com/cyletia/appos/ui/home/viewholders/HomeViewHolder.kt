/*
 * Provides the shared binding logic for home cards; subclasses supply their views, a completeness
 * test and a renderer. updateViewAndRunLogic sets the title, then compares the current item with
 * the fallback from getHomeDataPrevious. It sets visibility for the big-loading, small-loading,
 * retry-with-data and empty states, and wires click and retry listeners to match what ended up
 * visible. Finally it renders the current data, or the fallback when only that is complete.
 */
package com.cyletia.appos.ui.home.viewholders

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyletia.appos.base.BaseAdapterRecycler
import com.cyletia.appos.databinding.EmptyStateWithoutDataHomeBinding
import com.cyletia.appos.model.home.HomeData
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.setGone
import com.cyletia.appos.utility.setInvisible
import com.cyletia.appos.utility.setVisibility
import com.cyletia.appos.utility.setVisible

abstract class HomeViewHolder(
    protected val context: Context,
    view: View,
    private val onCardSelected: ((data: HomeData) -> Unit),
    private val retryCallback: ((data: HomeData, avoidNavigation: Boolean) -> Unit)

) : RecyclerView.ViewHolder(view), BaseAdapterRecycler.IBinder<HomeData> {


    /**
     * Called only with data for which isAllData returned true; isPrevious is true when that data
     * is the fallback.
     */
    protected abstract fun runLogic(
        homeData: HomeData,
        isPrevious: Boolean
    )

    /**
     * May return null, in which case the fallback is treated as incomplete.
     */
    protected abstract fun getHomeDataPrevious(position: Int): HomeData?

    protected abstract fun isAllData(homeData: HomeData): Boolean


    protected abstract val progressLoadingBig: View
    protected abstract val progressLoadingSmall: View
    protected abstract val head: View
    protected abstract val tvTitle: View
    protected abstract val tvUpdate: View
    protected abstract val body: View
    protected abstract val cloudAndProgressHeader: View
    protected abstract val ivRetryWithData: View
    protected abstract val itemEmptyWithoutData: View


    protected fun onCardSelected(data: HomeData) {
        onCardSelected.invoke(data)
    }

    /**
     * Retries always pass avoidNavigation as true.
     */
    protected fun retryCallBack(data: HomeData) {
        retryCallback.invoke(data, true)
    }


    protected fun updateViewAndRunLogic(item: HomeData) {
        (tvTitle as TextView).text = Category.getStringHome(item.category, context)

        val position = item.position

        val previousData = getHomeDataPrevious(position)

        val currentAll = isAllData(item)
        // The fallback is only checked for completeness when it exists.
        val previousAll = previousData != null && isAllData(previousData)

        // During the big load only the spinner is shown, and head and body stay invisible so the
        // card keeps its size.
        if (item.showLoadingBig) {
            progressLoadingBig.setVisible()
            head.setInvisible()
            body.setInvisible()
            ivRetryWithData.setGone()
            cloudAndProgressHeader.setGone()
            progressLoadingSmall.setGone()
            itemEmptyWithoutData.setGone()
        } else {
            // The card counts as empty only when neither the current data nor the fallback is
            // complete.
            val itemEmpty = !currentAll && !previousAll
            progressLoadingBig.setGone()
            head.setVisible()
            (tvUpdate as TextView).text = ""
            body.setVisible()
            // For example, incomplete current data with a complete fallback and no small loading
            // shows the cloud header and the retry icon, and the body renders the fallback.
            cloudAndProgressHeader.setVisibility(!currentAll || item.showLoadingSmall)
            progressLoadingSmall.setVisibility(item.showLoadingSmall)
            ivRetryWithData.setVisibility(!currentAll && previousAll && !item.showLoadingSmall)
            // Replaces the setVisible call above, so the body is hidden whenever the empty state
            // is shown.
            body.setVisibility(!itemEmpty)
            itemEmptyWithoutData.setVisibility(itemEmpty)
        }

        if (!item.showLoadingBig) {
            itemView.setOnClickListener {
                onCardSelected(item)
            }
        } else {
            itemView.setOnClickListener(null)
        }

        // Reads the visibility set just above, so these listener blocks must stay after the
        // visibility logic.
        if (itemEmptyWithoutData.visibility == View.VISIBLE) {
            itemEmptyWithoutData.setOnClickListener {
                onCardSelected(item)
            }
            EmptyStateWithoutDataHomeBinding.bind(itemEmptyWithoutData).tvEmptyStateWithoutRetry.setOnClickListener {
                retryCallBack(item)
            }
        } else {
            itemEmptyWithoutData.setOnClickListener(null)
            EmptyStateWithoutDataHomeBinding.bind(itemEmptyWithoutData).tvEmptyStateWithoutRetry.setOnClickListener(null)
        }

        if (ivRetryWithData.visibility == View.VISIBLE) {
            ivRetryWithData.setOnClickListener {
                retryCallBack(item)
            }
        } else {
            ivRetryWithData.setOnClickListener(null)
        }

        // Current data wins; with neither complete, nothing is rendered and tvUpdate stays
        // cleared.
        if (currentAll) {
            runLogic(item, false)
        } else if (previousAll) {
            runLogic(previousData!!, true)
        }
    }
}
