package storage;

/** Stand-in for the transport runtime's database function: run with the open database. */
public interface Dispatcher {
    Object apply(Object database);
}
