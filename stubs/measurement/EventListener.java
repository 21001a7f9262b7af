package measurement;

/** Stand-in for Play services measurement's event listener role (no member is called here). */
public interface EventListener {
}
