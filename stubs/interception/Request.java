package interception;

/** Stand-in for an interceptor chain's request, as the media cache interceptor hands it on. */
public final class Request {
    public final Object payload;

    public Request(Object payload) {
        this.payload = payload;
    }
}
