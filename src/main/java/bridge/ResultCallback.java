package bridge;

import io.flutter.plugin.common.MethodChannel;

/** A Flutter method call's reply, kept until the host's background work has its answer. */
public final class ResultCallback {
    public final MethodChannel.Result result;

    public ResultCallback(MethodChannel.Result result) {
        this.result = result;
    }
}
