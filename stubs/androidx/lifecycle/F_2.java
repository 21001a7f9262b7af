package androidx.lifecycle;

/** Stand-in for androidx.lifecycle's MutableLiveData (shrunk name). */
public class F_2 extends C_2 {
    public F_2() {
        super();
    }

    public F_2(Object value) {
        super(value);
    }
}
