/*
 * Drives a screen of retail table data. getRequest starts a RetailTableRequestManager call in a
 * fresh scope, and the manager reports back through the OnRequestListener callbacks that init
 * registers. Each callback publishes a DummyViewState on the main thread through a single
 * SingleLiveEvent. Pre-execute shows the loader, success shows the data and then hides the loader,
 * and cancel shows a toast and then hides the loader.
 */
package com.cyletia.appos.ui

import android.content.Context
import android.widget.Toast
import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.base.BaseViewModel
import com.cyletia.appos.livedata.SingleLiveEvent
import com.cyletia.appos.model.retailer.RetailTableData
import com.cyletia.appos.model.retailer.RetailerOptions
import com.cyletia.appos.requestsmanager.RetailTableRequestManager
import com.cyletia.appos.utility.DELAY_BEFORE_HIDE_LOADER
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.EmptyStateMessage
import com.cyletia.appos.utility.enums.Territory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.joda.time.DateTime

class DummyViewModel(private val context: Context) : BaseViewModel<DummyViewState>(), BaseRequestManager.OnRequestListener {

    internal val requestManagerRetailTable = RetailTableRequestManager(context)
    private var retailTableData: RetailTableData = RetailTableData()

    lateinit var options: RetailerOptions


    private val viewState = SingleLiveEvent<DummyViewState>()

    override fun init() {
        // Clearing first keeps states at exactly this one event even if init runs more than once.
        states.clear()
        states.add(viewState)
        requestManagerRetailTable.setCallback(this)


    }





    fun getRequest(territory: Territory?, dateTime: DateTime) {

        // The scope is renewed before launching, because cancelRequest cancels the current scope
        // and a cancelled scope cannot start new work.
        reinitScope()
        getScope().launch {
            // A null territory selects the overload that takes only the date.
            if(territory == null) {
                requestManagerRetailTable.executeRequest(getScope(),dateTime)
            } else {
                requestManagerRetailTable.executeRequest(getScope(),dateTime , territory)
            }
        }
    }




    /**
     * Runs in GlobalScope on the main thread, so it still runs after cancelRequest has cancelled
     * the request scope.
     */
    private fun errorLoadingData(emptyStateMessage: EmptyStateMessage = EmptyStateMessage.LOAD_DATA) {
        GlobalScope.launch(Dispatchers.Main) {

            Toast.makeText(context, EmptyStateMessage.getMessage(emptyStateMessage, context), Toast.LENGTH_SHORT).show()
            delay(DELAY_BEFORE_HIDE_LOADER)
            viewState.value = DummyViewState.ShowLoader(false)

        }
    }


    private fun showData() {
        GlobalScope.launch(Dispatchers.Main) {


            // The data is published before the delay, so the content appears while the loader is
            // still shown.
            viewState.value = DummyViewState.ShowData(retailTableData)
            delay(DELAY_BEFORE_HIDE_LOADER)
            viewState.value = DummyViewState.ShowLoader(false)

        }
    }

    override fun cancelRequest(category: Category, message: EmptyStateMessage) {
        getScope().cancel()
        errorLoadingData(message)
    }

    override fun preExecuteRequest(category: Category) {
        GlobalScope.launch(Dispatchers.Main) {

            viewState.value = DummyViewState.ShowLoader(true)

        }
     }

    override fun successRequest(category: Category) {
        // The data must be copied from the manager first, because showData publishes
        // retailTableData.
        loadDataByRequestManager(category)
        showData()
    }


    override fun loadDataByRequestManager(category: Category) {
        retailTableData = requestManagerRetailTable.data
    }
}
