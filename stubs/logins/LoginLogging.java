package logins;

/** Stand-in for the Facebook login logger's constants: mode = the logger's mode. */
public final class LoginLogging {
    public static final int mode = 0;

    private LoginLogging() {
    }
}
