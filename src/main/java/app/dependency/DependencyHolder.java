package app.dependency;

/** Holds a dependency handed to a component. */
public final class DependencyHolder {
    public final Object dependency;

    public DependencyHolder(Object dependency) {
        this.dependency = dependency;
    }
}
