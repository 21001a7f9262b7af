package suppliers;

/** Stand-in for Play services' flag value supplier. */
public interface ValueSupplier {
    Object getValue();
}
