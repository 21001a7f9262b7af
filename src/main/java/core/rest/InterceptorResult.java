package core.rest;

/** What an interceptor returns: the response that goes back up the chain. */
public final class InterceptorResult {
    public final NetworkResponse response;

    /** kind is the callers' role number (24 for a REST result); it carries no data. */
    public InterceptorResult(int kind, NetworkResponse response) {
        this.response = response;
    }
}
