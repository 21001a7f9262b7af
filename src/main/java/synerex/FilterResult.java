package synerex;

/** The kind of a plugin event (implemented by app.event.EventKind). */
public interface FilterResult {
}
