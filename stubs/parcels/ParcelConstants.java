package parcels;

/** Stand-in for a Play services parcel-helper class whose loading is forced by reading LOADED. */
public final class ParcelConstants {
    public static final int LOADED = 0;

    private ParcelConstants() {
    }
}
