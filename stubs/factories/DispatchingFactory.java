// Stand-in for Firebase components: a factory that wraps a named component's own factory.
package factories;

public final class DispatchingFactory {
    public final int kind;
    public final Object component;
    public final String name;

    public DispatchingFactory(int kind, Object component, String name) {
        this.kind = kind;
        this.component = component;
        this.name = name;
    }
}
