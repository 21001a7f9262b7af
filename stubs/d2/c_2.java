package d2;

/** Stand-in for androidx.sqlite's framework DB reference holder. */
public final class c_2 {
    public Object db;
}
