package androidx.core.app;

/** Stand-in for androidx.core's NotificationCompat.DecoratedCustomViewStyle (shrunk name). */
public class D_2 extends NotificationCompat.Style {
}
