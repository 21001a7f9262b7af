package androidx.profileinstaller;

/** Stand-in for androidx.profileinstaller's startup initializer. */
public class ProfileInstallerInitializer {
}
