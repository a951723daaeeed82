/*
 * Fetches FAQ data through an injected use case and reports the outcome to a callback.
 * executeRequest sets up base state, resets faqsData, awaits the request in the stored scope, then
 * branches on the inherited result flag.
 */
package com.cyletia.appos.requestsmanager

import android.content.Context

import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.domain.usecases.faqs.FaqsUseCase
import com.cyletia.appos.mapper.toFaqsData
import com.cyletia.appos.model.faqs.FaqsData
import com.cyletia.appos.session.Session
import com.cyletia.appos.session.SessionKey
import com.cyletia.appos.utility.enums.Category

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FaqsRequestManager(context: Context) : BaseRequestManager(context), KoinComponent {

    /**
     * Reading data before executeRequest first assigns this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var faqsData: FaqsData
    private val faqsUseCase: FaqsUseCase by inject()

    override val category: Category
        get() = Category.FAQS

    override val data get() = faqsData

    suspend fun executeRequest(scope: CoroutineScope) {
        init(javaClass, scope)
        faqsData = FaqsData()

        try {
            getRequest()
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates rather than being handled as a failed
            // request.
            throw e
        } catch (e: Exception) {
            // Other exceptions are not rethrown; the result check below handles them.
            cancelRequest()
        }

        if (result) {
            Session.saveToGson(context, SessionKey.FAQS_DATA, faqsData)
            callback?.successRequest(category)
        } else {
            // Drops any partially filled data after a failure.
            faqsData = FaqsData()
            callback?.cancelRequest(category, message)
        }
    }

    private suspend fun getRequest() {
        listOf(
            scope.async { request() },
        ).awaitAll()
    }

    private suspend fun request() {
        // Skips the use-case call when result is already false.
        if (!result) return

        // A null response leaves the empty FaqsData set in executeRequest.
        faqsUseCase(FaqsUseCase.Params.params()).fold({ cancelRequest() }) { response ->
            response?.let { faqsData = it.toFaqsData() }
        }
    }
}
