/*
 * Lets the user pick the app language from a list and applies the choice. initView hides the
 * unused toolbar parts, fills the adapter with Language names and preselects the one stored in
 * Session. The adapter reports a pick to callback, which saves it. The callback then either
 * restarts MainActivity under the new locale or goes back through the view model. The toolbar back
 * button takes that same back path.
 */
package com.cyletia.appos.ui.settings.selectlanguage

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyletia.appos.R
import com.cyletia.appos.adapter.SimpleSelectedRecyclerAdapter
import com.cyletia.appos.base.BaseFragment
import com.cyletia.appos.databinding.FragmentSettingSelectBinding
import com.cyletia.appos.session.Session
import com.cyletia.appos.ui.DummyViewState
import com.cyletia.appos.ui.main.MainActivity
import com.cyletia.appos.utility.LanguageUtilities
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Language
import com.cyletia.appos.utility.setGone
import com.cyletia.appos.utility.setVisible
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectLanguageFragment :
    BaseFragment<DummyViewState, SelectLanguageViewModel, FragmentSettingSelectBinding>() {
    private lateinit var adapter: SimpleSelectedRecyclerAdapter
    /**
     * Language stored in Session when the view was built. callback compares each pick against it
     * to decide whether a restart is needed.
     */
    private lateinit var itemSelectedInit : Language

    override val viewModel : SelectLanguageViewModel by viewModel()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettingSelectBinding
        get() = FragmentSettingSelectBinding::inflate

    override fun initView() {
        setStatusBarColor(R.color.statusBarDefault, false)
        binding.settingSelectToolbar.tvToolbarTitle.text = Category.getStringTitle(Category.LANGUAGE, requireContext())
        binding.settingSelectToolbar.tvToolbarSubtitle.setGone()
        binding.settingSelectToolbar.ivToolbarAddAlert.setGone()
        binding.settingSelectToolbar.ivToolbarMore.setGone()
        binding.settingSelectToolbar.ivToolbarBack.setVisible()
        binding.settingSelectToolbar.tabLayoutToolbar.setGone()
        binding.tvSettingMessage.setGone()
        // The cast only succeeds if the returned list is mutable at runtime; otherwise it throws
        // ClassCastException. Its row order must match the indices that Language.getLanguage
        // expects.
        val list = Language.getItemsToString(requireContext()) as MutableList<String>
        itemSelectedInit = Session.getLanguage(requireContext())

        adapter = SimpleSelectedRecyclerAdapter(
            requireContext(),
            list,
            Language.getString(itemSelectedInit, requireContext()),
            true,
            true,
            this::callback,
            this::dismissCallback)

        binding.rvSettingSelect.adapter = adapter
    }

    private fun callback(itemString : String, position : Int) {
        // Uses the row position, not itemString, so row order and getLanguage must agree.
        val itemSelected : Language = Language.getLanguage(position)
        Session.saveLanguage(requireContext(), itemSelected)

        // The pick is saved even when it is unchanged. Only a different language updates the
        // locale and starts a fresh MainActivity; choosing the same one just goes back.
        if (itemSelected != itemSelectedInit){
            val ctx = requireContext()
            LanguageUtilities.updateLocale(ctx)
            // Restart the main screen so the new locale is applied
            activity?.finish()
            startActivity(Intent(context, MainActivity::class.java))
        } else {
            viewModel.onBack()
        }
    }

    private fun dismissCallback(){

    }

    override fun initListeners() {
        binding.settingSelectToolbar.ivToolbarBack.setOnClickListener {
            viewModel.onBack()
        }
    }

    /**
     * Undoes initListeners so the back button keeps no reference to this fragment.
     */
    override fun clearListeners() {
        binding.settingSelectToolbar.ivToolbarBack.setOnClickListener(null)
    }

    override fun manageState(state: DummyViewState) {

    }
}
