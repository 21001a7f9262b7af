/*
 * Holds a static one-entry map, built once when the class is first loaded.
 */
package app.sync.log;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.Map;

public abstract class SdkNameMap {
    public static final Map moeSdkNames;
    static {
        moeSdkNames = MapsKt.mapOf(new Pair<>("moe-android-sdk", "moeSdk"));
    }
}
