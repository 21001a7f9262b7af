package device;

/** The core's device-add handler. Only its type is named in log texts. */
public final class DeviceAddHandler {
}
