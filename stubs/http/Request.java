package http;

/** Stand-in for a third-party HTTP request: its URL. */
public class Request {
    public final String url;

    public Request(String url) {
        this.url = url;
    }
}
