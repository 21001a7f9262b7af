package completion;

import tasks.CompletionSource;

/** Stand-in for Play services' TaskCompletionSource under the name the task runner uses (see CompletionSource): setError = setException. */
public class ResultSink extends CompletionSource<Object> {
    public void setError(Exception e) {
        setException(e);
    }
}
