/*
 * Accumulates the results of one audience's filters, keyed by integer filter id, and assembles
 * them into the S0_2 value returned by toProto. addResult is called once per FilterResult and
 * updates four structures: two bit sets for outcomes and presence, a map of the newest timestamp
 * per id, and a map of timestamp lists per id. Every timestamp is stored in whole seconds. toProto
 * reads that state together with the audience id, the enabled flag and any previousResults. The
 * first constructor starts empty with enabled true, and the second resumes from stored state with
 * enabled false.
 */
package measurement;

import collection.BaseKeyedMap;
import collection.KeySetView;
import collection.KeyedMap;
import com.google.android.gms.internal.measurement.Y1_2;
import com.google.android.gms.internal.measurement.h3_2;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;

public final class AudienceFilter {
    /**
     * Only the second constructor sets this; when it is non-null, toProto attaches it to the
     * result, otherwise that step is skipped.
     */
    public com.google.android.gms.internal.measurement.h1_2 previousResults;
    /**
     * Bit i holds the last boolean outcome recorded for filter id i.
     */
    public final BitSet booleanValues;
    /**
     * Maps a filter id to the largest maxTimestamp seen for it, in seconds.
     */
    public final KeyedMap latestTimestamps;
    /**
     * Maps a filter id to a list of event timestamps in seconds; kind-0 results can grow a list,
     * while other kinds leave at most one entry.
     */
    public final KeyedMap timestampLists;
    public final String appId;
    /**
     * True only for the empty constructor; toProto writes it into the result.
     */
    public final boolean enabled;
    /**
     * Bit i is set once any result for filter id i carries a non-null presence, and addResult
     * never clears it.
     */
    public final BitSet presentIds;
    public final FilterOwner owner;

    public AudienceFilter(FilterOwner owner, String appId) {
        this.owner = owner;
        this.appId = appId;
        this.enabled = true;
        this.booleanValues = new BitSet();
        this.presentIds = new BitSet();
        this.latestTimestamps = new KeyedMap(0);
        this.timestampLists = new KeyedMap(0);
    }

