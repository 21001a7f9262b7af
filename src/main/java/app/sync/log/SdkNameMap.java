package app.sync.log;

import Qb.g_2;
import Rb.w_2;

import java.util.Map;

public abstract class SdkNameMap {
    public static final Map moeSdkNames;
    static {
        // Built once when the class loads and never reassigned afterwards.
        moeSdkNames = w_2.t(new g_2("moe-android-sdk", "moeSdk"));
    }
}
