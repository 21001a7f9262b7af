package results;

/** Stand-in for a Flutter engine binary reply: send delivers the reply once. */
public class ResultReply {
    public Object reply;
    public boolean sent;

    public void send(Object value) {
        if (sent) {
            throw new IllegalStateException("Reply already submitted");
        }
        sent = true;
        reply = value;
    }
}
