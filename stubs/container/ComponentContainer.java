package container;

/** Stand-in for Firebase's ComponentContainer: the components a factory may ask for, by type. */
public interface ComponentContainer {
    <T> T get(Class<T> type);
}
