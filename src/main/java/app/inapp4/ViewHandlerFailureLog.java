/*
 * Supplies fixed log messages, chosen by an int type, for failures and steps while a handler adds,
 * builds, shows, dismisses or removes an in-app view. No branch reads state beyond a null check on
 * the handler, so each text depends only on the type.
 */
package app.inapp4;

import kotlin.jvm.functions.Function0;
import io.sentry.h1_2;
import kotlin.jvm.internal.Lambda;

public final class ViewHandlerFailureLog extends Lambda<Object> implements Function0<Object> {

    public final h1_2 viewHandler;

    /**
     * Values 0 to 16 choose messages. Any other value returns the bare removeViewFromHierarchy
     * prefix, which is the same text as case 13.
     */
    public final int type;

    public ViewHandlerFailureLog(h1_2 viewHandler, int type) {
        super(0);
        this.type = type;
        this.viewHandler = viewHandler;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            // Each branch calls getClass first, so a null viewHandler throws NullPointerException
            // before any text is returned.
            case 0:
                this.viewHandler.getClass();
                return "InApp_8.8.1_ViewHandler addInAppToViewHierarchy() : HTML InApp Creation failed.";
            case 1:
                this.viewHandler.getClass();
                return "InApp_8.8.1_ViewHandler addInAppToViewHierarchy() : Cannot add InApp to view hierarchy";
            case 2:
                this.viewHandler.getClass();
                // Cases 2, 3, 5, 6, 8, 9, 11, 12 and 13, and the default, return only a method
                // prefix ending in " : ", with no detail after it.
                return "InApp_8.8.1_ViewHandler addInAppToViewHierarchy() : ";
            case 3:
                this.viewHandler.getClass();
                return "InApp_8.8.1_ViewHandler buildInApp() : ";
            case 4:
                this.viewHandler.getClass();
                // Case 4 is the only message about a size check: the view's dimensions exceed the
                // device's.
                return "InApp_8.8.1_ViewHandler canShowInApp() : Cannot show in-app, view dimensions exceed device dimensions.";
            case 5:
                this.viewHandler.getClass();
                // Cases 5 and 6 return identical text, so the logged line cannot tell them apart.
                return "InApp_8.8.1_ViewHandler clearAutoDismissCacheForActivity() : ";
            case 6:
                this.viewHandler.getClass();
                return "InApp_8.8.1_ViewHandler clearAutoDismissCacheForActivity() : ";
            case 7:
                this.viewHandler.getClass();
                // Cases 7 and 16 report a view or native container that is null.
                return "InApp_8.8.1_ViewHandler dismissInApp() : view can't be null";
            case 8:
                this.viewHandler.getClass();
                return "InApp_8.8.1_ViewHandler dismissInApp() : ";
            case 9:
                this.viewHandler.getClass();
                return "InApp_8.8.1_ViewHandler dismissOnConfigurationChange() : ";
            case 10:
                this.viewHandler.getClass();
                // Case 10 reports a campaign whose in-app closed before its automatic dismissal.
                return "InApp_8.8.1_ViewHandler getAutoDismissRunnableForCampaign() : InApp was closed  before being dismissed.";
            case 11:
                this.viewHandler.getClass();
                return "InApp_8.8.1_ViewHandler getAutoDismissRunnableForCampaign() : ";
            case 12:
                this.viewHandler.getClass();
                return "InApp_8.8.1_ViewHandler removeAllAutoDismissRunnable() : ";
            case 13:
                this.viewHandler.getClass();
                return "InApp_8.8.1_ViewHandler removeViewFromHierarchy() : ";
            case 14:
                this.viewHandler.getClass();
                // Cases 14 to 16 report steps within view removal: adding the container style, the
                // removal itself, and a null native container.
                return "InApp_8.8.1_ViewHandler removeViewFromHierarchy() : adding primary container style";
            case 15:
                this.viewHandler.getClass();
                return "InApp_8.8.1_ViewHandler removeViewFromHierarchy() : will remove view";
            case 16:
                this.viewHandler.getClass();
                return "InApp_8.8.1_ViewHandler removeViewFromHierarchy() : primary container for native InApp can't be null";
            default:
                this.viewHandler.getClass();
                // Reached by any type outside 0 to 16.
                return "InApp_8.8.1_ViewHandler removeViewFromHierarchy() : ";
        }
    }
}
