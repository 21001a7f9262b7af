package J4;

/** Stand-in for Play services' pending registration under its shrunk name: the calls and the task it completes. */
public final class D_2 {
    public final A_2 methods;
    public final z5.i_2 task;

    public D_2(A_2 methods, z5.i_2 task) {
        this.methods = methods;
        this.task = task;
    }
}
