package imagepicker;

import android.media.ExifInterface;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Stamps a location into a copy of a captured image (EXIF GPS tags). */
public class ImageProcessor {
    /**
     * The path of a copy of the image carrying the location; the path itself when there is no
     * location to stamp; null when the copy cannot be written.
     */
    public String processImage(String path, Double latitude, Double longitude, int accuracy) {
        if (latitude == null || longitude == null) {
            return path;
        }
        File source = new File(path);
        File copy = new File(source.getParentFile(), "located_" + source.getName());
        try {
            Files.copy(source.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            ExifInterface exif = new ExifInterface(copy.getAbsolutePath());
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, toRational(latitude));
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, latitude >= 0 ? "N" : "S");
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, toRational(longitude));
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, longitude >= 0 ? "E" : "W");
            // The platform's EXIF has no horizontal-error tag; the accuracy goes in GPSDOP.
            exif.setAttribute(ExifInterface.TAG_GPS_DOP, accuracy + "/1");
            exif.saveAttributes();
            return copy.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            copy.delete();
            return null;
        }
    }

    /** Degrees as the EXIF "d/1,m/1,s/1000" rational triple (sign dropped; the ref tag carries it). */
    private static String toRational(double degrees) {
        double value = Math.abs(degrees);
        int d = (int) value;
        value = (value - d) * 60;
        int m = (int) value;
        long s = Math.round((value - m) * 60 * 1000);
        return d + "/1," + m + "/1," + s + "/1000";
    }
}
