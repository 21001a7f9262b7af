package U9;

/** An in-app action as the plugin reports it: a = the action type. */
public final class a_2 {
    public final String a;

    public a_2(String actionType) {
        this.a = actionType;
    }

    @Override
    public String toString() {
        return a;
    }
}
