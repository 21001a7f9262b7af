package integration;

/** The device type the in-app API manager appends to its requests. Only its type is named in log texts. */
public final class DeviceType {
}
