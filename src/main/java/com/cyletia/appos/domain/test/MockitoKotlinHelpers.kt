/*
 * Wraps Mockito's eq, any and capture matchers and its captor and mock factories in Kotlin
 * generics, the reified ones taking the class from T.
 */
package com.cyletia.appos.domain.test

import org.mockito.ArgumentCaptor
import org.mockito.Mockito

fun <T> eq(obj: T): T = Mockito.eq<T>(obj)

fun <T> any(): T = Mockito.any()

fun <T> capture(argumentCaptor: ArgumentCaptor<T>): T = argumentCaptor.capture()

inline fun <reified T : Any> argumentCaptor(): ArgumentCaptor<T> =
  ArgumentCaptor.forClass(T::class.java)

inline fun <reified T : Any> mock(): T = Mockito.mock(T::class.java)
