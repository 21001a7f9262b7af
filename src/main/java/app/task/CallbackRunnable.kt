/*
 * A single Runnable type that performs one of six different callbacks, picked by kind. For each
 * kind it casts source and payload to the types that action needs and uses index as the extra
 * integer argument. A wrong pairing of kind and arguments fails with ClassCastException when run,
 * not at construction.
 */
package app.task

import callbacks.InAppCallbacks
import presenter.InAppPresenter
import drm.ErrorListener
import drm.ResultEntry
import sync.EventBusHolder
import support.ResultBundle
import source.PushPayload
import media.CallbackHolder as DatabaseRefHolder
import android.app.Activity.RESULT_CANCELED
import android.content.Intent
import android.content.IntentSender
import android.util.Pair
import h.e_2
import h.i_2
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Runnable whose action is selected by [kind]; [source], [index] and [payload] are read
 * according to that kind.
 */
class CallbackRunnable(
    val source: Any,
    val index: Int,
    val payload: Any?,
    val kind: Int
) : Runnable {

    /**
     * Takes payload before index and forwards them in the primary order, so either argument order
     * builds the same runnable.
     */
    constructor(source: Any, payload: Any?, index: Int, kind: Int) : this(source, index, payload, kind)

    override fun run() {
        when (kind) {
            0 -> {
                // Iterating a CopyOnWriteArraySet walks a snapshot, so entries added or removed
                // while listeners run do not disturb this loop. The index is recorded in an
                // entry's flags unless it is -1, and only entries not yet released are marked
                // notified and invoked.
                val listeners = source as CopyOnWriteArraySet<ListenerEntry>
                listeners.forEach { entry ->
                    if (!entry.released && index != -1) {
                        entry.flags.add(index)
                    }
                    if (!entry.released) {
                        entry.notified = true
                        (payload as ListenerEvent).invoke(entry.listener)
                    }
                }
            }

            1 -> {
                val presenter = ((source as DatabaseRefHolder).callbacks as InAppCallbacks).presenter as InAppPresenter
                val pair = payload as Pair<*, *>
                // The pair's first value is passed as the Int and its second as the PushPayload.
                // Either may be null.
                presenter.dispatch(pair.first as Int?, pair.second as PushPayload?, index)
            }

            2 -> {
                val entry = source as ResultEntry
                (payload as ErrorListener)
                    .onDrmSessionAcquired(entry.windowIndex, entry.periodId, index)
            }

            3 -> (source as EventBusHolder).bus
                .onResultReceived(index, payload as Serializable?)

            // The key is looked up by index. If no callback is registered under it, the key is
            // removed from g and the value is stored in f. If a callback exists, it receives the
            // value only when the key is still present in d, so it is delivered at most once per
            // entry in d.
            4 -> {
                val registry = source as i_2
                val data = payload as ResultBundle
                val serialized = data.value
                val key = registry.a[index] as String?
                if (key != null) {
                    val record = registry.e[key] as e_2?
                    val callback = record?.a

                    if (callback == null) {
                        registry.g.remove(key)
                        registry.f.put(key, serialized)
                    } else if (registry.d.remove(key)) {
                        callback.c(serialized)
                    }
                }
            }

            else -> {
                val registry = source as i_2
                val exception = payload as IntentSender.SendIntentException
                val intent = Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception)
                // A failed intent-sender request is reported under the same index as
                // RESULT_CANCELED. The exception travels in the intent extra.
                registry.a(index, RESULT_CANCELED, intent)
            }
        }
    }
}
