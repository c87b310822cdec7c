package com.dortevik.revelocksdklib.services;

import android.content.Context;

import com.dortevik.revelocksdklib.models.ParamBuilder;
import com.dortevik.revelocksdklib.utils.di.Inject;
import com.dortevik.revelocksdklib.utils.di.Injectable;

/**
 * Both fields are static, so every instance shares one record. The most recently constructed
 * tracker decides which context is accepted.
 */
@Injectable
class EventTracker {

    // Shared record of tracked events.
    private static final ParamBuilder batch = new ParamBuilder();

    private static int lastContextHash = 0;

    @Inject
    public EventTracker(Context context) {
        // Contexts are matched by hashCode only. A different context with an equal hash also
        // passes the checks below.
        lastContextHash = context.hashCode();
    }

    /**
     * Returns the shared event record.
     *
     * @return The shared event record.
     */

    public ParamBuilder getBatch() {
        return batch;
    }

    /**
     * Clears the shared event record.
     */

    public void flushBatch() {
        batch.clear();
    }

    /**
     * Records a start marker with the current time, if the given context is
     * the one this tracker was last created with.
     *
     * @param context Current {@link android.content.Context} instance.
     */

    public void trackStart(Context context) {

        // Only the context seen at construction is tracked.
        if (context.hashCode() != lastContextHash) return;

        // Records the start event marker and the current time.
        ParamBuilder event = new ParamBuilder();
        event.addLong(ServerTimeSync.getCorrectedTime());
        // Each event is the corrected time followed by a marker: 0 for start, 1 for stop.
        event.addInteger(0);
        batch.append(event);
    }

    /**
     * Records a stop marker with the current time, if the given context is
     * the one this tracker was last created with.
     *
     * @param context Current {@link android.content.Context} instance.
     */

    public void trackStop(Context context) {

        // Only the context seen at construction is tracked.
        if (context.hashCode() != lastContextHash) return;

        // Records the stop event marker and the current time.
        ParamBuilder event = new ParamBuilder();
        event.addLong(ServerTimeSync.getCorrectedTime());
        event.addInteger(1);
        batch.append(event);
    }
}
