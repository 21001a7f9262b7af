package login;

/** Stand-in for the Facebook SDK's LoginClient.Request. */
public final class LoginRequest {
}
