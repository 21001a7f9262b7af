package storage;

/** Stand-in for androidx.sqlite's DBRefHolder: the wrapper last made for its database. */
public final class WrapperHolder {
    public DatabaseWrapper wrapper;
}
