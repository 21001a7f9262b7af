package scopes

import kotlin.coroutines.CoroutineContext

/** The fold step of CoroutineContext.plus: adds one element to the accumulated context. */
class PlusFold(@JvmField val kind: Int) : (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
    override fun invoke(acc: CoroutineContext, element: CoroutineContext.Element): CoroutineContext = acc + element
}
