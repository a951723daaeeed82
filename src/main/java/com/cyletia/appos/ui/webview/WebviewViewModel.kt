package com.cyletia.appos.ui.webview

import android.content.Context

import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.base.BaseViewModel
import com.cyletia.appos.livedata.SingleLiveEvent
import com.cyletia.appos.model.ContentInfoData
import com.cyletia.appos.model.webview.WebviewOptions
import com.cyletia.appos.requestsmanager.FaqsRequestManager
import com.cyletia.appos.requestsmanager.HelpRequestManager
import com.cyletia.appos.utility.DELAY_BEFORE_HIDE_LOADER
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.EmptyStateMessage

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Descripcion: Implementa el viewmodel del webview
 */
class WebviewViewModel(private val context: Context) : BaseViewModel<WebviewViewState>(), BaseRequestManager.OnRequestListener {

    val options = WebviewOptions(this.context)

    private val requestManagerHelp = HelpRequestManager(this.context) //Instancia del request help
    private val requestManagerFaqs = FaqsRequestManager(this.context) //Instancia    del request faqs
    private val viewState = SingleLiveEvent<WebviewViewState>() //Instancia del view state

    //Inicializamos los objetos de esta clase
    override fun init() {
        // Clearing first keeps repeated init calls from registering the same state twice.
        states.clear()
        states.add(viewState)
        requestManagerHelp.setCallback(this)
        requestManagerFaqs.setCallback(this)
        // Emitted only after both callbacks are set, so any request started in response reports
        // back to this class.
        viewState.value = WebviewViewState.RunLogicFirstTime()
    }

    //Funcion que ejecuta la logica de la vista
    fun startLogic() {
        if (this.options.isNeededCallRequest()) {
            this.getRequests()
        } else {
            this.showData()
        }
    }

    //Funcion que se ejecuta cuando los request se cancelan por el usuario
    override fun cancelRequest(category: Category, message: EmptyStateMessage) {
        this.scope.cancel() //Cancelamos la corrutina aqui para poder levantar el empty state
        // Data the manager already holds is still loaded, so the empty state with its button
        // appears only if options ends up empty.
        this.loadDataByRequestManager(category)
        this.showData(true, message)
    }

    //Funcion que se ejecuta antes de ejecutar el request
    override fun preExecuteRequest(category: Category) {
        // The state is set on the main dispatcher whatever thread calls this.
        GlobalScope.launch(Dispatchers.Main) {
            this@WebviewViewModel.viewState.value = WebviewViewState.ShowLoader(true)
        }
    }

    //Funci|n que se ejecuta cuando el request ha terminado
    override fun successRequest(category: Category) {
        this.loadDataByRequestManager(category)
        this.showData()
    }

    //Cargamos la data segun el request manager
    override fun loadDataByRequestManager(category: Category) {
        if (this.options.isModeHelp) {
            this.options.helpData = this.requestManagerHelp.data
        } else {
            // Faqs are looked up by the current language value; a missing language leaves
            // idiomaDataFaqs unchanged.
            val data = this.requestManagerFaqs.data.map.get(this.options.language.value)
            if (data != null) {
                var position = 0
                // Matching is by index. With a stored position of 2, the third faq replaces
                // idiomaDataFaqs and gets position 2 copied back onto it. The return leaves the
                // whole function at the first match.
                data.forEach { faq ->
                    val elementPosition = position++
                    if (this.options.idiomaDataFaqs.position == elementPosition) {
                        this.options.idiomaDataFaqs = faq
                        this.options.idiomaDataFaqs.position = elementPosition
                        return
                    }
                }
            }
        }
    }

    //Ejecutamos los request
    private fun getRequests() {
        // A fresh scope is needed because cancelRequest cancels the old one, and coroutines
        // launched in a cancelled scope never run.
        this.reinitScope()
        scope.launch {
            if (this@WebviewViewModel.options.isModeHelp) {
                this@WebviewViewModel.requestManagerHelp.executeRequest(this@WebviewViewModel.scope)
            } else {
                this@WebviewViewModel.requestManagerFaqs.executeRequest(this@WebviewViewModel.scope)
            }
        }
    }

    //Funcion para manejar la logica de cargar la data
    private fun showData(showButton: Boolean = false, message: EmptyStateMessage = EmptyStateMessage.LOAD_DATA) {
        GlobalScope.launch(Dispatchers.Main) {
            if (this@WebviewViewModel.options.isAllEmpty()) {
                // showButton and message reach the view only when everything is empty.
                this@WebviewViewModel.viewState.value = WebviewViewState.ShowEmptyState(true, showButton, message)
            } else {
                // The empty state is hidden before ShowData is emitted.
                this@WebviewViewModel.viewState.value = WebviewViewState.ShowEmptyState(false, false)
                this@WebviewViewModel.viewState.value = WebviewViewState.ShowData()
            }
            // The loader stays up for 300 ms after the content state is set, then is hidden.
            delay(DELAY_BEFORE_HIDE_LOADER)
            this@WebviewViewModel.viewState.value = WebviewViewState.ShowLoader(false)
        }
    }
}
