/*
 * Builds log messages about auto-dismiss bookkeeping for an activity, keyed by the activity's
 * class name. Type 0 looks up the size of that class's entry at invoke time, and any other value
 * gives the clear-all message.
 */
package app.inapp4;

import android.app.Activity;
import kotlin.jvm.functions.Function0;
import io.sentry.h1_2;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Lambda;

public final class ViewHandlerCacheLog extends Lambda<Object> implements Function0<Object> {

    public final h1_2 viewHandler;

    public final Activity activity;

    /**
     * Only 0 performs the cache lookup; every other value returns the clear message.
     */
    public final int type;

    public ViewHandlerCacheLog(h1_2 viewHandler, Activity activity, int type) {
        super(0);
        this.type = type;
        this.viewHandler = viewHandler;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (type) {

            case 0:

                StringBuilder builder = new StringBuilder("InApp_8.8.1_ViewHandler autoDismissInAppIfRequired() : auto dismiss cache size for ");
                this.viewHandler.getClass();

                // The text uses the activity's fully qualified class name, for example
                // "a.b.MainActivity".
                StringBuilder builder1 = builder.append(this.activity.getClass().getName()).append(" is ");

                // The lookup key is that same class name, so two instances of one activity class
                // produce the same key.
                String name = this.activity.getClass().getName();

                // The handler's F field is cast to a Map, and the value for the name to a Set; an
                // absent key yields null.
                Set set = (Set) ((Map) this.viewHandler.F).get(name);

                // A missing entry prints "null" instead of 0, so the text reads "... is null". An
                // entry holding three items prints "... is 3".
                return builder1.append(set != null ? Integer.valueOf(set.size()) : null).toString();

            default:
                // Class names are used here as well, so the message names the activity class, not
                // the instance.
                this.viewHandler.getClass();
                return "InApp_8.8.1_ViewHandler clearAutoDismissCacheForActivity() : will clear all auto dismiss runnable for " + this.activity.getClass().getName();



        }


    }

}
