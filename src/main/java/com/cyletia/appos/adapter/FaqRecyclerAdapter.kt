/*
 * Lists FAQ titles for the device language and reports taps to a listener. setItems(FaqsData)
 * clears the adapter, takes the list stored under the language key, stamps each entry with its
 * index and refills the adapter before a full refresh.
 */
package com.cyletia.appos.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyletia.appos.R
import com.cyletia.appos.base.BaseAdapterRecycler
import com.cyletia.appos.databinding.AdapterFaqBinding
import com.cyletia.appos.model.ContentInfoData
import com.cyletia.appos.model.faqs.FaqsData
import com.cyletia.appos.utility.LanguageUtilities
import com.cyletia.appos.utility.enums.Language
import com.cyletia.appos.utility.setVisibility

class FaqRecyclerAdapter(context: Context): BaseAdapterRecycler<ContentInfoData, FaqRecyclerAdapter.ItemViewHolder>(context) {

    private var layoutId: Int = R.layout.adapter_faq
    override fun getLayoutId(): Int = layoutId
    override fun setLayoutId(layoutId: Int) {
        this.layoutId = layoutId
    }
    var callback: FaqClickListener? = null
        /**
         * Renaming the JVM setter avoids a signature clash with the explicit setCallback below,
         * which Kotlin would otherwise also generate for this property.
         */
        @JvmName("setCallbackListener") set

    fun setCallback(callback: FaqClickListener?) {
        this.callback = callback
    }

    /**
     * The language is read once at construction, so a later language change only takes effect in a
     * new adapter.
     */
    val language: Language = LanguageUtilities.getLanguage(context)

    fun setItems(faqsData: FaqsData) {
        empty()
        val items = arrayListOf<ContentInfoData>()
        // When the map has no entry for the language the list stays empty; setting position
        // changes the data objects themselves.
        faqsData.map[language.value]?.forEachIndexed { index, data ->
            data.position = index
            items.add(data)
        }
        setItems(items)
        notifyDataSetChanged()
    }

    override fun getViewHolder(view: View, viewType: Int) = ItemViewHolder(view)
    inner class ItemViewHolder(view: View): RecyclerView.ViewHolder(view), IBinder<ContentInfoData> {
        override fun bind(item: ContentInfoData, position: Int) {
            AdapterFaqBinding.bind(itemView).apply {
                tvFaqTitle.setText(item.titulo)
                // Hides the divider under the final row.
                vFaqSeparator.setVisibility(!isLastItem(position))
                root.setOnClickListener { callback?.onFaqClicked(item, position) }
            }
        }
    }


    interface FaqClickListener {
        fun onFaqClicked(item: ContentInfoData, position: Int)
    }

}
