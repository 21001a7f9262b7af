package ha;

import com.moengage.pushbase.push.PushMessageListener;

/** The push message handler's holder of the app's message listener: d = the listener. */
public final class r_2 {
    public final PushMessageListener d;

    public r_2(PushMessageListener listener) {
        this.d = listener;
    }
}
