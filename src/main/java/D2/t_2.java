package D2;

/**
 * A merged class under its shrunk name. In the in-app module it is the file manager, named in log
 * texts only; its other roles are added by the code that builds them.
 */
public class t_2 {
}
