/*
 * Builds log messages on demand for in-app views, push listeners and rich notification builders
 * from one generic pair of objects. The int type chooses a branch, and that branch casts target
 * and argument to the types it expects. The caller must therefore pair each type with matching
 * objects, or invoke throws ClassCastException. Most branches print the argument's fields or its
 * toString, while a few read live objects such as a MediaPlayer, a Bitmap holder or an int array
 * at invoke time.
 */
package app.inapp4;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import builders.TemplateBuilder;
import campaign.model.InAppCampaign;
import com.moengage.pushbase.push.PushMessageListener;
import com.moengage.richnotification.internal.MoERichPushIntentService;
import kotlin.jvm.functions.Function0;
import core.ViewDimensions;
import inapp.view.ContainerBuilder;
import inapp.view.HtmlNudgeViewEngine;
import io.sentry.h1_2;
import java.util.ArrayList;
import layout.ViewAlignment;
import text.LogMessageBuilder;
import model.ContainerMargin;
import models.Widget;
import nudge.NudgeBuilder;
import observers.RichNotificationUserStateObserver;
import org.json.JSONObject;
import nudge.NudgePosition;
import push.model.NotificationPayload;
import richpush.CarouselBuilder;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Lambda;
import styles.MediaStyle;
import styles.WidgetStyle;
import templates.Card;
import templates.ProgressInfo;
import push.model.TextContent;
import timer.TimerTemplateBuilder;
import campaign.Campaign;
import video.VideoViewBuilder;
import widgets.ButtonWidgetFactory;
import widgets.CampaignViewFactory;
import widgets.InAppView;

/*
 * Shared log message supplier; type selects the message and what target and argument hold.
 */
public final class MessageLog extends Lambda<Object> implements Function0<Object> {

    /**
     * Some branches use it only for a getClass null check; others read its log tag field to prefix
     * the text.
     */
    public final Object target;

    /**
     * Each branch returns, so the order of cases does not matter. Values 0 to 28 have their own
     * case, and any other value reaches the default observer message.
     */
    public final int type;

    /**
     * Its expected type depends on type: for example, ViewDimensions for 2, 7, 11 and 19, and
     * ContainerMargin for 3, 17 and 20.
     */
    public final Object argument;

