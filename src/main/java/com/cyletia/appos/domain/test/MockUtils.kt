package com.cyletia.appos.domain.test

import arrow.core.Either
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.usecases.BaseUseCase
import org.mockito.Mockito

/**
 * Stubs the call of this [BaseUseCase] with [params] so that the callback passed as
 * second argument receives [eitherResponse].
 */
suspend fun <Type, Params> BaseUseCase<Type, Params>.mockAndInvokeWith(
    params: Params, eitherResponse: Either<Failure, Type>
) {
    // Matching with eq while calling the stub records it; Mockito.when then stubs that recorded
    // call, whose argument at index 1 is taken as the result callback.
    val response = invoke(eq(params))
    Mockito.`when`(response).thenAnswer {
        it.getArgument<(Either<Failure, Type>) -> Unit>(1).invoke(
            eitherResponse
        )
    }
}
