package com.cyletia.appos.adapter

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * ItemTouchHelper callback that hands drags and swipes to an OnDragManager, which moves the items
 * and stores the new order. The card being dragged is lifted while it is held.
 */
class DragManageAdapter(
    context: Context,
    private val adapter: OnDragManager,
    dragDirs: Int,
    swipeDirs: Int
) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    private val dragElevation: Float = DRAG_ELEVATION_DP * context.resources.displayMetrics.density

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPosition = viewHolder.bindingAdapterPosition
        val toPosition = target.bindingAdapterPosition
        // A holder that is being removed or rebound has no position; nothing is moved then.
        if (fromPosition == RecyclerView.NO_POSITION || toPosition == RecyclerView.NO_POSITION) {
            return false
        }
        adapter.onMoveItems(fromPosition, toPosition)
        return true
    }

    /**
     * The swiped card is put back: swiping never removes a category, so the list keeps all of them.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.onSwipedItems(direction)
        val position = viewHolder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            viewHolder.bindingAdapter?.notifyItemChanged(position)
        }
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            viewHolder?.itemView?.translationZ = dragElevation
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.translationZ = 0f
    }

    companion object {
        private const val DRAG_ELEVATION_DP = 8f
    }
}
