package installer;

import java.io.Serializable;

/** Stand-in for ProfileInstaller's diagnostics callback. */
public interface DiagnosticsCallback {
    void onResultReceived(int code, Serializable data);

    void onProfileCompressed();
}
