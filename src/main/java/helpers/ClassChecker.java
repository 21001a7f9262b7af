package helpers;

/** Tells whether classes are on the class path. */
public final class ClassChecker {
    public final int kind;

    public ClassChecker(int kind) {
        this.kind = kind;
    }

    /** True when every named class loads. */
    public boolean areAvailable(String[] classNames) {
        for (String name : classNames) {
            try {
                Class.forName(name);
            } catch (Throwable t) {
                return false;
            }
        }
        return true;
    }
}
