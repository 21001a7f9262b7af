package app.support2;

import java.io.Serializable;

/**
 * A mutable holder for a string key, a string value and a Serializable extra, with no behaviour of
 * its own.
 */
public final class TaggedValue {
    public String key;
    public String value;
    public Serializable extra;

}
