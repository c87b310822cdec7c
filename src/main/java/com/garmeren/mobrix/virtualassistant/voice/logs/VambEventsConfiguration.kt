/*
 * Pairs a LogEventTracker with a flag and adds helpers that wrap a tag, message and optional
 * throwable in a LogEvent of fixed severity for the tracker. The helpers extend the nullable
 * VambEventsConfiguration?, so callers log without checking whether a configuration exists. With a
 * null receiver the event is built and then discarded.
 */
package com.garmeren.mobrix.virtualassistant.voice.logs

/**
 * Configures which tracker receives log events.
 */
public class VambEventsConfiguration(
    public val tracker: LogEventTracker,
    /**
     * Whether the view models' own (internal) records are tracked too; the socket managers log
     * regardless. Off unless the app turns it on.
     */
    public val enableInternalLogging: Boolean = false,
) {

    /**
     * Equality looks only at tracker, so two configurations that differ only in
     * enableInternalLogging are equal. hashCode follows the same rule.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VambEventsConfiguration) return false

        if (tracker != other.tracker) return false

        return true
    }

    override fun hashCode(): Int {
        return tracker.hashCode()
    }

    /**
     * The 37-character prefix, with every slot assigned once, and the one-character suffix are
     * built as in LogEvent. Only tracker appears between them; enableInternalLogging is left out.
     */
    override fun toString(): String {
        val head = CharArray(37)
        head[22] = (0x43b0 xor 0x43de).toChar()
        head[25] = (head[22].code xor 0x18).toChar()
        head[4] = (head[22].code xor 0x2b).toChar()
        head[5] = (head[22].code xor 0x18).toChar()
        head[33] = (head[25].code xor 0x1d).toChar()
        head[21] = (head[5].code xor 0x19).toChar()
        head[10] = (head[4].code xor 6).toChar()
        head[24] = (head[25].code xor 0x13).toChar()
        head[1] = (head[25].code xor 0x17).toChar()
        head[26] = (head[1].code xor 4).toChar()
        head[3] = (head[22].code xor 0xc).toChar()
        head[7] = (head[26].code xor 0xb).toChar()
        head[12] = (head[10].code xor 0x2d).toChar()
        head[16] = (head[26].code xor 0x10).toChar()
        head[2] = (head[10].code xor 0x2e).toChar()
        head[9] = (head[24].code xor 0x16).toChar()
        head[8] = (head[33].code xor 0x1f).toChar()
        head[17] = (head[26].code xor 0x17).toChar()
        head[27] = (head[22].code xor 0).toChar()
        head[11] = (head[10].code xor 0x2c).toChar()
        head[35] = (head[3].code xor 0x10).toChar()
        head[30] = (head[33].code xor 0x19).toChar()
        head[36] = (head[3].code xor 0x5f).toChar()
        head[14] = (head[16].code xor 0x1c).toChar()
        head[15] = (head[3].code xor 5).toChar()
        head[18] = (head[33].code xor 0xa).toChar()
        head[32] = (head[25].code xor 0x15).toChar()
        head[28] = (head[24].code xor 0x11).toChar()
        head[6] = (head[36].code xor 0x58).toChar()
        head[31] = (head[14].code xor 8).toChar()
        head[29] = (head[9].code xor 0x27).toChar()
        head[19] = (head[1].code xor 0x15).toChar()
        head[0] = (head[33].code xor 0x3d).toChar()
        head[34] = (head[4].code xor 0x20).toChar()
        head[23] = (head[29].code xor 0x7c).toChar()
        head[13] = (head[27].code xor 8).toChar()
        head[20] = (head[12].code xor 7).toChar()

        val tail = charArrayOf((0xffffd8af xor 0xffffd886).toInt().toChar())

        return String(head).intern() + tracker + String(tail).intern()
    }
}

/**
 * Passes a DEBUG event to the tracker whenever the receiver is non-null. It does not read
 * enableInternalLogging, so every such call reaches the tracker.
 */
internal fun VambEventsConfiguration?.logDebug(
    tag: String,
    message: String,
    throwable: Throwable? = null
) {
    val event = LogEvent(
        severity = LogSeverity.DEBUG,
        tag = tag,
        message = message,
        throwable = throwable
    )
    this?.tracker?.track(event)
}

/** As logDebug, at information level. */
internal fun VambEventsConfiguration?.logInfo(
    tag: String,
    message: String,
    throwable: Throwable? = null
) {
    // The event is created before the null check, so the allocation happens even when no
    // configuration is set.
    val event = LogEvent(
        severity = LogSeverity.INFO,
        tag = tag,
        message = message,
        throwable = throwable
    )
    this?.tracker?.track(event)
}

/**
 * As logDebug, at error level. The throwable, if given, travels inside the event for the tracker
 * to report.
 */
internal fun VambEventsConfiguration?.logError(
    tag: String,
    message: String,
    throwable: Throwable? = null
) {
    val event = LogEvent(
        severity = LogSeverity.ERROR,
        tag = tag,
        message = message,
        throwable = throwable
    )
    this?.tracker?.track(event)
}
