package app.emitter;

import synerex.SyneRexHolder;

/** Sends plugin events to the Flutter side (set by the plugin once the engine is attached). */
public interface EventEmitter {
    void emit(SyneRexHolder event);
}
