package com.cyletia.appos.data.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A Koin definition written as a class: builds a T inside the scope it is resolved from, with the
 * parameters given to that resolution.
 */
internal interface Definition<T> {
    fun Scope.invoke(parameterHolder: ParametersHolder): T
}
