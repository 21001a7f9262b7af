package measurement;

/** Stand-in for Play services measurement's cancellable delayed task. */
public interface Clearable {
    void clear();
}
