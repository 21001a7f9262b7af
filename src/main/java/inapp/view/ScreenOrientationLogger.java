package inapp.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Fixed view-engine log texts: a click with no activity, a failed click, and a non-landscape margin setup. */
public final class ScreenOrientationLogger extends Lambda implements Function0 {
    public static final ScreenOrientationLogger NO_ACTIVITY_LOG = new ScreenOrientationLogger(0);
    public static final ScreenOrientationLogger CLICK_FAILED_LOG = new ScreenOrientationLogger(1);

    public final int kind;

    private ScreenOrientationLogger(int kind) {
        super(0);
        this.kind = kind;
    }

    /** The margin setup text of an HTML in-app built while not in landscape. */
    public ScreenOrientationLogger(HtmlInAppViewEngine engine) {
        this(2);
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return "InApp_8.8.1_ViewEngineUtils onClick() : activity is null, cannot execute actions";
            case 1:
                return "InApp_8.8.1_ViewEngineUtils onClick() : ";
            default:
                return "InApp_8.8.1_BaseViewEngine setContainerMargin(): not in landscape, no insets listener";
        }
    }
}
