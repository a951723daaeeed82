package com.cyletia.appos.domain.usecases

import arrow.core.Either
import com.cyletia.appos.domain.error.Failure

/**
 * Base use case: invoking it delegates to [run] with the given params.
 */
abstract class BaseUseCase<out Type, in Params> {
    /**
     * Params defaults to null, so every implementation must handle a missing value.
     */
    abstract suspend fun run(params: Params? = null): Either<Failure, Type>

    @JvmOverloads
    suspend operator fun invoke(params: Params? = null): Either<Failure, Type> = run(params)
}
