package scopes

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Coroutine-context types under the names the merged utilities use (kotlin.coroutines). */
typealias ContextBase = CoroutineContext
typealias ContextElement = CoroutineContext.Element
typealias ContextKey = CoroutineContext.Key<*>
typealias EmptyContext = EmptyCoroutineContext

/** The fold step of CoroutineContext.plus: adds one element to the accumulated context. */
class PlusFold(@JvmField val kind: Int) : (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
    override fun invoke(acc: CoroutineContext, element: CoroutineContext.Element): CoroutineContext = acc + element
}
