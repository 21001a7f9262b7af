package androidx.lifecycle;

/** Stand-in for androidx.lifecycle's view-model factory (shrunk name): creates a view model of a class. */
public class Q_2 {
    public final int kind;

    public Q_2(int kind) {
        this.kind = kind;
    }

    public Object create(Class<?> modelClass) {
        try {
            return modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
