/*
 * Suspending extension that returns whatever the delegate's fetchStatus call produces.
 */
package app.event

suspend fun ResponseCallback.fetch() = delegate.fetchStatus()
