package appset;

/** Stand-in for the AppSet client's constants class whose loading is forced by reading LOADED. */
public final class AppSetConstants {
    public static final int LOADED = 0;

    private AppSetConstants() {
    }
}
