package security;

/** Stand-in for the Facebook SDK's OIDC public-key fetcher (only its name is used, as a log tag). */
public final class PublicKeyFetcher {
    private PublicKeyFetcher() {
    }
}
