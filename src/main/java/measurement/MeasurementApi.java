/*
 * Declares four String getters and one long getter, plus operations that take a name, an origin
 * and name pair, or a Bundle; queryList and queryMap look up by origin and name.
 */
package measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementApi {
    String getKey();

    long getLongValue();

    void applyName(String name);

    void sendBundle(String origin, String name, Bundle bundle);

    List queryList(String origin, String name);

    Map queryMap(String origin, String name, boolean includeAll);

    String getLabel();

    void removeName(String name);

    int countFor(String name);

    String getTag();

    void applyBundle(Bundle bundle);

    void postBundle(String origin, String name, Bundle bundle);

    String getTitle();
}
