package measurement;

/** Stand-in for a Play services component check: checkType verifies a dependency's type. */
public interface ExperimentListener {
    void checkType(Object dependency);
}
