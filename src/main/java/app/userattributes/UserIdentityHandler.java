package app.userattributes;

/** The core's user-identity handler. Only its type is named in log texts. */
public final class UserIdentityHandler {
}
