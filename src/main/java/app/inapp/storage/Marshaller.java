package app.inapp.storage;

/** The core's storage encryption handler. Only its type is named in log texts. */
public final class Marshaller {
}
