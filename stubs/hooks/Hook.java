package hooks;

/** Stand-in for an outside library's request hook (resolve a token for a request, start, stop). Its one implementer, the shrunk merge app/profile/ProfileHelper (media3, Crashlytics, Firebase, Glide, gson, ProfileInstaller, Play services and Facebook roles besides the SDK's own), gives only empty bodies, so the code names neither its library nor its class. */
public interface Hook {
    String resolve(String previousToken, String request);

    void start();

    void stop();
}
