/*
 * Forwards voice-assistant log events to DebugLog. It picks the DebugLog level that matches each
 * event's severity and passes the event's tag and message through unchanged.
 */
package com.evnorix.rbcz.composable.feature.virtualassistant

import com.garmeren.mobrix.virtualassistant.voice.logs.LogEvent
import com.garmeren.mobrix.virtualassistant.voice.logs.LogEventTracker
import com.garmeren.mobrix.virtualassistant.voice.logs.LogSeverity
import com.evnorix.rbcz.util.DebugLog

class VirtualAssistantLogEventTracker : LogEventTracker {
    override fun track(event: LogEvent) {
        // Any severity other than these four falls to the empty else branch, so that event is
        // dropped without being logged.
        when (event.severity) {
            LogSeverity.DEBUG -> DebugLog.debug(event.tag, event.message)
            LogSeverity.INFO -> DebugLog.info(event.tag, event.message)
            LogSeverity.WARN -> DebugLog.warn(event.tag, event.message)
            LogSeverity.ERROR -> DebugLog.error(event.tag, event.message)
            else -> {}
        }
    }
}
