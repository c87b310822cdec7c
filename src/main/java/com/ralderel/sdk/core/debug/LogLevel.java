/*
 * Ranks log severities; isBelow compares declaration positions, so DEBUG is below WARN.
 */
package com.ralderel.sdk.core.debug;

public enum LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR;

    public boolean isBelow(LogLevel other) {
        return this.ordinal() < other.ordinal();
    }
}
