package app.inapp;

import io.flutter.plugin.common.MethodChannel;

/** A pending plugin call: the options it came with (value) and the reply still owed to it. */
public final class ResultHolder {
    public final Object value;
    public final MethodChannel.Result result;

    public ResultHolder(Object value, MethodChannel.Result result) {
        this.value = value;
        this.result = result;
    }
}
