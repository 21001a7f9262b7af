package results;

/** Stand-in for the Flutter engine's DartMessenger.Reply (io.flutter.embedding.engine.dart): send delivers the reply once. */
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
