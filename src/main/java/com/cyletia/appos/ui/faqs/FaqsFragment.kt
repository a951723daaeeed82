/*
 * Drives the FAQ list screen: it sets up the toolbar, puts the view model's adapter on the
 * RecyclerView, and reacts to each FaqsViewState passed to manageState. Control starts at
 * RunLogicFirstTime, which binds the adapter and calls startLogic on the view model. Later states
 * toggle the loader, reload the adapter items, or swap the list for an empty-state panel. The
 * panel's retry button calls startLogic again, and clearListeners removes each listener, callback
 * and adapter that initListeners set.
 */
package com.cyletia.appos.ui.faqs

import android.view.LayoutInflater
import android.view.ViewGroup

import com.cyletia.appos.R
import com.cyletia.appos.adapter.FaqRecyclerAdapter
import com.cyletia.appos.base.BaseFragment
import com.cyletia.appos.databinding.FragmentFaqsBinding
import com.cyletia.appos.model.ContentInfoData
import com.cyletia.appos.ui.webview.WebviewDialogFragment
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.EmptyStateMessage
import com.cyletia.appos.utility.setGone
import com.cyletia.appos.utility.setVisibility

import org.koin.androidx.viewmodel.ext.android.viewModel

class FaqsFragment : BaseFragment<FaqsViewState, FaqsViewModel, FragmentFaqsBinding>(),
    FaqRecyclerAdapter.FaqClickListener {

    override val viewModel: FaqsViewModel by viewModel()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFaqsBinding
        get() = FragmentFaqsBinding::inflate

    /**
     * Only the title is shown in the shared toolbar; the subtitle, add-alert and more icons are
     * hidden for this screen.
     */
    override fun initView() {
        setStatusBarColor(R.color.statusBarDefault, false)
        binding.faqsToolbar.run {
            tvToolbarTitle.text = Category.getStringTitle(Category.FAQS, requireContext())
            tvToolbarSubtitle.setGone()
            ivToolbarAddAlert.setGone()
            ivToolbarMore.setGone()
        }
    }

    override fun initListeners() {
        binding.faqsToolbar.ivToolbarBack.setOnClickListener {
            viewModel.onBack()
        }
        // The adapter is owned by viewModel.options, so this fragment registers as its click
        // callback here and resets it to null in clearListeners.
        viewModel.options.adapter.setCallback(this)
        binding.rvFaq.adapter = viewModel.options.adapter
        binding.emptyState.btnEmptyStateRetry.setOnClickListener {
            viewModel.startLogic()
        }
    }

    override fun clearListeners() {
        binding.faqsToolbar.ivToolbarBack.setOnClickListener(null)
        viewModel.options.adapter.setCallback(null)
        binding.rvFaq.adapter = null
        binding.emptyState.btnEmptyStateRetry.setOnClickListener(null)
    }

    override fun manageState(state: FaqsViewState) {
        when (state) {
            is FaqsViewState.RunLogicFirstTime -> {
                // Binds the adapter again before starting the load, as initListeners also does.
                binding.rvFaq.adapter = viewModel.options.adapter
                viewModel.startLogic()
            }
            is FaqsViewState.ShowLoader -> {
                showLoader(state.show)
            }
            is FaqsViewState.ShowData -> {
                // This state carries no data; the fragment only asks viewModel.options to reload
                // its items.
                viewModel.options.reloadItems()
            }
            is FaqsViewState.ShowEmptyState -> {
                showEmptyState(state.showEmpty, state.showButton, state.message)
            }
        }
    }

    /**
     * The retry button and cloud image are shown together and the graphic is shown instead of
     * them. For example, showEmpty=true and showButton=true shows the panel, button and cloud,
     * hides the graphic, and hides rvFaqsContainer.
     */
    private fun showEmptyState(
        showEmpty: Boolean,
        showButton: Boolean,
        message: EmptyStateMessage = EmptyStateMessage.NO_MESSAGE
    ) = with(binding) {
        emptyState.root.setVisibility(showEmpty)
        emptyState.tvEmptyStateMessage.text = EmptyStateMessage.getMessage(message, requireContext())
        emptyState.btnEmptyStateRetry.setVisibility(showButton)
        emptyState.ivEmptyStateGraphic.setVisibility(!showButton)
        emptyState.ivEmptyStateCloud.setVisibility(showButton)
        rvFaqsContainer.setVisibility(!showEmpty)
    }

    override fun onFaqClicked(item: ContentInfoData, position: Int) {
        // Passes this fragment and the clicked ContentInfoData to
        // WebviewDialogFragment.newInstanceFaqs.
        WebviewDialogFragment.newInstanceFaqs(this, item)
    }
}
