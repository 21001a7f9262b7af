package app.di;

import app.dependency.DependencyHolder;

/** Wraps a dependency holder for the component it is handed to (ActionLambda mode 1). */
public final class DependencyWrapper {
    public final DependencyHolder holder;

    public DependencyWrapper(DependencyHolder holder) {
        this.holder = holder;
    }

    public Object get() {
        return holder.dependency;
    }
}
