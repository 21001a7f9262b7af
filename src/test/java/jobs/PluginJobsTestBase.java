package jobs;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.List;
import org.sadhguru.miracleofmind.MiracleOfMind;
import testsupport.SdkTest;

/** The Flutter side of the plugin jobs: calls from Dart through the app's engine, and their replies. */
public abstract class PluginJobsTestBase extends SdkTest {
    /** One reply of the host to a Dart call. */
    static final class Reply implements MethodChannel.Result {
        volatile boolean done;
        volatile Object value;
        volatile String code;
        volatile String message;
        volatile Object details;
        volatile boolean notImplemented;
        volatile Thread thread;

        @Override
        public void success(Object result) {
            thread = Thread.currentThread();
            value = result;
            done = true;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            code = errorCode;
            message = errorMessage;
            details = errorDetails;
            done = true;
        }

        @Override
        public void notImplemented() {
            notImplemented = true;
            done = true;
        }
    }

    FlutterEngine engine() {
        return FlutterEngineCache.getInstance().get(MiracleOfMind.ENGINE_ID);
    }

    Reply call(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        engine().invokeFromDart(channel, method, arguments, reply);
        return reply;
    }

    /** The calls the host made to the Dart side on a channel, in order. */
    List<MethodCall> sentToDart(String channel) {
        List<MethodCall> calls = new ArrayList<>();
        DartExecutor dart = engine().dartExecutor;
        for (Object[] sent : new ArrayList<>(dart.sentToDart)) {
            if (channel.equals(sent[0])) {
                calls.add((MethodCall) sent[1]);
            }
        }
        return calls;
    }
}
