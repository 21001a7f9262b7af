package plugin;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Stand-in for Room's MultiInstanceInvalidationClient: told by another instance which tables
 * changed, it notifies its observers of those table names.
 */
public class TableObserverClient {
    public final List<Consumer<Set<String>>> observers = new CopyOnWriteArrayList<>();

    public void notifyObserversByTableNames(String[] tables) {
        Set<String> names = new HashSet<>(Arrays.asList(tables));
        for (Consumer<Set<String>> observer : observers) {
            observer.accept(names);
        }
    }
}
