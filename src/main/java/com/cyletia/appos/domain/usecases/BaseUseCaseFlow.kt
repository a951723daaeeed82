package com.cyletia.appos.domain.usecases

import arrow.core.Either
import com.cyletia.appos.domain.error.Failure
import kotlinx.coroutines.flow.Flow

/**
 * Base use case returning a [Flow]: invoking it delegates to [run] with the given params.
 */
abstract class BaseUseCaseFlow<out Type, in Params> {
    abstract fun run(params: Params? = null): Flow<Either<Failure, Type>>

    @JvmOverloads
    operator fun invoke(params: Params? = null): Flow<Either<Failure, Type>> = run(params)

}
