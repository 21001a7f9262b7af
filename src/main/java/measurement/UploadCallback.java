/*
 * Receives the outcome of an upload as a status code, an IOException and a response body.
 */
package measurement;

import java.io.IOException;

public interface UploadCallback {
    void onUploadResult(int code, IOException error, byte[] body);
}