    /**
     * Fills the result in order: audience id and enabled flag, then previousResults if present,
     * then an h1_2 value built from the bit sets, the timestamp map and the timestamp lists, which
     * is attached last. Every write through a builder's E field is preceded by a g() call on that
     * builder.
     */
    public final com.google.android.gms.internal.measurement.S0_2 toProto(int audienceId) {
        Y1_2 resultBuilder = com.google.android.gms.internal.measurement.S0_2.o();
        resultBuilder.g();
        com.google.android.gms.internal.measurement.S0_2.r((com.google.android.gms.internal.measurement.S0_2) resultBuilder.E,
                audienceId);
        resultBuilder.g();
        com.google.android.gms.internal.measurement.S0_2.t((com.google.android.gms.internal.measurement.S0_2) resultBuilder.E,
                enabled);
        com.google.android.gms.internal.measurement.h1_2 previous = previousResults;
        if (previous != null) {
            resultBuilder.g();
            com.google.android.gms.internal.measurement.S0_2.u((com.google.android.gms.internal.measurement.S0_2) resultBuilder.E,
                    previous);
        }
        Y1_2 resultsBuilder = com.google.android.gms.internal.measurement.h1_2.r();
        ArrayList booleanList = MeasurementUtils.bitSetToList(booleanValues);
        resultsBuilder.g();
        com.google.android.gms.internal.measurement.h1_2.y((com.google.android.gms.internal.measurement.h1_2) resultsBuilder.E,
                booleanList);
        ArrayList presentList = MeasurementUtils.bitSetToList(presentIds);
        resultsBuilder.g();
        com.google.android.gms.internal.measurement.h1_2.A((com.google.android.gms.internal.measurement.h1_2) resultsBuilder.E,
                presentList);
        KeyedMap timestamps = this.latestTimestamps;
        ArrayList timestampEntries;
        // A null map leaves timestampEntries null, so the h1_2.x call below is skipped; a null
        // lists map, by contrast, still passes an empty list to h1_2.z.
        if (timestamps == null) {
            timestampEntries = null;
        } else {
            timestampEntries = new ArrayList<>(timestamps.entryCount);
            for (Integer integer : (Iterable<Integer>) (KeySetView) timestamps.keySet()) {
                int intValue = integer;
                Long timestamp = (Long) timestamps.get(integer);
                // Ids whose stored value is null produce no entry, so the output can hold fewer
                // entries than entryCount.
                if (timestamp != null) {
                    Y1_2 entryBuilder = com.google.android.gms.internal.measurement.U0_2.p();
                    entryBuilder.g();
                    com.google.android.gms.internal.measurement.U0_2.r((com.google.android.gms.internal.measurement.U0_2) entryBuilder.E,
                            intValue);
                    long longValue = timestamp;
                    entryBuilder.g();
                    com.google.android.gms.internal.measurement.U0_2.q((com.google.android.gms.internal.measurement.U0_2) entryBuilder.E,
                            longValue);
                    timestampEntries.add((com.google.android.gms.internal.measurement.U0_2) entryBuilder.e());
                }
            }
        }
        if (timestampEntries != null) {
            resultsBuilder.g();
            com.google.android.gms.internal.measurement.h1_2.x((com.google.android.gms.internal.measurement.h1_2) resultsBuilder.E,
                    timestampEntries);
        }
        KeyedMap lists = timestampLists;
        List listEntries;
        if (lists == null) {
            listEntries = Collections.emptyList();
        } else {
            ArrayList entries = new ArrayList<>(lists.entryCount);
            for (Integer integer : (Iterable<Integer>) (KeySetView) lists.keySet()) {
                Y1_2 entryBuilder = com.google.android.gms.internal.measurement.j1.q();
                int intValue = integer;
                entryBuilder.g();
                com.google.android.gms.internal.measurement.j1.t((com.google.android.gms.internal.measurement.j1) entryBuilder.E,
                        intValue);
                List values = (List) lists.get(integer);
                if (values != null) {
                    // Sorts the stored list in place, so timestampLists stays sorted after toProto
                    // returns; an id whose list is null still gets an entry that carries only its
                    // id.
                    Collections.sort(values);
                    entryBuilder.g();
                    com.google.android.gms.internal.measurement.j1.s((com.google.android.gms.internal.measurement.j1) entryBuilder.E,
                            values);
                }
                entries.add((com.google.android.gms.internal.measurement.j1) entryBuilder.e());
            }
            listEntries = entries;
        }
        resultsBuilder.g();
        com.google.android.gms.internal.measurement.h1_2.z((com.google.android.gms.internal.measurement.h1_2) resultsBuilder.E,
                listEntries);
        resultBuilder.g();
        com.google.android.gms.internal.measurement.S0_2.s((com.google.android.gms.internal.measurement.S0_2) resultBuilder.E,
                (com.google.android.gms.internal.measurement.h1_2) resultsBuilder.e());
        return (com.google.android.gms.internal.measurement.S0_2) resultBuilder.e();
    }

