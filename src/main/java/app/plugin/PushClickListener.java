/*
 * Turns push click callbacks for one app id into PushClick events. Each event goes straight to
 * EventDispatcher when that app's PendingTaskQueue is ready, and is otherwise added to the queue's
 * pending task list.
 */
package app.plugin;

import app.event.EventKind;
import app.event.push.PushClick;
import listeners.CampaignListener;
import identity.AppIdentifier;
import selfhandled.SelfHandledData;

public final class PushClickListener implements CampaignListener {
   public final String appId;
   public final PluginHelper owner;

   public PushClickListener(PluginHelper helper, String appId) {
      this.owner = helper;
      this.appId = appId;
   }

   @Override
   public final void onDataAvailable(SelfHandledData payload) {
      String appId = this.appId;
      AppIdentifier metaClickData = new AppIdentifier(appId, 5);
      // The queue is fetched on every callback, so a ready flag set after this listener was built
      // takes effect on the next click.
      PendingTaskQueue taskManager = InstanceRegistry.getInstance(appId);
      EventKind eventKind = EventKind.PUSH_CLICKED;

      PushClick pushClickEvent = new PushClick(metaClickData, payload);
      if (taskManager.ready) {
         EventDispatcher.queueOrSendEvent(pushClickEvent);
      } else {
         taskManager.pendingTasks.add(pushClickEvent);
      }
   }
}
