package support;

/** Stand-in for androidx.activity's parsed activity result: value = the parsed output. */
public class ResultBundle {
    public final Object value;

    public ResultBundle(Object value) {
        this.value = value;
    }
}
