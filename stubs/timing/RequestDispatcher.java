package timing;

/** Stand-in for a third-party request dispatcher: its poll interval, request timeout and retry backoff. */
public class RequestDispatcher {
    public TimeSpan interval = TimeSpan.ZERO;
    public TimeSpan timeout = TimeSpan.ZERO;
    public TimeSpan backoff = TimeSpan.ZERO;

    public void setInterval(TimeSpan interval) {
        this.interval = interval;
    }

    public void setTimeout(TimeSpan timeout) {
        this.timeout = timeout;
    }

    public void setBackoff(TimeSpan backoff) {
        this.backoff = backoff;
    }
}
