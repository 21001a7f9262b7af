package http;

/** Stand-in for an outside HTTP client's response handler (HTTP 200 with a JSON status of "ok" counts as success). Its one implementer is the shrunk merge app/profile/ProfileHelper; no string or type in the code names the library or the class. */
public interface ResponseHandler {
    boolean handleResponse(Request request, int statusCode, String responseBody);
}
