package utils;

/** The core's class-path utility. Only its type is named in log texts. */
public final class CoreUtility {
}
