package app.event.push;

import app.event.EventKind;
import identity.AppIdentifier;
import selfhandled.SelfHandledData;
import synerex.SyneRexHolder;

/** A plugin event of kind PUSH_CLICKED: the app it is for and the data of the click. */
public final class PushClick extends SyneRexHolder {
    public final AppIdentifier appIdentifier;
    public final SelfHandledData data;

    public PushClick(AppIdentifier appIdentifier, SelfHandledData data) {
        super(EventKind.PUSH_CLICKED);
        this.appIdentifier = appIdentifier;
        this.data = data;
    }

    @Override
    public String toString() {
        return "PushClick(kind=" + component + ", accountMeta=" + appIdentifier + ", data=" + data + ')';
    }
}
