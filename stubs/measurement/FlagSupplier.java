// Stand-in for Play services measurement: supplies one flag value.
package measurement;

public interface FlagSupplier {
    Object get();
}
