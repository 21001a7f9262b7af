package io.sentry;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a Sentry Android internal queue (shrunk name): i adds one payload. */
public class k_2 {
    public final List<J1_2> items = new ArrayList<>();

    public void i(J1_2 payload) {
        items.add(payload);
    }
}