    public MessageLog(Object target, int type, Object argument) {
        super(0);
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (type) {

            case 0:

                StringBuilder builder = new StringBuilder("InApp_8.8.1_ViewHandler buildAndShowInApp() : Could not create view for in-app campaign ");

                ((h1_2) this.target).getClass();

                // The campaign id comes from the argument's campaignMeta, so the argument must be
                // an InAppCampaign whose meta is non-null.
                return LogMessageBuilder.appendWithCharSuffix(builder, ((InAppCampaign) this.argument).campaignMeta.campaignId, ')');

            case 1:

                ((h1_2) this.target).getClass();

                // The list is printed through its toString, for example "[a, b]", or "[]" when it
                // is empty.
                return "InApp_8.8.1_ViewHandler removeAutoDismissRunnable() : filtered cache " + (ArrayList) this.argument;

            case 2:

                // nudgeLogTag is read from the engine at invoke time and prefixes the text.
                String nudgeLogTag = ((HtmlNudgeViewEngine) this.target).nudgeLogTag;

                ViewDimensions dimension = (ViewDimensions) this.argument;

                // Height is printed before width.
                return nudgeLogTag + " createPrimaryContainer(): Height: " + dimension.height + " - Width: " + dimension.width;

            case 3:

                return ((HtmlNudgeViewEngine) this.target).nudgeLogTag + " setContainerMargin(): Transformed Margin Spacing : " + ((ContainerMargin) this.argument);

            case 4:

                // The Widget is printed whole, after the fixed reason.
                return ((ContainerBuilder) this.target).logTag + " createContainer() : Display type of widget is false. Will not create widget. " + (Widget) this.argument;

            case 5:

                // Both ids come from View.getId(), which returns View.NO_ID (-1) for a view that
                // was given no id.
                return "InApp_8.8.1_ViewEngineUtils handleBackPress() : will set back press handling, inAppView.id: " + ((RelativeLayout) this.target).getId() + " focusView.id: " + ((View) this.argument).getId();

            case 6:

                // The gravity arrives as a boxed Integer and prints as its decimal value; a null
                // prints "null".
                return "InApp_8.8.1_ViewEngineUtils setContainerGravity(): viewAlignment: " + (ViewAlignment) this.target + ", gravity: " + (Integer) this.argument;

            case 7:

                ((io.flutter.plugin.editing.i_2) this.target).getClass();

                // The target is cast only for its null check; the message depends only on the
                // ViewDimensions.
                return "InApp_8.8.1_WidgetBuilder createWidget() : toExclude: " + (ViewDimensions) this.argument;

            case 8:

                ((PushMessageListener) this.target).getClass();

                // Cases 8 to 10 use the listener only for the null check and print the argument
                // after a fixed prefix.
                return "PushBase_8.4.0_PushMessageListener customizeNotification() : Payload: " + (Bundle) this.argument;

            case 9:

                ((PushMessageListener) this.target).getClass();

                return "PushBase_8.4.0_PushMessageListener customizeNotificationBuilder() : NotificationPayload: " + (NotificationPayload) this.argument;

            case 10:

                ((PushMessageListener) this.target).getClass();

                // The String is appended as it is; a null prints "null".
                return "PushBase_8.4.0_PushMessageListener handleCustomAction() : Custom action callback. Payload: " + (String) this.argument;

            case 11:

                ((NudgeBuilder) this.target).getClass();

                // Cases 11 and 12 use the builder only for its null check.
                return "InApp_8.8.1_NudgeBuilder setPrimaryContainerDimensions() : fullScreen dimension: " + (ViewDimensions) this.argument;

            case 12:

                ((NudgeBuilder) this.target).getClass();

                return "InApp_8.8.1_NudgeBuilder transformMarginForInAppPosition() : Position: " + (NudgePosition) this.argument;

            case 13:

                // The player is queried when invoke runs, so the values reflect its state at that
                // time.
                String logTag = ((VideoViewBuilder) this.target).logTag;

                MediaPlayer player = (MediaPlayer) this.argument;

                // The aspect ratio divides width by height as float. A height of 0 gives Infinity
                // or NaN instead of throwing, and 1920 by 1080 gives about 1.78.
                return logTag + " createView(): onPrepareListener(): currentPosition= " + player.getCurrentPosition() + " videoHeight= " + player.getVideoHeight() + " videoWidth= " + player.getVideoWidth() + " aspectRatio= " + ((float) player.getVideoWidth() / player.getVideoHeight());

            case 14:

                // IntRef.element is read when the message is built, not when this object is
                // constructed.
                return ((MoERichPushIntentService) this.target).D + " onHandleIntent() : Next index: " + ((IntRef) this.argument).element;

            case 15:

                // Cases 15 to 17 put a leading space before the factory's logTag; case 20 uses the
                // same tag without one.
                return " " + ((ButtonWidgetFactory) this.target).logTag + " create() : Will create button widget: " + (Widget) this.argument;

            case 16:

                return " " + ((ButtonWidgetFactory) this.target).logTag + " create() : Style: " + (WidgetStyle) this.argument;

            case 17:

                return " " + ((ButtonWidgetFactory) this.target).logTag + " create() : Padding: " + (ContainerMargin) this.argument;

            case 19:

                String logTag2 = ((CampaignViewFactory) this.target).logTag;

                ViewDimensions dimension2 = (ViewDimensions) this.argument;

                // Unlike case 2, the dimensions are printed whole through toString, not as
                // separate height and width.
                return logTag2 + " create() : Campaign dimensions: " + dimension2;

            case 18:

                String logTag3 = ((InAppView) this.target).logTag;

                MediaStyle gifDimensions = (MediaStyle) this.argument;

                // The float width and height are cast to int, truncating toward zero, so 120.9
                // becomes 120.
                return logTag3 + " loadGif() : Real dimensions: ViewDimensions(width:" + (int) gifDimensions.width + ", height: " + (int) gifDimensions.height;

            case 20:

                return ((ButtonWidgetFactory) this.target).logTag + " createTextView() : Padding: " + (ContainerMargin) this.argument;

            case 21:

                ((CarouselBuilder) this.target).getClass();

                // The Card is printed through its toString.
                return "RichPush_5.2.0_CarouselBuilder buildAutoStartCarousel() : Building Card: " + (Card) this.argument;

            case 22:

                ((CarouselBuilder) this.target).getClass();

                // element is read at invoke time, so it reflects any value assigned to the holder
                // after this object was made.
                ObjectRef holder = (ObjectRef) this.argument;

                // holder.element must be a Bitmap. A null value throws when its height is read.
                return "RichPush_5.2.0_CarouselBuilder buildAutoStartCarousel() : Image Dimensions: Height: " + ((Bitmap) holder.element).getHeight() + " Width: " + ((Bitmap) holder.element).getWidth();

            case 23:

                ((CarouselBuilder) this.target).getClass();

                // Only the first slot is read, at invoke time; an empty array throws
                // ArrayIndexOutOfBoundsException.
                return "RichPush_5.2.0_CarouselBuilder downloadAndSaveImages() : Download complete, success count: " + ((int[]) this.argument)[0];

            case 24:

                ((CarouselBuilder) this.target).getClass();

                // The JSONObject is printed through its toString, as compact JSON text.
                return "RichPush_5.2.0_CarouselBuilder removeFailedImagesFromPayload() : Updated Rich push payload: " + (JSONObject) this.argument;

            case 25:

                ((TemplateBuilder) this.target).getClass();

                return "RichPush_5.2.0_TemplateBuilder buildBigTextStyleNotification() : Building big text notification. " + (TextContent) this.argument;

            case 26:

                ((TemplateBuilder) this.target).getClass();

                // Only progressAlarmId is printed, so the argument must be a non-null
                // ProgressInfo.
                return "RichPush_5.2.0_TemplateBuilder buildTemplate() : progressAlarmId: " + ((ProgressInfo) this.argument).progressAlarmId;

            case 27:

                ((h1_2) this.target).getClass();

                DisplayMetrics metrics = (DisplayMetrics) this.argument;

                // widthPixels and heightPixels are the display size in pixels.
                return "RichPush_5.2.0_TemplateHelper scaleBitmap() : Device dimensions: width: " + metrics.widthPixels + " height: " + metrics.heightPixels;

            case 28:

                ((TimerTemplateBuilder) this.target).getClass();

                // String.concat throws NullPointerException for a null format, whereas + would
                // print "null".
                return "RichPush_5.2.0_TimerTemplateBuilder checkAndAddChronometer(): format: ".concat((String) this.argument);

            // Every type outside 0 to 28 lands here, and a target of another type then fails the
            // observer cast.
            default:

                ((RichNotificationUserStateObserver) this.target).getClass();

                return "RichPush_5.2.0_RichNotificationUserStateObserver onStateChange() : " + (Campaign) this.argument;

        }
    }

}
