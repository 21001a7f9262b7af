package app.tracking;

import app.util.MapBuilder;

import app.lang.ConverterEntry;

/**
 * USER_ATTRIBUTES is typed as Object, so callers cast it to the map type they expect.
 */
public abstract class UserAttributeMap {
    // Attribute names mapped to their short keys.
    public static final Object USER_ATTRIBUTES;

    static {
        // For example, USER_ATTRIBUTE_USER_EMAIL maps to u_em. The location entry uses the
        // lowercase name last_known_location and maps to geo.
        USER_ATTRIBUTES = MapBuilder.mapOf(new ConverterEntry("USER_ATTRIBUTE_UNIQUE_ID", "uid"), new ConverterEntry("USER_ATTRIBUTE_USER_EMAIL", "u_em"), new ConverterEntry("USER_ATTRIBUTE_USER_GENDER", "u_gd"), new ConverterEntry("USER_ATTRIBUTE_USER_NAME", "u_n"), new ConverterEntry("USER_ATTRIBUTE_USER_FIRST_NAME", "u_fn"), new ConverterEntry("USER_ATTRIBUTE_USER_LAST_NAME", "u_ln"), new ConverterEntry("USER_ATTRIBUTE_USER_MOBILE", "u_mb"), new ConverterEntry("USER_ATTRIBUTE_USER_BDAY", "u_bd"), new ConverterEntry("last_known_location", "geo"));
    }
}
