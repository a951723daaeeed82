/*
 * Maps each element through the given cases, trying them in order until one yields Some, and
 * collects the matched results into a list; elements no case matches are dropped. reduce needs at
 * least one case.
 */
package arrow.syntax.collections

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.andThen
import arrow.core.getOrElse

@Deprecated("`collect` is now part of the FunctorFilter interface and generalized to all filterable data types")
fun <A, B> Iterable<A>.collect(vararg cases: (A) -> Option<B>): List<B> =
  fold(ArrayList<B>()) { acc, item ->
    // Each case is only tried when the previous ones produced None
    val combined: (A) -> Option<B> = cases.reduce { function, next ->
      function andThen { option ->
        when (option) {
          is None -> next(item)
          is Some -> Some(option.value)
        }
      }
    }
    // Some becomes a one-item list and None an empty list, so only matched elements are appended.
    acc.addAll(combined(item).map { listOf(it) }.getOrElse { emptyList() })
    acc
  }
