/*
 * Suspending extension that passes a URI with its input event to the delegate's submitWithEvent.
 */
package app.event

import android.net.Uri
import android.view.InputEvent

suspend fun ResponseCallback.handleUriEvent(uri: Uri, inputEvent: InputEvent) {
    delegate.submitWithEvent(uri, inputEvent)
}
