package J4;

/** Stand-in for Play services' registration pair under its shrunk name: the register and unregister calls. */
public final class A_2 {
    public final Object register;
    public final Object unregister;

    public A_2(Object register, Object unregister) {
        this.register = register;
        this.unregister = unregister;
    }
}
