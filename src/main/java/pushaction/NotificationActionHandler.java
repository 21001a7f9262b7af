/*
 * Carries out a campaign action by its type, routing the work to the in-app controller and related
 * components it looks up from SdkRegistry for the given SDK instance. Type ordinal 0 tears down
 * in-app state and stored data. Ordinal 1 shows an in-app unless the isForced attribute is set.
 * Ordinals 6 to 8 display the given campaign at once. Every other ordinal is logged and otherwise
 * ignored.
 */
package pushaction;

import A2.FilterResult;

import payload.DisplayType;

import campaign.Campaign;
import I8.FlagResolver;

import app.dispatch4.ActionLambda;

import app.inapp4.InAppAction;
import app.inapp4.InAppController;
import app.inapp4.SdkRegistry;

import selfhandled.CampaignAttributes;

import android.content.Context;

import inapp.InAppRepository;
import inapp.InAppVisibleCampaignLog;

import org.json.JSONException;

import logging.GlobalLogger;

import sdk.SdkInstance;

public final class NotificationActionHandler implements FlagResolver {
  public final Context context;

  public final SdkInstance sdkInstance;

  public NotificationActionHandler(Context context, SdkInstance sdkInstance) {
    this.context = context;
    this.sdkInstance = sdkInstance;
  }

  @Override
  public final void handleAction(Campaign campaign) throws JSONException {
    SdkInstance sdkInstance = this.sdkInstance;
    GlobalLogger.log(sdkInstance.logger, 0, null, null, new FilterResult(this, 17, campaign), 7);

    // Branching is on the enum's ordinal, so reordering or inserting constants in that enum
    // silently changes which action runs.
    int ordinal = campaign.type.ordinal();
    Context context = this.context;

    if (ordinal != 0) {
      if (ordinal != 1) {
        // Remaining handled types all trigger an immediate display
        if (ordinal == 6 || ordinal == 7 || ordinal == 8) {
          InAppController controller = SdkRegistry.getController(sdkInstance);
          GlobalLogger.log(
              controller.sdkInstance.logger, 0, null, null, new InAppAction(20, controller), 7);
          controller.showInAppWithCallback(context, DisplayType.IMMEDIATE, campaign);
        }
      } else {
        InAppController controller = SdkRegistry.getController(sdkInstance);
        SdkInstance sdk = controller.sdkInstance;
        GlobalLogger.log(sdk.logger, 0, null, null, new ActionLambda(controller, 11, campaign), 7);

        // A missing isForced attribute counts as false. A value of any type other than Boolean
        // throws ClassCastException and aborts the action.
        Object raw = ((CampaignAttributes) campaign.data).attributeMap.get("isForced");
        boolean isForced;
        if (raw == null) {
          isForced = false;
        } else {
          if (!(raw instanceof Boolean)) {
            throw new ClassCastException("isForced".concat(" is not of type Boolean"));
          }
          isForced = (Boolean) raw;
        }

        if (isForced) {
          InAppAction forcedAction = new InAppAction(19, controller);
          GlobalLogger.log(sdk.logger, 0, null, null, forcedAction, 7);
        } else {
          // Passes null, not the incoming campaign, so the controller chooses what to show.
          controller.showInAppWithCallback(context, DisplayType.IMMEDIATE, null);
        }
      }
    } else {
      InAppController controller = SdkRegistry.getController(sdkInstance);
      SdkInstance sdk = controller.sdkInstance;
      GlobalLogger.log(sdk.logger, 0, null, null, new InAppAction(18, controller), 7);

      // The teardown runs in order: close the display gate, cancel tasks, stop polling, clear the
      // cache, reset module and state-handler state, clear the module cache and repository data,
      // and finally notify TriggerEvaluator.onLogout.
      controller.displayGate.close();
      controller.cancelAllTasks();
      controller.stopPolling();

      SdkRegistry.getCache(sdk).clear(context);

      InAppRepository module = SdkRegistry.getModule(context, sdk);
      SdkInstance moduleSdk = module.sdkInstance;
      GlobalLogger.log(
          moduleSdk.logger,
          0,
          null,
          null,
          new InAppVisibleCampaignLog(5, module),
          7);
      module.resetState();
      SdkRegistry.getStateHandler(moduleSdk).reset(context);
      module.clearCache();
      SdkRegistry.getRepository(context, sdk).clearData();
      trigger.campaign.TriggerEvaluator.onLogout(context, sdk);
    }
  }
}
