/*
 * Generic RecyclerView adapter that holds a list of items and a separate list of selected items,
 * in single or multi selection mode. Subclasses supply the layout id and the ViewHolder.
 * onCreateViewHolder inflates that layout, and onBindViewHolder passes the item at each position
 * to the holder's IBinder.bind. Selection and positions are found by equality (contains, indexOf,
 * remove), so equal items share their state and only the first match is found or removed.
 * setItems, sort, the appending insert and empty change data without notifying, so callers refresh
 * the view themselves.
 */
package com.cyletia.appos.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.LinkedList

abstract class BaseAdapterRecycler<T : Comparable<T>, E>(
    val context: Context,
    items: List<T>? = mutableListOf(),
    multipleSelection: Boolean = false
) :
    RecyclerView.Adapter<E>() where E : RecyclerView.ViewHolder, E : BaseAdapterRecycler.IBinder<T> {

    /**
     * Copies the given list. A null list gives an empty one.
     */
    internal var items: MutableList<T> = items?.toMutableList() ?: mutableListOf()
    private var isMultiSelection: Boolean = multipleSelection
    internal var itemsSelected = mutableListOf<T>()
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): E {
        val view: View = layoutInflater.inflate(getLayoutId(), parent, false)
        return getViewHolder(view, viewType)
    }

    abstract fun getLayoutId(): Int

    abstract fun setLayoutId(layoutId: Int)

    abstract fun getViewHolder(view: View, viewType: Int): E

    override fun onBindViewHolder(holder: E, position: Int) {
        // A position outside the list yields null, and that holder is left unbound.
        getItem(position)?.let { holder.bind(it, position) }
    }

    override fun getItemCount() = getItems().size

    open fun getItems(): List<T> = items

    open fun setItems(items: Collection<T>) {
        // Stores a LinkedList copy and drops every selection, including selections of items that
        // are still in the new list.
        this.items = LinkedList(items)
        itemsSelected = mutableListOf()
    }

    fun getItem(position: Int): T? {
        return if (anyItem() && position < items.size && position >= 0) {
            items[position]
        } else null
    }

    //Item operations
    fun isLastItem(position: Int) = position == itemCount - 1

    fun contains(item: T): Boolean = items.contains(item)

    //    GET SELECTED ITEM
    fun getItemSelected(): T? = if (anyItemSelected()) itemsSelected[0] else null

    //   GET SELECTED LIST
    open fun getItemsSelected(): List<T> = itemsSelected


    //    SET SELECTED ITEM
    fun setItemsSelectedAll() {
        this.itemsSelected.clear()
        this.itemsSelected.addAll(items)
        notifyDataSetChanged()
    }


    fun setItemSelected(item: T) {
        // An item that is not in the list gives index -1, so getItem returns null and nothing
        // changes.
        setItemSelected(getPositionItem(item))
    }

    fun setItemSelected(position: Int) {
        getItem(position)?.let {
            // Multi mode toggles the item. Single mode clears the selection, notifying the old
            // rows, then selects the item, so tapping the selected item keeps it selected.
            if (isMultiSelection) {
                if (this.itemsSelected.contains(it)) {
                    this.itemsSelected.remove(it)
                } else {
                    this.itemsSelected.add(it)
                }
            } else {
                clearSelection()
                this.itemsSelected.add(it)
            }
            notifyItemChanged(position)
        }
    }

    open fun anyItemSelected() = this.itemsSelected.isNotEmpty()

    fun isItemSelected(item: T) = this.itemsSelected.contains(item)

    /**
     * Returns false for an empty list. For items [a, b] with only a selected, a passes, b fails
     * and the loop stops with false.
     */
    fun isAllItemsSelected(): Boolean {
        var res = false
        for (item in items) {
            res = this.itemsSelected.contains(item)
            if (!res)
                break
        }
        return res
    }

    /**
     * Counts only selected items that are still in the list.
     */
    open fun getItemsSelectedCount() = getItems().filter { isItemSelected(it) }.size

    fun isMultipleItemsSelected() = getItemsSelectedCount() > 1

    fun clearSelection() {
        // The size is read once. Each pass removes the head of the selection and refreshes that
        // item's row.
        val itemsSelectedSize = this.itemsSelected.size
        (0 until itemsSelectedSize).forEach {
            val position = getPositionItem(this.itemsSelected[0])
            this.itemsSelected.removeAt(0)
            notifyItemChanged(position)
        }
    }

    // GET POSITION
    fun getPositionSelected() = if (anyItemSelected()) getPositionsSelected()[0] else -1

    fun getPositionsSelected() = itemsSelected.map { getPositionItem(it) }

    fun getPositionItem(item: T?) = getItems().indexOf(item)

    // CHANGE POSITION
    fun changePosition(newPosition: Int, item: T) {
        // The item is removed and its old row notified first. newPosition therefore indexes the
        // shortened list, and insert then reports an insertion.
        deleteItem(item, getPositionItem(item))
        insert(item, newPosition)
    }

    //INSERT
    fun insert(item: T, position: Int) {
        // An item already in the list is moved to the position and that row is reported as
        // changed. Its selection is lost.
        val isItemDelete = deleteItem(item)
        items.add(position, item)
        if (isItemDelete) notifyItemChanged(position) else notifyItemInserted(position)
    }

    /**
     * Appends at the end, or re-sorts when order is true.
     */
    fun insert(item: T, order: Boolean = false) {
        deleteItem(item)
        items.add(item)
        if (order) sort()
    }

    //DELETE
    fun deleteItem(item: T?): Boolean {
        // The item leaves the selection even if it is not in the list. The return value only
        // reports whether the list held it.
        this.itemsSelected.remove(item)
        return items.remove(item)
    }

    private fun deleteItem(item: T?, position: Int): Boolean {
        val response = deleteItem(item)
        if (response)
            notifyItemRemoved(position)
        return response
    }

    fun deleteItem(position: Int) {
        // Leaves the selection untouched. A position outside the list throws
        // IndexOutOfBoundsException.
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    fun deleteItemSelected() {
        // With nothing selected, this deletes null at position -1, which returns false and
        // notifies nothing.
        deleteItem(getItemSelected(), getPositionSelected())
    }

    fun deleteItemsSelected() {
        // Iterate over a copy because deleteItem also removes from itemsSelected
        this.itemsSelected.toList().forEach {
            deleteItem(it, getPositionItem(it))
        }
    }

    //MULTISELECTION
    fun toggleMultiSelection() {
        // Switching to single mode clears the selection; switching to multi mode keeps it.
        this.isMultiSelection = !this.isMultiSelection
        if (!isMultiSelection) clearSelection()
    }

    fun isMultiSelection() = this.isMultiSelection

    fun setMultiSelection(isMultiSelection: Boolean) {
        // Stores the opposite value and then toggles it, so the flag ends equal to the argument
        // and single mode always clears the selection.
        this.isMultiSelection = !isMultiSelection
        toggleMultiSelection()
    }

    //    SORT
    fun sort(isAscendant: Boolean = true) {
        if (isAscendant) {
            // Uses the natural Comparable order of T.
            items.sort()
        } else {
            items.sortDescending()
        }
    }

    fun empty() {
        items.clear()
        // Clears both lists without notifying.
        itemsSelected.clear()
    }

    fun anyItem() = itemCount > 0

    interface IBinder<T> {
        fun bind(item: T, position: Int)
    }
}
