/*
 * Log levels; MMKVPlugin picks one by ordinal from the channel's logLevel argument.
 */
package mmkv.flutter;

public enum LogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone
}
