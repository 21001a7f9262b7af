package measurement;

/** Stand-in for Play services measurement's flag definition: a name and its default. */
public final class FlagKey {
    public final String name;
    public final boolean defaultValue;

    public FlagKey(String name, boolean defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
