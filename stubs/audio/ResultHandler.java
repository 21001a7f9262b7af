package audio;

/** Stand-in for media3's audio track config handed to the release listener. */
public class ResultHandler {
}
