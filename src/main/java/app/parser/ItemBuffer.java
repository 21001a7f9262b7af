/*
 * Pairs a mutable item list, which starts empty, with a boolean flag that starts false.
 */
package app.parser;

import java.util.ArrayList;
import java.util.List;

public final class ItemBuffer {
    public final List items = new ArrayList();
    public boolean flag = false;
}
