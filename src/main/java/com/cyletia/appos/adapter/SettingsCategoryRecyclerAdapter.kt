/*
 * Lists the home-screen categories for one profile mode in a reorderable settings list and keeps
 * each category's position in Session. At construction the expert flag read from the stored
 * Profile picks which categories initItems loads, each with its saved position or that mode's
 * default. A drag calls onMoveItems, which swaps the two items' positions, stores both along with
 * a moved flag, and re-sorts. resetPositionDefault only writes defaults to Session, so initItems
 * has to run afterwards for the list to show them.
 */
package com.cyletia.appos.adapter

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.cyletia.appos.R
import com.cyletia.appos.base.BaseAdapterRecycler
import com.cyletia.appos.databinding.AdapterSettingCategoryBinding
import com.cyletia.appos.model.settings.CategoryData
import com.cyletia.appos.model.settings.Profile
import com.cyletia.appos.session.Session
import com.cyletia.appos.session.SessionKey
import com.cyletia.appos.utility.enums.Category

class SettingsCategoryRecyclerAdapter(context: Context) : BaseAdapterRecycler<CategoryData, SettingsCategoryRecyclerAdapter.ItemViewHolder>(context), OnDragManager {

    private var layoutId: Int = R.layout.adapter_setting_category
    override fun getLayoutId(): Int = layoutId
    override fun setLayoutId(layoutId: Int) {
        this.layoutId = layoutId
    }
    override fun getViewHolder(view: View, viewType: Int) = ItemViewHolder(view)

    init {
        val loadExpertMode = Profile.isExpert(Profile.getProfile(context))
        initItems(loadExpertMode)
    }

    fun resetPositionDefault(isExpertMode: Boolean) {
        Category.getItemsHome(isExpertMode).forEach { category ->
            Category.getSessionKeySettingPosition(category)?.let { key -> Session.saveValue(context, key,
                Category.getPositionHomeDefault(category, isExpertMode)) }
        }
    }
    fun initItems(isExpertMode: Boolean) {
        empty()
        // A category with no position key is left out of the list entirely, so it can be neither
        // shown nor moved.
        Category.getItemsHome(isExpertMode).forEach { category ->
            Category.getSessionKeySettingPosition(category)?.let { key ->
                val catPosition = Session.getInt(context, key,
                    Category.getPositionHomeDefault(category, isExpertMode))
                insert(CategoryData(category = category, position = catPosition))
            }
        }
        // Display order comes from the stored positions, not from the order getItemsHome returns,
        // so sorting has to happen before the list is redrawn.
        sort()
        notifyDataSetChanged()
    }

    override fun onMoveItems(fromPosition: Int, toPosition: Int) {
        val itemFrom = getItem(fromPosition)
        val itemTo = getItem(toPosition)
        // Example: dragging the item at 1 onto 3 gives it position 3 and the other item position
        // 1; only these two stored values change.
        itemFrom?.position = toPosition
        itemTo?.position = fromPosition
        // The moved flag is written even when neither position below can be saved.
        Session.saveValue(context, SessionKey.SETTINGS_MOVE_ITEMS, true)
        val fromKey = itemFrom?.category?.let { Category.getSessionKeySettingPosition(it) }
        if (itemFrom != null && fromKey != null) Session.saveValue(context, Category.getSessionKeySettingPosition(itemFrom.category)!!, itemFrom.position)
        val toKey = itemTo?.category?.let { Category.getSessionKeySettingPosition(it) }
        if (itemTo != null && toKey != null) Session.saveValue(context, Category.getSessionKeySettingPosition(itemTo.category)!!, itemTo.position)
        sort()
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * Swipes are ignored, because only drag reordering is handled.
     */
    override fun onSwipedItems(direction: Int) { }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view), IBinder<CategoryData> {
        override fun bind(item: CategoryData, position: Int) {
            val binding = AdapterSettingCategoryBinding.bind(itemView)
            binding.tvCategory.text = Category.getStringHome(item.category, context)
        }
    }
}
