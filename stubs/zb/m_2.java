package zb;

import io.flutter.plugin.common.MethodCall;

/** Stand-in for the Flutter engine's MethodCall under its shrunk name: a = the method, b = the arguments. */
public final class m_2 {
    public final String a;
    public final Object b;

    public m_2(MethodCall call) {
        this.a = call.method;
        this.b = call.arguments;
    }
}
