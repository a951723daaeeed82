/*
 * Shows the wholesaler screen: a toolbar plus a list of sections, where each tapped section is
 * turned into a navigation call on the view model. The section passed in the navigation arguments
 * at creation goes through the same onWholesalerClick dispatch as the list's clicks. The adapter
 * is built in initView, wired to this fragment in initListeners and detached in clearListeners, so
 * initView must run before either listener step.
 */
package com.cyletia.appos.ui.wholesaler

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.cyletia.appos.R
import com.cyletia.appos.adapter.WholesalerRecyclerAdapter
import com.cyletia.appos.base.BaseFragment
import com.cyletia.appos.databinding.FragmentWholesalerBinding
import com.cyletia.appos.model.wholesaler.tertiarysecdev.TertiarySecDev
import com.cyletia.appos.ui.DummyViewState
import com.cyletia.appos.ui.alerts.bottomsheet.BottomSheetWholesalerAlert
import com.cyletia.appos.utility.setChangeIconAlertStatusBar
import com.cyletia.appos.utility.setChangeIconHasAlertStatusBar
import com.cyletia.appos.utility.setGone
import com.cyletia.appos.utility.setSafeOnClickListener
import com.cyletia.appos.utility.setVisible
import com.cyletia.appos.utility.showSnackbarBannerAlert
import com.cyletia.appos.utility.enums.Category
import org.koin.androidx.viewmodel.ext.android.viewModel

class WholesalerFragment : BaseFragment<DummyViewState, WholesalerViewModel, FragmentWholesalerBinding>(),
    WholesalerRecyclerAdapter.OnWholesalerClick {

    override val viewModel: WholesalerViewModel by viewModel()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWholesalerBinding
        get() = FragmentWholesalerBinding::inflate


    /**
     * Lateinit, so any access before initView assigns it throws; initListeners and clearListeners
     * both depend on it.
     */
    private lateinit var adapter: WholesalerRecyclerAdapter
    /**
     * Fixed category that picks the toolbar's alert icon and title text in initView.
     */
    private val category = Category.WHOLESALER
    private val args: WholesalerFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The incoming section name is turned into a Category and dispatched as if the user had
        // tapped it, so a caller can open a subsection directly; a category outside the handled
        // cases changes nothing.
        args.section.let {
            onWholesalerClick(Category.getEnumForNameEnum(it))
        }
        // Emptying the arguments means a later re-creation of this fragment reads the default
        // empty section instead of repeating the same redirect.
        arguments?.clear()
    }

    override fun initView() {
        binding.apply {
            setStatusBarColor(R.color.statusBarDefault, false)
            wholesalerToolbar.ivToolbarAddAlert.setChangeIconAlertStatusBar(category)
            wholesalerToolbar.tvToolbarTitle.text = Category.getStringHome(category, requireContext())
            wholesalerToolbar.tabLayoutToolbar.setGone()
            wholesalerToolbar.ivToolbarMore.setGone()
            wholesalerToolbar.ivToolbarAddAlert.setVisible()
            // The adapter only gets its click callback later, in initListeners.
            adapter = WholesalerRecyclerAdapter(requireContext())
            rvWholesaler.adapter = adapter
        }
    }

    override fun initListeners() {
        binding.apply {
            wholesalerToolbar.ivToolbarBack.setOnClickListener {
                viewModel.goBack()
            }

            wholesalerToolbar.ivToolbarAddAlert.setSafeOnClickListener {
                // Opens the wholesaler alert sheet; the value it reports back updates the alert
                // icon and is shown in a snackbar anchored to the app bar.
                BottomSheetWholesalerAlert.newInstance(this@WholesalerFragment) {
                    wholesalerToolbar.ivToolbarAddAlert.setChangeIconHasAlertStatusBar(it)
                    requireContext().showSnackbarBannerAlert(wholesalerToolbar.appBarToolBar, it)
                }
            }
            adapter.setCallback(this@WholesalerFragment)
        }
    }

    /**
     * Undoes initListeners: nulling both click listeners and the adapter callback drops their
     * references to this fragment.
     */
    override fun clearListeners() {
        binding.apply {
            wholesalerToolbar.ivToolbarBack.setOnClickListener(null)
            wholesalerToolbar.ivToolbarAddAlert.setOnClickListener(null)
            adapter.setCallback(null)
        }
    }

    override fun manageState(state: DummyViewState) {
    }

    /**
     * Handles both list taps and the start-up section; tertiary, secondary and deviation share one
     * view model route and differ only in the TertiarySecDev value, while any other category falls
     * into the empty branch.
     */
    override fun onWholesalerClick(category: Category) {
        when (category) {
            Category.DAILY_MARKET -> {
                viewModel.goToDailyMarket()
            }

            Category.REPLACEMENT_RESERVE -> {
                viewModel.goToReplacementReserve()
            }

            Category.TERTIARY -> {
                viewModel.goToTertiarySecDev(TertiarySecDev.TERTIARY)
            }

            Category.SECONDARY -> {
                viewModel.goToTertiarySecDev(TertiarySecDev.SECONDARY)
            }

            Category.DEVIATION -> {
                viewModel.goToTertiarySecDev(TertiarySecDev.DEVIATION)
            }

            Category.FINAL_PRICE -> {
                viewModel.goToFinalPrice()
            }
            else -> {
                //nothing for default case
            }
        }
    }
}
