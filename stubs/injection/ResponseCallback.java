package injection;

/** Stand-in for the Flutter engine's FlutterInjector: the loader it provides. */
public class ResponseCallback {
    public final Object appInfo;

    public ResponseCallback(Object appInfo) {
        this.appInfo = appInfo;
    }
}
