package core.rest;

/**
 * What an interceptor hands to the next one: the request and, once the server answered, the
 * response so far.
 */
public final class InterceptorRequest {
    public final NetworkRequest networkRequest;
    public final NetworkResponse response;

    public InterceptorRequest(NetworkRequest networkRequest, NetworkResponse response) {
        this.networkRequest = networkRequest;
        this.response = response;
    }
}
