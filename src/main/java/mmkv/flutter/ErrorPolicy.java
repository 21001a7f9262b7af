/*
 * Two error-handling choices: discard on error, or recover on error.
 */
package mmkv.flutter;

public enum ErrorPolicy {
    OnErrorDiscard,
    OnErrorRecover
}
