/*
 * Runs a retailer table screen made of a filter list and an item table, whose adapters come from
 * an options object taken from the parent RetailerMainFragment's view model. On creation the
 * fragment hands that parent view model and its options to its own view model. initView then
 * attaches the adapters and loads table data from the session, and every onResume starts the view
 * model's logic. UpdateView and ShowData states redraw the table, while ShowLoader and
 * ShowEmptyState switch the loader and the empty-state panel.
 */
package com.cyletia.appos.ui.retailer.table

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyletia.appos.adapter.ICardFilter
import com.cyletia.appos.base.BaseFragment
import com.cyletia.appos.databinding.FragmentRetailerTableBinding
import com.cyletia.appos.ui.bottomsheet.BottomSheetVariation
import com.cyletia.appos.ui.retailer.main.RetailerMainFragment
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.enums.EmptyStateMessage
import com.cyletia.appos.utility.setGone
import com.cyletia.appos.utility.setVisible
import com.cyletia.appos.utility.setVisibility
import com.cyletia.appos.utility.showSnackbarBannerError
import org.koin.androidx.viewmodel.ext.android.viewModel

class RetailTableFragment :
    BaseFragment<RetailTableViewState, RetailTableViewModel, FragmentRetailerTableBinding>(),
    ICardFilter {
    override val viewModel: RetailTableViewModel by viewModel()
    private var isFirstTime = true
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRetailerTableBinding
        get() = FragmentRetailerTableBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parent's view model and options are passed on only when this fragment sits inside a
        // RetailerMainFragment.
        if (parentFragment is RetailerMainFragment) {
            viewModel.setViewModelMain((parentFragment as RetailerMainFragment).viewModel)
            viewModel.setOptions((parentFragment as RetailerMainFragment).viewModel.getOptions())
        }
    }

    override fun initView() {
        binding.rvFilterRetailTable.adapter =
            viewModel.getOptions().getAdapterFilterRetailerTable()
        binding.rvItemTable.adapter = viewModel.getOptions().getAdapterTable()
        // The session data is loaded after the adapters are attached, so the later table redraw
        // has data to pass to loadItems.
        viewModel.getOptions().loadretailTableDataFromSession()
        viewModel.showReload()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first one, so coming back to the screen restarts
        // the view model's logic.
        viewModel.startLogic()
        isFirstTime = false
    }

    override fun initListeners() {
        // Retry calls the same entry point as onResume.
        binding.emptyState.btnEmptyStateRetry.setOnClickListener {
            viewModel.startLogic()
        }
        binding.containerVariation.setOnClickListener {
            // The fragment passes itself, as an ICardFilter, to the variation bottom sheet.
            BottomSheetVariation.newInstance(this)
        }
    }

    override fun clearListeners() {
        binding.rvFilterRetailTable.adapter = null
        binding.rvItemTable.adapter = null
        binding.containerVariation.setOnClickListener(null)
    }

    private fun updateTable() {
        // The period label is shown only when the selected date range is not a pre-cut one.
        if (!DateUtilities.RangeDate.isPreCut(viewModel.getOptions().getRangeDateSelected())) {
            binding.tvPeriod.setVisible()
        } else {
            binding.tvPeriod.setGone()
        }
        viewModel.getOptions().getAdapterTable()
            .setDateTimeAndRange(viewModel.getOptions().getDateTimeSelected())
        // The selected filter's tariff is null when no filter item is selected, and loadItems
        // receives it as null.
        viewModel.getOptions().getAdapterTable().loadItems(
            viewModel.getOptions().getAdapterFilterRetailerTable().getItemSelected()?.tariff,
            viewModel.getOptions().getRetailTableData()
        )
        // measuredHeight is zero until the RecyclerView has been measured.
        viewModel.getOptions().getAdapterTable()
            .chargueHeigh(binding.rvItemTable.measuredHeight)
        binding.rvItemTable.smoothScrollToPosition(
            viewModel.getOptions().getAdapterTable().getDatePosition()
        )
        // The table is refreshed in full after its items, date and height have all been set.
        viewModel.getOptions().getAdapterTable().notifyDataSetChanged()
    }

    override fun manageState(state: RetailTableViewState) {
        when (state) {
            is RetailTableViewState.UpdateView -> updateTable()
            is RetailTableViewState.ShowData -> {
                // The error banner is shown only when the options allow it, and the table is
                // redrawn in both cases.
                if (viewModel.getOptions().getShowBanner())
                    requireContext().showSnackbarBannerError(
                        EmptyStateMessage.getMessage(state.message, requireContext()),
                        binding.root
                    )
                updateTable()
            }
            is RetailTableViewState.ShowLoader -> showLoader(state.show)
            is RetailTableViewState.ShowEmptyState -> showEmptyState(
                state.showEmpty,
                state.showButton,
                state.message
            )
        }
    }

    private fun showEmptyState(
        showEmpty: Boolean,
        showButton: Boolean,
        message: EmptyStateMessage = EmptyStateMessage.NO_MESSAGE
    ) {
        binding.emptyState.root.setVisibility(showEmpty)
        binding.emptyState.tvEmptyStateMessage.text =
            EmptyStateMessage.getMessage(message, requireContext())
        binding.emptyState.btnEmptyStateRetry.setVisibility(showButton)
        // The graphic and the cloud image never show together: a retry button shows the cloud, and
        // no button shows the graphic.
        binding.emptyState.ivEmptyStateGraphic.setVisibility(!showButton)
        binding.emptyState.ivEmptyStateCloud.setVisibility(showButton)
        viewModel.showReload()
    }

    override fun onCardFilterClick() {
        // A filter card click redraws the table so it uses the tariff of the newly selected
        // filter.
        updateTable()
    }
}
