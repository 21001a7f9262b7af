package io.sentry.android.core;

/**
 * A small value holder with several roles, under its shrunk name: an activity's data (D its name,
 * E its data Uri, F its extras), and through i() the app's Flutter injector (D) with the loader
 * that knows the Dart bundle.
 */
public class x_2 {
    private static final x_2 INJECTOR = new x_2(new injection.ResponseCallback(new loader.AppBundleInfo()), null, null);

    public Object D;
    public Object E;
    public Object F;

    public x_2() {
    }

    public x_2(Object d, Object e, Object f) {
        this.D = d;
        this.E = e;
        this.F = f;
    }

    /** As a tinted typed array (E the wrapped TypedArray): the color state list at index. */
    public android.content.res.ColorStateList c(int index) {
        return ((android.content.res.TypedArray) E).getColorStateList(index);
    }

    /** The holder of the app's Flutter injector. */
    public static x_2 i() {
        return INJECTOR;
    }
}
