/*
 * Routes plugin events to one static emitter and holds them in a shared pending list while no
 * emitter is set. The emitter field and the lock object are public and static, so any code that
 * installs an emitter shares them with queueOrSendEvent.
 */
package app.plugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import plugin.base.PluginBaseHolder;
import app.emitter.EventEmitter;
import synerex.SyneRexHolder;
import logging.GlobalLogger;

public abstract class EventDispatcher {
   public static EventEmitter emitter;
   public static final Object lock = new Object();
   public static final List pendingEvents;
   public static final String TAG = "EventHandler";

   static {
      // Wrapped in a synchronized list because queueOrSendEvent adds to it both outside the lock
      // and inside it.
      pendingEvents = Collections.synchronizedList(new ArrayList<>());
   }

   // Hands the event to the emitter, or keeps it pending while no emitter is set.
   public static void queueOrSendEvent(SyneRexHolder payload) {
      if (emitter == null) {
         GlobalLogger.log(PluginBaseHolder.getInfo(), 0, null, null, PluginHelperTrackingLog.QUEUE_OR_SEND_EVENT, 7);
         pendingEvents.add(payload);
      } else {
         // The emitter is read again under the lock because it can become null between the first
         // check and here; in that case the event is buffered instead.
         synchronized(lock) {
            EventEmitter currentEmitter = emitter;
            if (currentEmitter != null) {
               currentEmitter.emit(payload);
            } else {
               pendingEvents.add(payload);
            }
         }
      }

   }
}
