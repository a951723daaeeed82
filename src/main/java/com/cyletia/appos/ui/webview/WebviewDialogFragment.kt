/*
 * Shows a full-screen dialog that renders HTML content in a WebView. The companion builders create
 * the dialog with a category and optional content, then show it through the calling fragment's
 * parent manager. When the first-run state arrives, the constructor values are copied into
 * viewModel.options and startLogic is called. The view model then answers with loader, data or
 * empty-state states. ShowData reads the content back from options and shows its titulo in the
 * toolbar. It also wraps the html in a page with a viewport meta tag and a stylesheet from the
 * app's assets.
 */
package com.cyletia.appos.ui.webview

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cyletia.appos.R
import com.cyletia.appos.base.BaseDialog
import com.cyletia.appos.databinding.FragmentWebviewBinding
import com.cyletia.appos.model.ContentInfoData
import com.cyletia.appos.utility.setGone
import com.cyletia.appos.utility.setVisibility
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.EmptyStateMessage
import org.koin.androidx.viewmodel.ext.android.viewModel

class WebviewDialogFragment(
    private val category: Category = Category.FAQS,
    private val idiomaDataFaqs: ContentInfoData = ContentInfoData(),
    private val isModeHelp: Boolean = false
) : BaseDialog<WebviewViewState, WebviewViewModel, FragmentWebviewBinding>() {

    companion object {
        private fun newInstance(fragment: Fragment, category: Category, idiomaData: ContentInfoData = ContentInfoData()) {
            // Help mode follows only from the category: newInstanceHelp(fragment, Category.FAQS)
            // yields isModeHelp false and an empty ContentInfoData.
            val dialog = WebviewDialogFragment(category, idiomaData, category != Category.FAQS)
            // Style 0 is DialogFragment.STYLE_NORMAL, so only the theme changes the look.
            dialog.setStyle(0, R.style.AppTheme_StatusBarDefault)
            dialog.isCancelable = true
            dialog.show(fragment.parentFragmentManager, "WebviewDialogFragment")
        }
        fun newInstanceHelp(fragment: Fragment, category: Category) = newInstance(fragment, category)
        fun newInstanceFaqs(fragment: Fragment, idiomaData: ContentInfoData) = newInstance(fragment, Category.FAQS, idiomaData)
    }

    override val viewModel by viewModel<WebviewViewModel>()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWebviewBinding
        get() = { layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attach: Boolean ->
            FragmentWebviewBinding.inflate(layoutInflater, viewGroup, attach)
        }

    override fun initView() {
        setStatusBarColor(R.color.statusBarDefault, false)
        binding.toolbarWebView.tvToolbarSubtitle.setGone()
        binding.toolbarWebView.ivToolbarAddAlert.setGone()
        binding.toolbarWebView.ivToolbarMore.setGone()
        binding.webwiew.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun initListeners() {
        //Toolbar
        binding.toolbarWebView.ivToolbarBack.setOnClickListener { dismiss() }
        // Retry runs startLogic again with the options already stored by the first-run state.
        binding.emptyState.btnEmptyStateRetry.setOnClickListener { viewModel.startLogic() }
    }

    override fun clearListeners() {
        // Clears the two click listeners set in initListeners.
        binding.toolbarWebView.ivToolbarBack.setOnClickListener(null)
        binding.emptyState.btnEmptyStateRetry.setOnClickListener(null)
    }

    override fun manageState(state: WebviewViewState) {
        when (state) {
            is WebviewViewState.RunLogicFirstTime -> {
                // The options are filled before startLogic so the view model has the category and
                // content when the logic runs.
                viewModel.options.category = category
                viewModel.options.idiomaDataFaqs = idiomaDataFaqs
                viewModel.options.isModeHelp = isModeHelp
                viewModel.startLogic()
            }
            is WebviewViewState.ShowLoader -> showLoader(state.show)
            is WebviewViewState.ShowData -> {
                // The !! throws if getIdiomaData returns null, so ShowData must only arrive once
                // options can supply data.
                val topic = viewModel.options.getIdiomaData()!!
                binding.toolbarWebView.tvToolbarTitle.text = topic.titulo
                setWebview(topic.html)
            }
            is WebviewViewState.ShowEmptyState -> showEmptyState(state.showEmpty, state.showButton, state.message)
        }
    }

    private fun showEmptyState(showEmpty: Boolean, showButton: Boolean, message: EmptyStateMessage = EmptyStateMessage.NO_MESSAGE){
        binding.emptyState.root.setVisibility(showEmpty)
        binding.emptyState.tvEmptyStateMessage.text = EmptyStateMessage.getMessage(message, requireContext())
        binding.emptyState.btnEmptyStateRetry.setVisibility(showButton)
        // The graphic and the cloud image are shown in turn: with showButton true the cloud is
        // visible and the graphic hidden.
        binding.emptyState.ivEmptyStateGraphic.setVisibility(!showButton)
        binding.emptyState.ivEmptyStateCloud.setVisibility(showButton)
    }

    private fun setWebview(html: String) {
        binding.webwiew.settings.javaScriptEnabled = true
        val meta = "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"/>"
        val css = "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/style.css\" />"
        val head = "<head>$meta$css</head>"
        val body = "<body>$html</body>"
        binding.webwiew.loadDataWithBaseURL("file:///android_asset/", "<html>$head$body</html>", "text/html", "UTF-8", null)
    }

}
