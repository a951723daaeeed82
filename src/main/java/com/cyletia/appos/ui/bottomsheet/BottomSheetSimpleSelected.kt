/*
 * Shows a bottom sheet listing string items in a recycler, optionally with a title, a preselected
 * item, check marks and separators, and passes each choice to a caller-supplied callback taking
 * the item string and an Int. The constructor values feed initView, which builds a
 * SimpleSelectedRecyclerAdapter from a mutable copy of the items and hands it the callback plus a
 * lambda that dismisses the sheet. The back icon's click listener is set in initListeners and
 * removed in clearListeners. Two companion factories build the sheet and show it on the given
 * fragment's parentFragmentManager: one with title, selection, checks and separators, one with all
 * of them off.
 */
package com.cyletia.appos.ui.bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cyletia.appos.adapter.SimpleSelectedRecyclerAdapter
import com.cyletia.appos.base.BaseBottomSheet
import com.cyletia.appos.databinding.BottomsheetSimpleSelectedBinding
import com.cyletia.appos.ui.DummyViewModel
import com.cyletia.appos.ui.DummyViewState
import com.cyletia.appos.utility.setVisibility
import org.koin.androidx.viewmodel.ext.android.viewModel

class BottomSheetSimpleSelected(
    private val items: List<String> = emptyList(),
    private val itemSelected: String? = null,
    val title: String? = null,
    private val isVisibleChecked: Boolean = false,
    private val isVisibleSeparator: Boolean = false,
    val callback: (String, Int) -> Unit = { _, _ -> }
) : BaseBottomSheet<DummyViewState, DummyViewModel, BottomsheetSimpleSelectedBinding>() {
    override val bindingInflater: (
        LayoutInflater, ViewGroup?, Boolean
    ) ->
    BottomsheetSimpleSelectedBinding
        get() = BottomsheetSimpleSelectedBinding::inflate
    override val viewModel: DummyViewModel by viewModel()

    // lateinit: assigned only in initView, so reading it before then throws
    // UninitializedPropertyAccessException.
    private lateinit var adapter: SimpleSelectedRecyclerAdapter
    override fun initView() {

        //title
        binding.containerBottomSheetSimpleSelectedTitle.setVisibility(title != null)
        // A null title gives empty text, while the container's visibility follows title != null.
        binding.tvBottomSheetSimpleSelectedTitle.text = title ?: ""

        //rv
        adapter = SimpleSelectedRecyclerAdapter(
            requireContext(),
            items.toMutableList(),
            itemSelected,
            isVisibleChecked,
            isVisibleSeparator,
            callback,
            dismissCallback = { dismiss() })
        // The adapter gets dismiss() as its dismissCallback, so it can close the sheet itself.
        binding.rvBottomSheetSimpleSelected.adapter = adapter
    }


    override fun initListeners() {
        binding.ivBottomSheetSimpleSelectedBack.setOnClickListener { dismiss() }
    }

    override fun clearListeners() {
        binding.ivBottomSheetSimpleSelectedBack.setOnClickListener(null)
    }

    override fun afterInitListeners() {
    }

    override fun manageState(state: DummyViewState) {
    }

    companion object {
        /**
         * Alert form: title and preselected item are required, and checks and separators are both
         * turned on.
         */
        fun newInstanceAlert(
            fragmet: Fragment,
            items: List<String>,
            itemSelected: String,
            title: String,
            callback: (String, Int) -> Unit
        ) {
            BottomSheetSimpleSelected(
                items,
                itemSelected,
                title,
                true,
                true,
                callback
            ).show(fragmet.parentFragmentManager, "javaClass")
        }

        //! FILTER STATIC LISTAS
        fun newInstanceFilterSelector(
            fragmet: Fragment,
            items: List<String>,
            callback: (String, Int) -> Unit
        ) {
            // Filter form: no title, so the title container's visibility is set from false, and no
            // preselection, checks or separators.
            BottomSheetSimpleSelected(
                items,
                null,
                null,
                false,
                false,
                callback
            ).show(fragmet.parentFragmentManager, "javaClass")
        }
    }

}
