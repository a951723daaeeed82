/*
 * Checks that mockAndInvokeWith stubs a mocked BaseUseCase so that invoking it with the same
 * argument returns the given Either.
 */
package com.cyletia.appos

import arrow.core.Either
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.test.mockAndInvokeWith
import com.cyletia.appos.domain.usecases.BaseUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.mockito.Mockito

/** The Mockito helper that domain/test ships for stubbing a use case. */
class MockUtilsTest {

    @Test
    fun aStubbedUseCaseReturnsTheGivenResponse() {
        // Mockito mocks the raw class; the cast only gives the compiler String input and output
        // types, which erasure makes unchecked.
        @Suppress("UNCHECKED_CAST")
        val useCase = Mockito.mock(BaseUseCase::class.java) as BaseUseCase<String, String>
        val response: Either<Failure, String> = Either.Right("values")
        runBlocking {
            useCase.mockAndInvokeWith("2026-12-18", response)
            // The argument must equal the one stubbed; the same Either instance must come back.
            assertEquals(response, useCase("2026-12-18"))
        }
    }
}
