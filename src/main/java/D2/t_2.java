package D2;

/**
 * A merged class under its shrunk name. In the in-app module it is the file manager, named in log
 * texts only; its other roles are added by the code that builds them.
 */
public class t_2 {
    public int kind;
    public Object listener;
    public Object request;
    public boolean flag;

    public t_2() {
    }

    /**
     * Kind 15 (library role): the register call of a Play-services location registration, with the
     * location listener, the request and a flag (plugin/devicecheck/DeviceCheckPlugin.java).
     */
    public t_2(int kind, Object listener, Object request, boolean flag) {
        this.kind = kind;
        this.listener = listener;
        this.request = request;
        this.flag = flag;
    }
}
