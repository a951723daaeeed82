/*
 * Shows a fixed list of three about-section categories as rows. Each row gets the category's title
 * and a separator line, and a tap is forwarded to an optional listener. Items are set once in
 * init.
 */
package com.cyletia.appos.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyletia.appos.R
import com.cyletia.appos.base.BaseAdapterRecycler
import com.cyletia.appos.databinding.AdapterAboutofBinding
import com.cyletia.appos.utility.setVisibility
import com.cyletia.appos.utility.enums.Category

class AboutOfRecyclerAdapter(context: Context) :
    BaseAdapterRecycler<Category, AboutOfRecyclerAdapter.ItemViewHolder>(context) {

    private var layoutId: Int = R.layout.adapter_aboutof
    override fun getLayoutId(): Int = layoutId
    override fun setLayoutId(layoutId: Int) {
        this.layoutId = layoutId
    }

    /**
     * The setter is renamed for the JVM so it doesn't clash with the explicit setCallback
     * function, which has the same signature.
     */
    var callback: AboutOfClickListener? = null
        @JvmName("setCallbackListener") set

    fun setCallback(callback: AboutOfClickListener?) {
        this.callback = callback
    }

    /**
     * The rows always appear in this order: FAQs, suggestions, then app information.
     */
    init {
        setItems(listOf(Category.FAQS, Category.SUGGESTIONS, Category.APP_INFORMATION))
    }

    override fun getViewHolder(view: View, viewType: Int): ItemViewHolder {
        return ItemViewHolder(view)
    }

    inner class ItemViewHolder(view: View) :
        RecyclerView.ViewHolder(view),
        IBinder<Category> {

        override fun bind(item: Category, position: Int) {
            with(AdapterAboutofBinding.bind(itemView)) {
                tvAboutOfTitle.text = Category.getStringTitle(item, context)
                // The separator is hidden on the last row only, so no line is drawn under the
                // final item.
                vAboutOfSeparator.setVisibility(!isLastItem(position))

                root.setOnClickListener {
                    // When no listener is set, taps are ignored.
                    callback?.onAboutOfClicked(item)
                }
            }
        }
    }

    interface AboutOfClickListener {
        fun onAboutOfClicked(item: Category)
    }
}
