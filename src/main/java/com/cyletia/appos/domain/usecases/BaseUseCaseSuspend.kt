package com.cyletia.appos.domain.usecases

import arrow.core.Either
import com.cyletia.appos.domain.error.Failure

/**
 * Base suspending use case: invoking it delegates to [run] with the given params.
 */
abstract class BaseUseCaseSuspend<Type, in Params> {
    abstract suspend fun run(params: Params? = null): Either<Failure, Type>

    @JvmOverloads
    suspend operator fun invoke(params: Params? = null): Either<Failure, Type> = run(params)
}
