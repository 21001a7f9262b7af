package app.permission;

/** The result of a permission request, as sent to the plugin: which permission and whether it was granted. */
public final class ModuleStatus {
    public final PermissionType permissionType;
    public final boolean isGranted;

    public ModuleStatus(PermissionType permissionType, boolean isGranted) {
        this.permissionType = permissionType;
        this.isGranted = isGranted;
    }

    /** The permissions the plugin asks for. */
    public enum PermissionType {
        PUSH
    }
}
