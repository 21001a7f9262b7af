/*
 * Suspending extension that hands one URI to the callback's delegate through submit.
 */
package app.event

import android.net.Uri

suspend fun ResponseCallback.handleUri(uri: Uri) {
    delegate.submit(uri)
}
