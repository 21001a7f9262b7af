/*
 * One class carries three fields (payload, source, total) and reuses them for five callbacks. Each
 * constructor fills the fields for exactly one callback: Options/name for handle, CacheWorker/name
 * for onPreCacheProgress, Processor/map for intercept, Pipeline/descriptor for execute, and
 * EventSource/log source for apply. Each callback casts the fields to the types its constructor
 * stored. Calling a callback on an instance built by another constructor throws
 * ClassCastException. The only outside state touched is the worker's K counter, the store, the
 * scheduler and the SQLite table.
 */
package app.support2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.HashMap;

import deferred.Lazy;
import deferred.Task;
import events.EventSource;
import interception.Interceptor;
import interception.Request;
import model.Descriptor;
import options.Options;
import pipeline.Pipeline;
import processing.Processor;
import stage.Stage;
import storage.Dispatcher;
import storage.ScheduledItem;
import storage.Scheduler;
import store.Store;
import uz.shs.better_player_plus.CacheWorker;

public final class PreCacheTask implements Interceptor, Stage, Dispatcher, Task {
    /**
     * This is a name, map or descriptor, depending on the constructor.
     */
    public final Object payload;
    public final Object source;
    /**
     * This serves as a byte total, a count to record, a delay or a dropped-event count, depending
     * on the constructor.
     */
    public final long total;

    public PreCacheTask(Processor processor, long total, HashMap map) {
        this.source = processor;
        this.total = total;
        this.payload = map;
    }

    public PreCacheTask(long total, CacheWorker worker, String name) {
        this.total = total;
        this.source = worker;
        this.payload = name;
    }

    public PreCacheTask(String name, long total, Options options) {
        this.payload = name;
        this.total = total;
        this.source = options;
    }

    public PreCacheTask(long total, EventSource eventSource, String logSource) {
        this.payload = logSource;
        this.source = eventSource;
        this.total = total;
    }

    public PreCacheTask(Pipeline pipeline, Descriptor descriptor, long delay) {
        this.source = pipeline;
        this.payload = descriptor;
        this.total = delay;
    }

    /**
     * This fetches the Store from the lazy holder at call time, then records the name, count and
     * options.
     */
    @Override  // deferred.Task
    public void handle(Lazy lazy) {
        ((Store)lazy.get()).record(((String)this.payload), this.total, ((Options)this.source));
    }

    // Logs pre-cache progress each time another 10% step is reached.
    public void onPreCacheProgress(long progress) {
        // worker.K on the worker counts logged 10% steps, so each step is logged once per worker.
        CacheWorker worker = (CacheWorker)this.source;
        // For example, a total of 200 and progress of 50 give 25.0. If K is 2 the threshold is 20,
        // so it logs "25%" and K becomes 3. Only one step advances per call. A total of 0 gives
        // Infinity, or NaN when progress is 0.
        double completed = progress * 100.0f / this.total;
        if(completed >= worker.K * 10) {
            ++worker.K;
            String name = (String)this.payload;
            Log.d("CacheWorker", "Completed pre cache of " + name + ": " + ((int)completed) + "%");
        }
    }

    @Override  // interception.Interceptor
    public Object intercept(Request request) {
        // The processor receives the request plus the stored total and map.
        return ((Processor)this.source).process(request, this.total, ((HashMap)this.payload));
    }

    @Override  // stage.Stage
    public Object execute() {
        Pipeline owner = (Pipeline)this.source;
        // total is a delay added to the pipeline clock. For example, now = 1000 and total = 500
        // schedule the descriptor at 1500.
        long nextTime = owner.clock.now() + this.total;
        ((Scheduler)owner.scheduler).submit(new ScheduledItem(nextTime, ((Descriptor)this.payload)));
        return null;
    }

    @Override  // storage.Dispatcher
    public Object apply(Object object) {
        SQLiteDatabase database = (SQLiteDatabase)object;
        EventSource eventSource = (EventSource)this.source;
        int reason = eventSource.code;
        String reasonText = Integer.toString(reason);
        String logSource = (String)this.payload;
        // The query only checks whether a row exists for this (log_source, reason) pair. The
        // reason is bound as text.
        Cursor cursor = database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", new String[]{logSource, reasonText});
        boolean exists;
        try {
            exists = cursor.getCount() > 0;
        }
        finally {
            // The cursor is closed before any write, even if getCount throws.
            cursor.close();
        }
        long droppedCount = this.total;
        // The first call for a pair inserts the count, and later calls add to it. For example, 3
        // followed by 2 leaves 5.
        if(!exists) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("log_source", logSource);
            contentValues.put("reason", reason);
            contentValues.put("events_dropped_count", droppedCount);
            database.insert("log_event_dropped", null, contentValues);
        }
        else {
            // The long count is concatenated into the SQL, while the source and reason stay bound
            // parameters.
            database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + " + droppedCount + " WHERE log_source = ? AND reason = ?", new String[]{logSource, Integer.toString(reason)});
        }
        return null;
    }
}
