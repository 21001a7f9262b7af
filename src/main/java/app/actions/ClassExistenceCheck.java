package app.actions;

/** Checks whether classes are on the class path (optional modules and partner SDKs). */
public final class ClassExistenceCheck {
    public final int variant;

    public ClassExistenceCheck(int variant) {
        this.variant = variant;
    }

    /** True when every named class can be loaded. */
    public boolean areClassesPresent(String[] classNames) {
        for (String className : classNames) {
            try {
                Class.forName(className);
            } catch (Throwable th) {
                return false;
            }
        }
        return true;
    }
}
