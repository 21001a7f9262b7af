package http;

/** Stand-in for a third-party HTTP response handler: whether a response counts as success. */
public interface ResponseHandler {
    boolean handleResponse(Request request, int statusCode, String responseBody);
}
