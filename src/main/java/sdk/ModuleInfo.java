/*
 * An immutable value that pairs a module's name, version and enabled flag, with equality based on
 * those three fields.
 */
package sdk;

import java.util.Objects;

/** A module and its version, as reported in the SDK's module list. */
public final class ModuleInfo {
    /** Version of the module info format. */
    public static final int VERSION = 1;

    public final String name;
    public final String version;
    public final boolean isEnabled;

    public ModuleInfo(String name, String version, boolean isEnabled) {
        this.name = name;
        this.version = version;
        this.isEnabled = isEnabled;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof rejects both null and other types, and since the class is final, no subclass
        // can break symmetry.
        if (!(obj instanceof ModuleInfo)) return false;
        ModuleInfo other = (ModuleInfo) obj;
        return Objects.equals(name, other.name) && Objects.equals(version, other.version) && isEnabled == other.isEnabled;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal infos always share a hash
        // code, and Objects.hash accepts a null name or version.
        return Objects.hash(name, version, isEnabled);
    }

    @Override
    public String toString() {
        return "ModuleInfo(name=" + name + ", version=" + version + ", isEnabled=" + isEnabled + ')';
    }
}
