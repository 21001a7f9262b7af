package imagepicker;

/** The location a pick call asks to stamp on a captured image: degrees, and accuracy in metres. */
public final class ImageLocation {
    public final Double latitude;
    public final Double longitude;
    public final Double accuracy;

    public ImageLocation(Double latitude, Double longitude, Double accuracy) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }
}
