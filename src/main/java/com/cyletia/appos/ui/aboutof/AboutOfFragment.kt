/*
 * Displays an about screen with a category list, the app version and date code, and the screen
 * density, and reacts to taps on list items. initView builds the adapter and fills the texts.
 * Because adapter is lateinit, initListeners and clearListeners need initView to have run first;
 * they attach and detach this fragment as the adapter's callback. A tap either opens a mail
 * chooser, shows a web view dialog, or hands FAQ navigation to the view model. manageState does
 * nothing, so no state changes reach the view.
 */
package com.cyletia.appos.ui.aboutof

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyletia.appos.R
import com.cyletia.appos.adapter.AboutOfRecyclerAdapter
import com.cyletia.appos.base.BaseFragment
import com.cyletia.appos.databinding.FragmentAboutofBinding
import com.cyletia.appos.ui.DummyViewState
import com.cyletia.appos.ui.main.MainActivity
import com.cyletia.appos.ui.webview.WebviewDialogFragment
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.getApplicationName
import com.cyletia.appos.utility.getCurrentVersion
import com.cyletia.appos.utility.getDateVersionCode
import com.cyletia.appos.utility.getStringExtend
import org.koin.androidx.viewmodel.ext.android.viewModel

class AboutOfFragment : BaseFragment<DummyViewState, AboutOfViewModel, FragmentAboutofBinding>(),
    AboutOfRecyclerAdapter.AboutOfClickListener {

    private lateinit var adapter: AboutOfRecyclerAdapter

    override val viewModel: AboutOfViewModel by viewModel()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAboutofBinding = FragmentAboutofBinding::inflate

    override fun initView() {
        (activity as MainActivity).clContainerNavViewSetVisible()
        setStatusBarColor(R.color.statusBarAboutof, false)

        adapter = AboutOfRecyclerAdapter(requireContext())

        binding.rvAboutOf.adapter = adapter
        setTextsAndFonts()
    }

    private fun setTextsAndFonts() {

        binding.tvAboutofVersionDate.text = getCurrentVersion() + " - " + getDateVersionCode()
        // Density is shown as an integer: for example, densityDpi 420 gives "420 " followed by the
        // dpi label.
        binding.tvAboutofScreenInfo.text = resources.displayMetrics.densityDpi.toString() + " " + requireContext().getStringExtend(
            R.string.about_of_dpi)
    }

    override fun initListeners() {
        adapter.setCallback(this)
    }

    override fun clearListeners() {
        adapter.setCallback(null)
    }

    private fun sendSuggestion() {
        val intent = Intent(Intent.ACTION_SENDTO)
        // Address and subject are percent-encoded so that spaces or symbols in them, such as those
        // in the app name, cannot break the mailto query.
        val addresses = Uri.encode(requireContext().getStringExtend(R.string.about_of_app_email))
        val subject = Uri.encode(requireContext().getStringExtend(R.string.about_of_suggest_about) + " ${getApplicationName(requireContext())}")
        intent.data = Uri.parse("mailto:$addresses?subject=$subject")
        startActivity(
            Intent.createChooser(
                intent,
                requireContext().getStringExtend(R.string.about_of_send_suggestion)
            )
        )
    }

    /**
     * Categories other than the three handled here are ignored.
     */
    override fun onAboutOfClicked(item: Category) {
        when (item) {
            Category.SUGGESTIONS -> {
                sendSuggestion()
            }
            Category.APP_INFORMATION -> {
                WebviewDialogFragment.newInstanceHelp(this, item)
            }

            Category.FAQS -> {
                viewModel.goToFaqs()
            }
            else -> {

            }
        }
    }

    override fun manageState(state: DummyViewState) {

    }
}
