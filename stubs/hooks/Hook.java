package hooks;

/** Stand-in for a third-party request hook: resolves a token for a request between start and stop. */
public interface Hook {
    String resolve(String previousToken, String request);

    void start();

    void stop();
}
