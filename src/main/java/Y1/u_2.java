package Y1;

/** A value produced on demand: b() computes it. */
public interface u_2 {
    Object b();
}
