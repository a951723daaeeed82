/*
 * Shows a settings list of refresh intervals for the generation widget and checks the one
 * currently stored in Session. initView builds the labels from WidgetAlarm items sorted by order,
 * reads the stored value and gives both to SimpleSelectedRecyclerAdapter. When a row is picked,
 * callback saves the matching alarm and rebuilds generation widgets only if it differs from the
 * value read at open. It then navigates back through the view model. initView must run before
 * callback, since adapter and itemSelectedInit are lateinit.
 */
package com.cyletia.appos.ui.settings.selectrefresh

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyletia.appos.R
import com.cyletia.appos.adapter.SimpleSelectedRecyclerAdapter
import com.cyletia.appos.base.BaseFragment
import com.cyletia.appos.base.BaseWidget
import com.cyletia.appos.databinding.FragmentSettingSelectBinding
import com.cyletia.appos.model.widget.WidgetAlarm
import com.cyletia.appos.session.Session
import com.cyletia.appos.ui.DummyViewState
import com.cyletia.appos.ui.widget.generation.GenerationWidget
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.setGone
import com.cyletia.appos.utility.setVisible
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectRefreshFragment :
    BaseFragment<DummyViewState, SelectRefreshViewModel, FragmentSettingSelectBinding>() {

    /**
     * BaseFragment uses this inflate reference to create the view binding.
     */
    override val bindingInflater: (inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) -> FragmentSettingSelectBinding get() {
        return FragmentSettingSelectBinding::inflate
    }

    /**
     * Koin builds the view model with its AppNavigator, and the override below hands it to
     * BaseFragment.
     */
    private val koinViewModel: SelectRefreshViewModel by viewModel()
    override val viewModel: SelectRefreshViewModel get() = koinViewModel

    /**
     * DummyViewState carries nothing, so there is nothing to render.
     */
    override fun manageState(state: DummyViewState) {

    }

    private lateinit var adapter: SimpleSelectedRecyclerAdapter

    // Refresh interval stored when the screen was opened, used to detect a change
    private lateinit var itemSelectedInit: WidgetAlarm

    override fun initView() {
        setStatusBarColor(R.color.statusBarDefault, false)
        binding.settingSelectToolbar.tvToolbarTitle.text =
            Category.getStringTitle(Category.REFRESH_WIDGET_GENERATION, requireContext())
        binding.settingSelectToolbar.tvToolbarSubtitle.setGone()
        binding.settingSelectToolbar.ivToolbarAddAlert.setGone()
        binding.settingSelectToolbar.ivToolbarMore.setGone()
        binding.settingSelectToolbar.ivToolbarBack.setVisible()
        binding.settingSelectToolbar.tabLayoutToolbar.setGone()

        // Labels are sorted by order before mapping, so row positions follow that order.
        val options: MutableList<String> = WidgetAlarm.getItemsGeneration(context)
            .sortedBy { it.order }
            .map { WidgetAlarm.getString(it, requireContext()) } as MutableList<String>

        itemSelectedInit = Session.getWidgetRefresh(context, GenerationWidget::class.java)

        // The stored interval's label is passed to the adapter so that row starts checked.
        val selected =
            WidgetAlarm.getString(itemSelectedInit, requireContext())


        adapter = SimpleSelectedRecyclerAdapter(requireContext(),
            options,
            selected,
            isVisibleChecked = true,
            isVisibleSeparator = true,
            callback = { item, position ->
                callback(item, position)
            },
            dismissCallback = { dismissCallback() }
        )
        binding.rvSettingSelect.adapter = adapter
    }

    /**
     * Position is the tapped row index, so tapping the second row passes 1 to
     * getWidgetAlarmGeneration.
     */
    private fun callback(itemString: String, position: Int) {
        val itemSelected =
            WidgetAlarm.getWidgetAlarmGeneration(context, position)
        Session.saveWidgetRefresh(
            context,
            GenerationWidget::class.java,
            itemSelected
        )
        // Reselecting the interval that was stored at open skips the widget rebuild, because the
        // != check uses equals.
        if (itemSelected != itemSelectedInit) {
            BaseWidget.reinitWidgetsGeneration(requireContext())
        }
        // Navigation back happens after every save, whether or not the value changed.
        viewModel.onBack()
    }

    /**
     * The adapter receives this as dismissCallback, so dismissing the list does nothing here.
     */
    private fun dismissCallback() {
    }

    override fun initListeners() {
        binding.settingSelectToolbar.ivToolbarBack.setOnClickListener {
            viewModel.onBack()
        }
    }

    /**
     * Passing null drops the lambda that refers to this fragment's view model.
     */
    override fun clearListeners() {
        binding.settingSelectToolbar.ivToolbarBack.setOnClickListener(null)
    }
}
