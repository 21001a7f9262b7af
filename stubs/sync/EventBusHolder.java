package sync;

import installer.DiagnosticsCallback;

/** Stand-in for ProfileInstaller's DeviceProfileWriter: bus = its diagnostics callback, told each result code. */
public class EventBusHolder {
    public final DiagnosticsCallback bus;

    public EventBusHolder(DiagnosticsCallback bus) {
        this.bus = bus;
    }
}
