package com.garmeren.mobrix.virtualassistant.voice.logs

/** How serious a voice-mode log record is. */
enum class LogSeverity {
    DEBUG,
    INFO,
    WARN,
    ERROR,
}
