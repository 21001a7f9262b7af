package D0;

/**
 * Stand-in for Play services' RegistrationMethods.Builder under its shrunk name: a = the method
 * key, b = the register call, c = the unregister call (or listener), d = the listener holder.
 */
public final class q_2 {
    public int a;
    public Object b;
    public Object c;
    public Object d;
}
