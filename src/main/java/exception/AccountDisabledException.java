package exception;

/** The SDK is disabled for the account, or the user is not registered, so a call cannot run. */
public class AccountDisabledException extends Exception {
    public AccountDisabledException(String message) {
        super(message);
    }
}
