/*
 * Looks up the android.os.SystemProperties class once, at class load, so system properties can be
 * read by reflection.
 */
package plugin.devicecheck;

public abstract class SystemPropertiesHolder {
    public static final Class systemPropertiesClass;
    static {
        Class systemPropertiesClassCopy;
        try {
            systemPropertiesClassCopy = Class.forName("android.os.SystemProperties");
        } catch (ClassNotFoundException e) {
            // Left null when the class is absent, so a reflective call on it throws, and callers
            // must catch that.
            systemPropertiesClassCopy = null;
        }
        systemPropertiesClass = systemPropertiesClassCopy;
    }
}
