package app.sync.log;

import kotlin.Pair;
import Rb.w_2;

import java.util.Map;

public abstract class SdkNameMap {
    public static final Map moeSdkNames;
    static {
        // Built once when the class loads and never reassigned afterwards.
        moeSdkNames = w_2.t(new Pair<>("moe-android-sdk", "moeSdk"));
    }
}
