package activity;

/** Stand-in for androidx.activity's ComponentActivity accessor that ties the back dispatcher to the activity. */
public final class BackSupport {
    private BackSupport() {
    }

    public static void _access$addObserverForBackInvoker(androidx.fragment.app.M_2 activity, BackDispatcher dispatcher) {
        dispatcher.observers.add(activity);
    }
}
