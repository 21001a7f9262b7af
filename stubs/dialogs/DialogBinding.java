package dialogs;

/** Stand-in for Play services' update-dialog binding: the callback that owns it and the shown dialog. */
public final class DialogBinding {
    public final Object callback;
    public final Object dialog;

    public DialogBinding(Object callback, Object dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }
}
