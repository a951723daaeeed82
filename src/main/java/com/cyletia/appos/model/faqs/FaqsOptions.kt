package com.cyletia.appos.model.faqs

import android.content.Context
import com.cyletia.appos.adapter.FaqRecyclerAdapter
import com.cyletia.appos.session.Session
import com.cyletia.appos.session.SessionKey
import com.cyletia.appos.utility.NetworkUtilities

/**
 * A data class that encapsulates configuration options and data for a FAQs feature.
 * It provides logic to check the availability of FAQs data and to manage the RecyclerView adapter.
 *
 * @property context The context used to load stored data, check connectivity and build the adapter.
 */
data class FaqsOptions(
    val context: Context
) {
    /**
     * The current data model containing FAQs content, initialized from a persistent storage.
     * If no data is found in storage, a new empty instance of [FaqsData] is created.
     */
    var faqsData: FaqsData = Session.getFromGson(context, SessionKey.FAQS_DATA, FaqsData::class.java)
        ?: FaqsData()

    /**
     * The initialized [FaqRecyclerAdapter] instance for displaying FAQs in a [RecyclerView].
     */
    val adapter = FaqRecyclerAdapter(context)

    /**
     * Determines if a network request is needed to fetch FAQ data.
     * A request is considered necessary if the local data is empty or if the device has an internet connection.
     *
     * @return `true` if the data needs to be requested, otherwise `false`.
     */
    fun isNeededCallRequest(): Boolean = isAllEmpty() || NetworkUtilities.isInternetAvailable(context)

    /**
     * Checks if the [FaqsData] model is completely empty.
     *
     * @return `true` if all lists within the [faqsData] map are empty, otherwise `false`.
     */
    fun isAllEmpty(): Boolean = faqsData.isAllEmpty()

    /**
     * Reloads and displays the FAQs items in the associated adapter.
     * This function updates the adapter with the content of [faqsData] and triggers a data set change notification.
     */
    fun reloadItems() {
        // Pass the current faqsData before notifying, so the adapter redraws from the new content
        // rather than the old.
        adapter.setItems(faqsData)
        // Signals a full data-set change because the whole FaqsData may differ, not single rows.
        // RecyclerView expects this on the main thread.
        adapter.notifyDataSetChanged()
    }
}
