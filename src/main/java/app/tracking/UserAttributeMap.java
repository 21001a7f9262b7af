/*
 * Holds a fixed lookup from user-attribute names to short keys.
 */
package app.tracking;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class UserAttributeMap {
    // Attribute names mapped to their short keys.
    public static final Object USER_ATTRIBUTES;

    static {
        // Kotlin mapOf keeps insertion order and here holds nine distinct keys. The field is typed
        // Object, so readers must cast it to Map before looking up a key.
        USER_ATTRIBUTES = MapsKt.mapOf(new Pair("USER_ATTRIBUTE_UNIQUE_ID", "uid"), new Pair("USER_ATTRIBUTE_USER_EMAIL", "u_em"), new Pair("USER_ATTRIBUTE_USER_GENDER", "u_gd"), new Pair("USER_ATTRIBUTE_USER_NAME", "u_n"), new Pair("USER_ATTRIBUTE_USER_FIRST_NAME", "u_fn"), new Pair("USER_ATTRIBUTE_USER_LAST_NAME", "u_ln"), new Pair("USER_ATTRIBUTE_USER_MOBILE", "u_mb"), new Pair("USER_ATTRIBUTE_USER_BDAY", "u_bd"), new Pair("last_known_location", "geo"));
    }
}
