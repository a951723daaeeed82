/*
 * Sets up the alert-configuration screen: initView fills the toolbar and attaches an
 * AlertConfigRecyclerAdapter whose click callback maps a Category to the matching bottom-sheet
 * factory. Each factory gets this fragment and a callback that routes into onBackBottomSheet with
 * the category and an existAlert flag. That method adds the category to the adapter and shows a
 * snackbar banner. The toolbar's back icon forwards to the view model's goBack, and manageState
 * does nothing.
 */
package com.cyletia.appos.ui.alerts.configurationalerts

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyletia.appos.R
import com.cyletia.appos.adapter.AlertConfigRecyclerAdapter
import com.cyletia.appos.base.BaseFragment
import com.cyletia.appos.databinding.FragmentAlertConfigurationBinding
import com.cyletia.appos.model.settings.Profile
import com.cyletia.appos.ui.DummyViewState
import com.cyletia.appos.ui.alerts.bottomsheet.BottomSheetDemandAlert
import com.cyletia.appos.ui.alerts.bottomsheet.BottomSheetEmissionsAlert
import com.cyletia.appos.ui.alerts.bottomsheet.BottomSheetGenerationAlert
import com.cyletia.appos.ui.alerts.bottomsheet.BottomSheetRetailPriceAlert
import com.cyletia.appos.ui.alerts.bottomsheet.BottomSheetWholesalerAlert
import com.cyletia.appos.utility.getStringExtend
import com.cyletia.appos.utility.setGone
import com.cyletia.appos.utility.showSnackbarBannerAlert
import com.cyletia.appos.utility.enums.Category
import org.koin.androidx.viewmodel.ext.android.viewModel

class AlertConfigurationFragment : BaseFragment<DummyViewState, AlertConfigurationViewModel, FragmentAlertConfigurationBinding>() {

 /**
  * Assigned in initView and read by onBackBottomSheet, so calling that method before initView
  * throws UninitializedPropertyAccessException.
  */
 private lateinit var adapter: AlertConfigRecyclerAdapter

 override val viewModel by viewModel<AlertConfigurationViewModel>()
 override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAlertConfigurationBinding = FragmentAlertConfigurationBinding::inflate

 override fun initView() {
  binding.alertConfigurationToolbar.tvToolbarTitle.text = getStringExtend(R.string.alerts_configuration_title)
  binding.alertConfigurationToolbar.tvToolbarSubtitle.setGone()
  binding.alertConfigurationToolbar.ivToolbarAddAlert.setGone()
  binding.alertConfigurationToolbar.ivToolbarMore.setGone()
  binding.alertConfigurationToolbar.ivToolbarBack.setImageResource(R.drawable.ic_x)

  // The expert flag is read from the stored profile once here and passed as a plain value, so the
  // adapter keeps whatever it was when the view was set up.
  adapter = AlertConfigRecyclerAdapter(requireContext(), Profile.isExpert(Profile.getProfile(requireContext()))) {
   when (it) {
    // Inside each inner lambda, it still refers to the clicked category from the outer lambda,
    // because the inner parameter is named existAlert.
    Category.GENERATION -> BottomSheetGenerationAlert.newInstance(this) { existAlert ->
     onBackBottomSheet(it, existAlert)
    }
    Category.EMISSIONS -> BottomSheetEmissionsAlert.newInstance(this) { existAlert ->
     onBackBottomSheet(it, existAlert)
    }
    Category.WHOLESALER -> BottomSheetWholesalerAlert.newInstance(this) { existAlert ->
     onBackBottomSheet(it, existAlert)
    }
    Category.RETAIL_PRICE -> BottomSheetRetailPriceAlert.newInstance(this) { existAlert ->
     onBackBottomSheet(it, existAlert)
    }
    Category.DEMAND -> BottomSheetDemandAlert.newInstance(this) { existAlert ->
     onBackBottomSheet(it, existAlert)
    }
    else -> {}
   }
  }
  binding.rvAlerts.adapter = adapter
 }

 override fun initListeners() {
  binding.alertConfigurationToolbar.ivToolbarBack.setOnClickListener {
   viewModel.goBack()
  }
 }

 override fun clearListeners() {
  binding.alertConfigurationToolbar.ivToolbarBack.setOnClickListener(null)
 }

 override fun manageState(state: DummyViewState) {
 }

 /**
  * Uses binding and adapter, so the view created in initView must still exist when a bottom sheet
  * calls back.
  */
 fun onBackBottomSheet(category: Category, existAlert: Boolean) {
  adapter.insertItem(category)
  requireContext().showSnackbarBannerAlert(binding.alertConfigurationToolbar.appBarToolBar, existAlert)
 }
}
