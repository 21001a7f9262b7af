/*
 * The ordering depends on kind: 0 orders ParseFailures, and any other value orders Pairs by their
 * String first component.
 */
package app.parser;

import java.util.Comparator;

public final class ParseComparator implements Comparator {
    public final int kind;

    public ParseComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 0:
                // The arguments are swapped, so higher positions sort first: failures at positions
                // 7 and 3 are ordered 7, then 3.
                return kotlin.comparisons.ComparisonsKt.compareValues(((ParseFailure) second).position, ((ParseFailure) first).position);
            default:
                // Sorts ascending by first component; compareValues accepts nulls and sorts them
                // before other values.
                return kotlin.comparisons.ComparisonsKt.compareValues((String) ((kotlin.Pair) first).getFirst(), (String) ((kotlin.Pair) second).getFirst());
        }
    }
}
