package measurement;

import java.util.ArrayList;
import java.util.BitSet;

/** Stand-in for Play services measurement's utilities: bitSetToList gives a bit set's 64-bit words. */
public final class MeasurementUtils {
    private MeasurementUtils() {
    }

    public static ArrayList bitSetToList(BitSet bits) {
        ArrayList<Long> words = new ArrayList<>();
        for (long word : bits.toLongArray()) {
            words.add(word);
        }
        return words;
    }
}
