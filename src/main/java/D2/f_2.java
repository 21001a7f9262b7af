package D2;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** In-app display helpers: s puts a built nudge on the activity's content view. */
public final class f_2 {
    private f_2() {
    }

    /** Adds the nudge's view to the activity's content root unless it already has a parent. */
    public static void s(Activity activity, sdk.SdkInstance sdkInstance, C9.c_2 nudge) {
        if (activity.isFinishing() || nudge.view.getParent() != null) {
            logging.GlobalLogger.log(sdkInstance.logger, 0, null, null, () -> "InApp s() : nudge not added, " + nudge, 7);
            return;
        }
        ViewGroup root = activity.findViewById(android.R.id.content);
        root.addView(nudge.view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
