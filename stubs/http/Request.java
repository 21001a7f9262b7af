package http;

/** Stand-in for the request type of the outside HTTP client whose response check app/profile/ProfileHelper holds (see http.ResponseHandler): its URL. */
public class Request {
    public final String url;

    public Request(String url) {
        this.url = url;
    }
}
