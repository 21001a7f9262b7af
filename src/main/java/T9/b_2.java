package T9;

/** The click data of an in-app widget as the plugin reports it: G = the action. */
public final class b_2 {
    public final U9.a_2 G;

    public b_2(U9.a_2 action) {
        this.G = action;
    }
}
