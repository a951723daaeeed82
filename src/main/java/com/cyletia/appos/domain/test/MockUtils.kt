package com.cyletia.appos.domain.test

import arrow.core.Either
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.usecases.BaseUseCase
import org.mockito.Mockito

/**
 * Stubs the call of this [BaseUseCase] with [params] so that it returns [eitherResponse].
 */
suspend fun <Type, Params> BaseUseCase<Type, Params>.mockAndInvokeWith(
    params: Params, eitherResponse: Either<Failure, Type>
) {
    // Matching with eq while calling the stub records it; Mockito.when then stubs that recorded
    // call. Mockito leaves a suspend call's continuation out of its arguments, and the returned
    // value is the call's result.
    val response = invoke(eq(params))
    Mockito.`when`(response).thenReturn(eitherResponse)
}
