package resources;

/** A payload that an events.Event carries to its listeners. */
public interface ResourceCloser {
}
