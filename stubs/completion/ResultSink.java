package completion;

/** Stand-in for Play services' TaskCompletionSource: holds the result or the error once set. */
public class ResultSink {
    public Object result;
    public Exception error;
    public boolean complete;

    public void setResult(Object value) {
        result = value;
        complete = true;
    }

    public void setError(Exception e) {
        error = e;
        complete = true;
    }
}
