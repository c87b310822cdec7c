package com.garmeren.mobrix.virtualassistant.voice.logs

/**
 * Receives internal log events.
 */
public interface LogEventTracker {
    /**
     * Called for every logged event.
     */
    public fun track(event: LogEvent)
}
