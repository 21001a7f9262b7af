package app.event;

import identity.AppIdentifier;
import synerex.SyneRexHolder;

/** A plugin event for the Flutter side: its kind, the app it is for and its data. */
public final class PluginEvent extends SyneRexHolder {
    public final AppIdentifier appIdentifier;
    public final Object data;

    public PluginEvent(EventKind kind, AppIdentifier appIdentifier, Object data) {
        super(kind);
        this.appIdentifier = appIdentifier;
        this.data = data;
    }

    @Override
    public String toString() {
        return "PluginEvent(kind=" + component + ", accountMeta=" + appIdentifier + ", data=" + data + ')';
    }
}