    /**
     * Records one FilterResult under its filter id; each optional field of the result updates its
     * own structure, and a null field leaves that structure untouched.
     */
    public final void addResult(FilterResult result) {
        int filterId;
        // Kind 0 holds its filter as p0_2 and every other kind as w0_2, each with its own id
        // accessor; a filter whose type does not match its kind fails with ClassCastException.
        switch (result.kind) {
            case 0:
                filterId = ((com.google.android.gms.internal.measurement.p0_2) result.filter).o();
                break;
            default:
                filterId = ((com.google.android.gms.internal.measurement.w0_2) result.filter).n();
                break;
        }
        if (result.presence != null) {
            this.presentIds.set(filterId, true);
        }
        Boolean value = result.outcome;
        // A false outcome clears a bit that an earlier result set, so the last outcome per id
        // wins.
        if (value != null) {
            this.booleanValues.set(filterId, value.booleanValue());
        }
        if (result.maxTimestamp != null) {
            Integer integer = filterId;
            BaseKeyedMap timestamps = this.latestTimestamps;
            Long current = (Long) timestamps.get(integer);
            // Milliseconds are truncated to seconds before the comparison: with 1700 stored, a
            // maxTimestamp of 1700999 gives 1700 and is ignored, while 1701000 gives 1701 and
            // replaces it.
            long seconds = result.maxTimestamp / 1000L;
            if (current == null || seconds > current) {
                timestamps.put(integer, seconds);
            }
        }
        if (result.eventTimestamp != null) {
            BaseKeyedMap lists = this.timestampLists;
            Integer integer = filterId;
            List list = (List) lists.get(integer);
            // A list is created on first use and stays in the map, so later results for the same
            // id append to that same object.
            if (list == null) {
                list = new ArrayList();
                lists.put(integer, list);
            }
            int i;
            switch (result.kind) {
                case 0:
                    i = 0;
                    break;
                default:
                    i = 1;
                    break;
            }
            // Any kind other than 0 empties the list first, so such an id keeps only its newest
            // timestamp.
            if (i != 0) {
                list.clear();
            }
            h3_2.a();
            AppMeasurementImpl app = (AppMeasurementImpl) this.owner.host;
            FlagResolver resolver = app.flagResolver;
            FlagKey flagKey = ExperimentFlags.DEDUPLICATE_TIMESTAMPS;
            String id = this.appId;
            // With DEDUPLICATE_TIMESTAMPS on for this appId, a kind-0 filter whose z() returns
            // true also empties the list before the new timestamp is added.
            if (resolver.isFlagEnabled(id, flagKey)) {
                boolean clearList;
                switch (result.kind) {
                    case 0:
                        clearList = ((com.google.android.gms.internal.measurement.p0_2) result.filter).z();
                        break;
                    default:
                        clearList = false;
                        break;
                }
                if (clearList) {
                    list.clear();
                }
            }
            h3_2.a();
            // The flag is read again here. When it is on, a timestamp already in the list
            // (compared in seconds) is not added again; when it is off, the timestamp is always
            // appended. For a list [5], an eventTimestamp of 5400 leaves [5] with the flag on and
            // gives [5, 5] with it off.
            if (app.flagResolver.isFlagEnabled(id, flagKey)) {
                Long timestamp = result.eventTimestamp / 1000L;
                if (list.contains(timestamp)) {
                    return;
                }
                list.add(timestamp);
                return;
            }
            list.add(Long.valueOf(result.eventTimestamp.longValue() / 1000));
        }
    }

    /**
     * Resumes from stored state: the bit sets and latestTimestamps are kept as the very objects
     * the caller passed, so addResult updates them directly.
     */
    public AudienceFilter(FilterOwner owner, String appId, com.google.android.gms.internal.measurement.h1_2 previousResults,
            BitSet booleanValues, BitSet presentIds, KeyedMap latestTimestamps, KeyedMap timestampSource) {
        this.owner = owner;
        this.appId = appId;
        this.booleanValues = booleanValues;
        this.presentIds = presentIds;
        this.latestTimestamps = latestTimestamps;
        this.timestampLists = new KeyedMap(0);
        // Each stored timestamp becomes a one-element list, giving addResult a list it can append
        // to or clear for that id.
        for (Integer integer : (Iterable<Integer>) (KeySetView) timestampSource.keySet()) {
            ArrayList arrayList = new ArrayList();
            arrayList.add((Long) timestampSource.get(integer));
            this.timestampLists.put(integer, arrayList);
        }
        // Marks this filter as resumed rather than new, so toProto reports enabled as false.
        this.enabled = false;
        this.previousResults = previousResults;
    }
}
