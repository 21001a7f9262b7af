package Bc;

/** A named field of a parse output under its shrunk name (kotlinx-datetime field spec): c = name. */
public class o_2 {
    public final String c;

    public o_2(String name) {
        this.c = name;
    }

    @Override
    public String toString() {
        return c;
    }
}
