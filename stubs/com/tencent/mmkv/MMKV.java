package com.tencent.mmkv;

import mmkv.flutter.LogLevel;

/**
 * Stand-in for the MMKV key-value store (shrunk name a = initialize): initialisation sets the root
 * directory and the log level.
 */
public final class MMKV {
    private static String rootDir;
    private static LogLevel logLevel = LogLevel.LevelInfo;

    /** initialize: sets the root directory and log level; returns the root directory. */
    public static synchronized String a(String root, LogLevel level) {
        rootDir = root;
        logLevel = level;
        return rootDir;
    }

    public static synchronized LogLevel getLogLevel() {
        return logLevel;
    }
}
