package timing;

/** Stand-in for an outside library's object with interval, timeout and backoff setters that RichPushUtils' uncalled reset helpers zero; the code names neither its library nor its class. */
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
