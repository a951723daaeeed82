/*
 * Fetches help content through the injected HelpUseCase and reports the outcome to the callback
 * under Category.HELP. executeRequest resets helpData and the attempt counter. It then calls
 * request, which awaits requestHelp in the inherited scope, and repeats while the inherited result
 * flag is false. On success helpData is saved to Session; otherwise it is reset to an empty
 * HelpData.
 */
package com.cyletia.appos.requestsmanager

import android.content.Context

import arrow.core.Either

import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.domain.usecases.help.HelpUseCase
import com.cyletia.appos.mapper.toHelpData
import com.cyletia.appos.model.help.HelpData
import com.cyletia.appos.session.Session
import com.cyletia.appos.session.SessionKey
import com.cyletia.appos.utility.enums.Category

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HelpRequestManager(context: Context) : BaseRequestManager(context), KoinComponent {

    private val helpUseCase: HelpUseCase by inject()

    override val category = Category.HELP

    private var counter = 0

    /**
     * Lateinit, so reading data before executeRequest assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var helpData: HelpData
    override val data: HelpData
        get() = helpData

    suspend fun executeRequest(scopeRequest: CoroutineScope) {
        init(HelpRequestManager::class.java,scopeRequest)
        helpData = HelpData()
        counter = 0
        var isComplete = false
        try {
            if(!result)
                isComplete = true
            else {
                // Setting result to true before each attempt lets the guard in requestHelp pass,
                // so a false result afterwards comes from that attempt.
                result = true
                request()
                // Retry while the request failed, at most three attempts in total
                while (!result && counter < 3) {
                    result = true
                    request()
                }
                isComplete = true
            }
        } catch (ex: CancellationException) {
            // Cancellation is rethrown so it keeps propagating; any other exception is swallowed
            // and leaves isComplete false.
            throw ex
        } catch (ex: Exception) {
        }
        if (!isComplete)
            cancelRequest()

        when {
            result -> {
                Session.saveToGson<HelpData?>(context,SessionKey.HELP_DATA,helpData)
                callback?.successRequest(this.category)
            }
            else -> {
                helpData = HelpData()
                callback?.cancelRequest(this.category,message)
            }
        }
    }

    private suspend fun request() {
        // Counts attempts; with the loop limit of 3, each executeRequest makes one to three calls.
        counter ++
        listOf(
            scope.async { requestHelp() }
        ).awaitAll()
    }

    private suspend fun requestHelp() {
        if (!result) return
        val param = HelpUseCase.Params.params()
        when(val outcome = helpUseCase(param)){
            is Either.Right ->{
                if(outcome.value != null) {
                    // A Right holding null leaves helpData as the empty HelpData set in
                    // executeRequest.
                    helpData = outcome.value!!.toHelpData()
                }
            }
            is Either.Left ->{
                cancelRequest()
            }
        }
    }

}
