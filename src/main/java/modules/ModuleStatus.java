package modules;

/** The result of a pending device-add request check. Only its type is named in log texts. */
public final class ModuleStatus {
}
