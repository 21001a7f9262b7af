package io.flutter.plugin.platform;

/** Stand-in for the Flutter engine's platform-view controller (shrunk name): f toggles its state. */
public interface i_2 {
    void f(boolean enabled);
}
