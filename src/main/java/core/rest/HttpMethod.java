package core.rest;

/** The HTTP methods the SDK's requests use. */
public enum HttpMethod {
    GET,
    POST
}
