/*
 * Builds log messages that embed two integers; the variant picks both the message and the type
 * that source must have. Variant 0 needs a DatabaseHelper, variant 1 a VideoViewBuilder, and any
 * other value the type cast in the default branch. A mismatched source throws ClassCastException
 * when the function is invoked.
 */
package app.database.support;

import dbhelper.DatabaseHelper;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import io.sentry.h1_2;

import video.VideoViewBuilder;

public final class ParameterizedLogger extends Lambda<Object> implements Function0<Object> {
    public final Object source;
    public final int first;
    public final int second;
    public final int variant;

    public ParameterizedLogger(Object source, int first, int second, int variant) {
        super(0);
        this.variant = variant;
        this.source = source;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // With first 3 and second 5, this yields the helper's tag followed by "
                // onUpgrade() : Old version: 3, New version: 5".
                return ((String) ((DatabaseHelper) this.source).tag) + " onUpgrade() : Old version: " + this.first + ", New version: " + this.second;
            case 1:
                return ((VideoViewBuilder) this.source).logTag + " createView(): onErrorListener(): error type:" + this.first + ", extra: " + this.second;
            default:
                ((h1_2) this.source).getClass();
                return "RichPush_5.2.0_TemplateHelper scaleBitmap() : Actual Dimension - width: " + this.first + "   height: " + this.second;
        }
    }
}
