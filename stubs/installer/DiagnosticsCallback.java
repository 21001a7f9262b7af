package installer;

import java.io.Serializable;

/** Stand-in for ProfileInstaller's ProfileInstaller.DiagnosticsCallback: result codes and the compressed-profile diagnostic. */
public interface DiagnosticsCallback {
    void onResultReceived(int code, Serializable data);

    void onProfileCompressed();
}
