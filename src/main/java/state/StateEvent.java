package state;

import properties.PropertyBag;

/**
 * A state change of an SDK instance, as handed to its listeners: the type, whether the change is
 * complete (false for the start of a logout and for a user deletion), and its properties.
 */
public final class StateEvent {
    public final StateEventType type;
    public final boolean isComplete;
    public final PropertyBag properties;

    public StateEvent(StateEventType type, boolean isComplete, PropertyBag properties) {
        this.type = type;
        this.isComplete = isComplete;
        this.properties = properties;
    }

    @Override
    public String toString() {
        return "StateEvent(type=" + type + ", isComplete=" + isComplete + ", properties=" + properties + ')';
    }
}
