package stage;

/** Stand-in for one step of the transport runtime's upload pipeline. */
public interface Stage {
    Object execute();
}
